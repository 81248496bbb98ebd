/*
 * Plays a game of type 1 by editing the player array g_plr directly. It places a still enemy,
 * fires, and checks the score and where the score popup lands. It then checks that pausing freezes
 * g_plr, and that game over waits before Space files the score. Last, it checks that Backspace
 * during a pause ends the game.
 */
package com.RenveRex.OrbitalProjectiles;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import org.junit.jupiter.api.Test;

class PlayTest{
	@Test
	void aHitScoresWhereItLandsThenPauseAndGameOverFileTheScore() throws Exception{
		Drive.start();
		Drive.press(KeyEvent.VK_ENTER);
		Drive.press(KeyEvent.VK_UP);
		Drive.press(KeyEvent.VK_ENTER);
		Drive.step(1);
		assertEquals(10,bb_agaw.g_AGAW_GameMode);
		assertEquals(1,bb_agaw.g_AGAW_GameType);
		float[] t_plr=bb_agaw.g_plr;
		// A still enemy 3 degrees from the launcher; with the aim at 0 the projectile lands on the
		// launcher's angle.
		t_plr[6]=0.0f;
		// Index 10 and 11 set the enemy next to the launcher angle g_plr[1], index 15 set to 0
		// stills it, and index 6 set to 0 is the aim.
		t_plr[10]=2.0f;
		t_plr[11]=t_plr[1]+3.0f;
		t_plr[15]=0.0f;
		Drive.press(KeyEvent.VK_SPACE);
		// g_plr[400] stays above 0 while the shot flies; the loop allows at most 120 frames.
		assertTrue(t_plr[400]>0.0f);
		for(int t_i=0;t_i<120 && t_plr[400]>0.0f;t_i=t_i+1){
			Drive.step(1);
		}
		assertEquals(0.0f,t_plr[10]);
		assertEquals(40,bb_agaw.g_AGAW_Running);
		// The expected landing x is the point at angle g_plr[401] and distance g_plr[402] times
		// g_plr[210], less the scroll g_scrx; the first popup must lie within 64 pixels of it.
		float t_landx=-(float)Math.sin(t_plr[401]*bb_std_lang.D2R)*t_plr[402]*t_plr[210]-bb_agaw.g_scrx;
		assertEquals(t_landx,bb_agaw.g_Pops.get(0)[0],64.0f);
		// Escape pauses: play stands still until Space.
		Drive.press(KeyEvent.VK_ESCAPE);
		assertEquals(1,bb_agaw.g_AGAW_Paused);
		// The copy of the whole array proves that five paused frames change no entry.
		float[] t_still=t_plr.clone();
		Drive.step(5);
		assertArrayEquals(t_still,t_plr);
		Drive.press(KeyEvent.VK_SPACE);
		assertEquals(0,bb_agaw.g_AGAW_Paused);
		// An enemy at the launcher ends the game; after the wait Space files the score.
		t_plr[10]=2.0f;
		// One degree from the launcher counts as reaching it and ends the game.
		t_plr[11]=t_plr[1]+1.0f;
		Drive.step(1);
		assertTrue(bb_agaw.g_AGAW_EndofGame>0);
		Drive.press(KeyEvent.VK_SPACE);
		// Space right after game over is ignored; after 60 frames it returns to the menu, with the
		// 40 points in g_AGAW_Score[20] and 1 in index 30.
		assertEquals(10,bb_agaw.g_AGAW_GameMode);
		Drive.step(60);
		Drive.press(KeyEvent.VK_SPACE);
		assertEquals(0,bb_agaw.g_AGAW_GameMode);
		assertEquals(40,bb_agaw.g_AGAW_Score[20]);
		assertEquals(1,bb_agaw.g_AGAW_Score[30]);
		// Backspace in the pause quits the next game.
		Drive.press(KeyEvent.VK_ENTER);
		Drive.press(KeyEvent.VK_ENTER);
		Drive.press(KeyEvent.VK_ESCAPE);
		Drive.press(KeyEvent.VK_BACK_SPACE);
		assertTrue(bb_agaw.g_AGAW_EndofGame>0);
	}
}
