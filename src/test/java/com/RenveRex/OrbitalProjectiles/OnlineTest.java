package com.RenveRex.OrbitalProjectiles;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OnlineTest{
	static Process g_server;
	@BeforeAll
	static void startScoreServer() throws Exception{
		int t_port;
		// The port comes from a socket closed at once, so the server can bind it.
		try(ServerSocket t_free=new ServerSocket(0)){
			t_port=t_free.getLocalPort();
		}
		g_server=new ProcessBuilder(System.getProperty("java.home")+"/bin/java","stubs/ScoreServer.java",String.valueOf(t_port)).redirectErrorStream(true).start();
		// Blocks until the server prints its first line, which comes after it starts listening, so
		// the first request cannot arrive too early.
		new BufferedReader(new InputStreamReader(g_server.getInputStream())).readLine();
		Drive.start();
		// This is set after Drive.start because create sets the proxy port to 1.
		System.setProperty("http.proxyPort",String.valueOf(t_port));
	}
	@AfterAll
	static void stopScoreServer(){
		g_server.destroy();
	}
	/**
	 * Sends the scores as the player and waits for the reply to come back through p_OnUpdate.
	 */
	static void send(String t_id,String t_name,int t_best) throws Exception{
		bb_agaw.g_AGAW_UserID=t_id;
		bb_agaw.g_AGAW_Name=t_name;
		bb_agaw.g_AGAW_Score[40]=t_best;
		bb_agaw.g_AGAW_ForceSend=1;
		bb_agaw.g_AGAW_WebQueue=0;
		Drive.step(1);
		// The loop waits up to 200 rounds of 50 ms, about 10 s, for g_AGAW_WebQueue to reach 2.
		for(int t_i=0;t_i<200 && bb_agaw.g_AGAW_WebQueue!=2;t_i=t_i+1){
			Thread.sleep(50);
			Drive.step(1);
		}
	}
	@Test
	void twoPlayersSeeEachOtherOnTheOnlineBoard() throws Exception{
		// The name holds characters that must survive the request's escaping and come back
		// unchanged.
		send("id-one","Ann & Co/ 50%?",300);
		assertEquals(1,bb_agaw.g_AGAW_OnlineBoard);
		send("id-two","Ben",500);
		// Row 40 holds the highest score, so Ben's 500 comes before Ann's 300.
		assertEquals("Ben",bb_agaw.g_AGAW_OnName[40]);
		assertEquals(500,bb_agaw.g_AGAW_OnScore[40]);
		assertEquals("Ann & Co/ 50%?",bb_agaw.g_AGAW_OnName[41]);
		assertEquals(300,bb_agaw.g_AGAW_OnScore[41]);
		// A lower score of a known player keeps that player's one row.
		send("id-two","Ben",100);
		assertEquals(500,bb_agaw.g_AGAW_OnScore[40]);
		// Only two user ids have sent scores, so the third row stays empty.
		assertEquals("",bb_agaw.g_AGAW_OnName[42]);
	}
}
