/*
 * Random floats from Math.random, used to place the star field.
 */
package com.RenveRex.OrbitalProjectiles;

class bb_random{
	/**
	 * A float in [low,high).
	 */
	public static float g_Rnd2(float t_low,float t_high){
		return t_low+(float)Math.random()*(t_high-t_low);
	}
}
