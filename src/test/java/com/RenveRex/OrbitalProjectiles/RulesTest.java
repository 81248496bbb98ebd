/*
 * Checks pure rules without running frames. These are signed angle steps across the wrap point,
 * the ends of g_Rand, and reading the fields of online replies.
 */
package com.RenveRex.OrbitalProjectiles;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RulesTest{
	@Test
	void anglesTakeTheShortWayRoundAndWrapPastTheEnd(){
		// From 350 to 10 the short way crosses 359, so the step is +20 and not -340; 370 lies past
		// the end and counts as 10, giving -10 to 0.
		assertEquals(20,bb_agaw.g_WhichWayDoIGo(350.0f,10.0f,0,359));
		assertEquals(-20,bb_agaw.g_WhichWayDoIGo(10.0f,350.0f,0,359));
		assertEquals(-10,bb_agaw.g_WhichWayDoIGo(370.0f,0.0f,0,359));
		// 180 - 186.9 = -6.9 comes out as -6, so the fraction is cut toward zero.
		assertEquals(-6,bb_agaw.g_WhichWayDoIGo(186.9f,180.0f,0,359));
	}
	@Test
	void randGivesBothEndsAndNothingOutside(){
		java.util.HashSet<Float> t_seen=new java.util.HashSet<Float>();
		for(int t_i=0;t_i<400;t_i=t_i+1){
			// After 400 draws, only the whole values 1 and 2 may appear, and both must appear.
			t_seen.add(bb_agaw.g_Rand(1.0f,2.0f));
		}
		assertEquals(java.util.Set.of(1.0f,2.0f),t_seen);
	}
	@Test
	void onlineRepliesAreReadFieldByField(){
		c_MyGame t_game=(new c_MyGame()).m_MyGame_new();
		bb_agaw.g_AGAW_Levels=3;
		// Split keeps empty fields, the trailing one too.
		assertArrayEquals(new String[]{"OnlineScores","1","Ann","","7",""},bb_std_lang.split("OnlineScores{1{Ann{{7{","{"));
		// A short reply fills the rest with 0 and an empty name.
		t_game.p_ManageOnline("OnlineScores{1{Ann{70{3{2{Ben{x{");
		assertEquals(1,bb_agaw.g_AGAW_OnlineBoard);
		assertEquals(70,bb_agaw.g_AGAW_OnScore[20]);
		assertEquals("Ben",bb_agaw.g_AGAW_OnName[21]);
		assertEquals(0,bb_agaw.g_AGAW_OnScore[21]);
		assertEquals("",bb_agaw.g_AGAW_OnName[60]);
		// A first field other than "OnlineScores" leaves g_AGAW_OnlineBoard at 0.
		t_game.p_ManageOnline("OnlineScoresX{1{Ann{70{");
		assertEquals(0,bb_agaw.g_AGAW_OnlineBoard);
	}
}
