/*
 * A test helper that builds the game with a fresh state-file path and advances it by calling
 * p_OnUpdate directly. Input is faked by writing the input globals between frames. Each press or
 * click is framed by idle frames, so the game sees the input turn on and then off.
 */
package com.RenveRex.OrbitalProjectiles;

import java.io.File;
import java.io.IOException;

/**
 * Drives the game as bb_main joins it, without a window: one p_OnUpdate a frame.
 */
class Drive{
	static c_MyGame g_game;
	static c_MyGame start() throws IOException{
		create();
		step(62);
		return g_game;
	}
	static void create() throws IOException{
		// The temp file only supplies a unique path; deleting it means no saved state exists there
		// when the game starts.
		File t_state=File.createTempFile("orbital",".state");
		t_state.delete();
		System.setProperty("orbital.state",t_state.getPath());
		// Score requests go to a closed local port, never out to scores.example.
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort","1");
		g_game=(new c_MyGame()).m_MyGame_new();
		bb_app.g__app.p_OnCreate();
	}
	static void step(int t_n){
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			bb_app.g__app.p_OnUpdate();
		}
	}
	/**
	 * An idle frame, then the key held for one frame.
	 */
	static void press(int t_key){
		step(1);
		bb_agaw.g_KeyDown[t_key]=true;
		step(1);
		bb_agaw.g_KeyDown[t_key]=false;
		step(1);
	}
	/**
	 * The position is set a frame before g_mdAll goes to 1, so the press is seen at the new
	 * coordinates.
	 */
	static void click(int t_x,int t_y){
		bb_agaw.g_MouseX=t_x;
		bb_agaw.g_MouseY=t_y;
		step(1);
		bb_agaw.g_mdAll=1;
		step(1);
		bb_agaw.g_mdAll=0;
		step(1);
	}
}
