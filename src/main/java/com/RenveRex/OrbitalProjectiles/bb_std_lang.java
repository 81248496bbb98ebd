/*
 * Degree conversion constants and string helpers used across the game, plus error, which bb_main's
 * loop treats as a stop signal when its message is empty.
 */
package com.RenveRex.OrbitalProjectiles;

/**
 * Monkey language runtime pieces that the game calls.
 */
class bb_std_lang{
	/**
	 * Degrees times D2R gives radians, as g_DrawImg and g_ThrowParticle use it.
	 */
	static final float D2R=(float)(Math.PI/180.0);
	static final float R2D=(float)(180.0/Math.PI);
	/**
	 * Throws; the main loop catches it, and an empty message closes the program.
	 */
	public static int error(String t_err){
		throw new RuntimeException(t_err);
	}
	public static int length(String[] t_arr){
		return t_arr.length;
	}
	public static String replace(String t_str,String t_find,String t_rep){
		// Replaces every occurrence, matched literally.
		return t_str.replace(t_find,t_rep);
	}
	/**
	 * Splits on the literal separator and keeps empty fields.
	 */
	public static String[] split(String t_str,String t_sep){
		// "1,,2," split on "," gives "1", "", "2", ""; quoting makes separators such as "." or "|"
		// match literally.
		return t_str.split(java.util.regex.Pattern.quote(t_sep),-1);
	}
}
