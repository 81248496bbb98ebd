/*
 * Renders the load screen into an offscreen image and checks its colour. It then checks that 60
 * frames empty the loader and fill the listed image and sound slots, and that two more frames give
 * the menu, mode 0, with its own colour.
 */
package com.RenveRex.OrbitalProjectiles;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class LoadScreenTest{
	@Test
	void loadScreenLoadsEverythingThenShowsTheMenu() throws Exception{
		Drive.create();
		Drive.step(1);
		// An offscreen image the size of the game screen stands in for the window through
		// g_Screen.
		BufferedImage t_window=new BufferedImage(bb_agaw.g_jscrw,bb_agaw.g_jscrh,BufferedImage.TYPE_INT_RGB);
		bb_agaw.g_Screen=t_window.createGraphics();
		bb_app.g__app.p_OnRender();
		assertEquals(0xB4A078,t_window.getRGB(10,10)&0xFFFFFF);
		Drive.step(60);
		assertEquals(0,bb_agaw.g_AGAW_Loader);
		for(int t_slot:new int[]{1,68,69,70,71,72,73,74,80,81,82,90,91,95,96}){
			assertNotNull(bb_agaw.g_Img[t_slot],"image "+t_slot);
		}
		for(int t_n:new int[]{1,2,3,96,98,99}){
			assertNotNull(bb_agaw.g_SfxData[t_n],"sound "+t_n);
		}
		Drive.step(2);
		bb_app.g__app.p_OnRender();
		assertEquals(0,bb_agaw.g_AGAW_GameMode);
		assertEquals(0x508C50,t_window.getRGB(10,10)&0xFFFFFF);
	}
}
