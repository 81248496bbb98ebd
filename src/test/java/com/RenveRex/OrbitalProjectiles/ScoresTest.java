/*
 * Files scores through the game-over path and checks the board order, ties and the last rank. It
 * then clears the score and settings arrays and reloads them from the state file with g_Load. This
 * shows that scores, settings, name and user id persist between runs.
 */
package com.RenveRex.OrbitalProjectiles;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ScoresTest{
	/**
	 * Ends a game of the type with the score and tally as the game-over screen hands them on.
	 */
	static void file(int t_type,int t_score,int t_tally){
		// g_plr[50] carries the score and g_plr[52] the tally; g_Goto(1,-1) and one frame do the
		// filing.
		bb_agaw.g_AGAW_GameType=t_type;
		bb_agaw.g_plr[50]=(float)t_score;
		bb_agaw.g_plr[52]=(float)t_tally;
		bb_agaw.g_Goto(1,-1);
		Drive.step(1);
	}
	@Test
	void boardsAreFiledInOrderAndKeptBetweenRuns() throws Exception{
		Drive.start();
		bb_agaw.g_AGAW_Name="Ann";
		bb_agaw.g_AGAW_Set[2]=1;
		file(2,300,3);
		file(2,500,5);
		// 500 beats the stored 300 and takes rank 0.
		assertEquals(0,bb_agaw.g_AGAW_LastRank);
		// An equal score goes below the one already there.
		file(2,300,4);
		assertEquals(2,bb_agaw.g_AGAW_LastRank);
		// Index 40..44 hold the scores by rank and 50..54 the tallies in the same order; the tie
		// keeps the earlier 300 with tally 3 above the new one with 4.
		assertArrayEquals(new int[]{500,300,300,0,0,300,500,300,0,0,5,3,4,0,0},java.util.Arrays.copyOfRange(bb_agaw.g_AGAW_Score,40,55));
		String t_id=bb_agaw.g_MyUserID();
		// A new run reads the same state file.
		java.util.Arrays.fill(bb_agaw.g_AGAW_Score,0);
		java.util.Arrays.fill(bb_agaw.g_AGAW_Set,0);
		bb_agaw.g_AGAW_Name="Enter Name   ";
		bb_agaw.g_AGAW_UserID="";
		bb_agaw.g_Load();
		assertEquals(500,bb_agaw.g_AGAW_Score[40]);
		assertEquals(4,bb_agaw.g_AGAW_Score[52]);
		assertEquals(3,bb_agaw.g_AGAW_Set[5]);
		assertEquals(1,bb_agaw.g_AGAW_Set[2]);
		assertEquals("Ann",bb_agaw.g_MyName());
		assertEquals(t_id,bb_agaw.g_MyUserID());
	}
}
