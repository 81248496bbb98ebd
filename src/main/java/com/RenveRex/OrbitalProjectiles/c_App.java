/*
 * Apps subclass this, override the empty hooks and call m_App_new so that bb_main's callbacks
 * reach them.
 */
package com.RenveRex.OrbitalProjectiles;

/**
 * Base of a Monkey app: bb_main drives the one that m_App_new registers.
 */
class c_App{
	public final c_App m_App_new(){
		// One app is kept; a later registration replaces the earlier one.
		bb_app.g__app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
