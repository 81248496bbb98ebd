/*
 * Holds the registered app and the update rate that bb_main's timer uses.
 */
package com.RenveRex.OrbitalProjectiles;

class bb_app{
	static c_App g__app;
	static int g__updateRate=60;
	public static int g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		return 0;
	}
}
