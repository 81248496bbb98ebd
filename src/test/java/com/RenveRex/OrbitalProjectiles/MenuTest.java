/*
 * Walks the main menu by key presses and clicks. It covers name entry, the options sound switch,
 * the credits and the start of a game. Each check reads the menu globals after the input frames.
 * g_AGAW_OptCred is 3 for name entry, 1 for options, 2 for credits and 0 for the main menu.
 */
package com.RenveRex.OrbitalProjectiles;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class MenuTest{
	@Test
	void menusReachAndLeaveEachScreenByKeysAndMouse() throws Exception{
		Drive.start();
		// Name entry: typed characters, Backspace, Enter; an empty name is not taken.
		Drive.press(KeyEvent.VK_DOWN);
		Drive.press(KeyEvent.VK_ENTER);
		assertEquals(3,bb_agaw.g_AGAW_OptCred);
		// The \b removes the last typed character, so "Bobb" becomes "Bob" before Enter.
		bb_agaw.g_TypedIn.append("Bobb\b");
		Drive.step(1);
		bb_agaw.g_TypedIn.append("\n");
		Drive.step(1);
		assertEquals("Bob",bb_agaw.g_MyName());
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		// The state file already holds the name after the Enter frame.
		assertTrue(Files.readString(Path.of(System.getProperty("orbital.state"))).contains("name=Bob"));
		// The highlighted Name row chosen by a click; Escape keeps the name, so does an empty one.
		Drive.click(330,600);
		assertEquals(3,bb_agaw.g_AGAW_OptCred);
		// Three backspaces empty "Bob", so Enter is refused and the entry stays open.
		bb_agaw.g_TypedIn.append("\b\b\b\n");
		Drive.step(1);
		assertEquals(3,bb_agaw.g_AGAW_OptCred);
		bb_agaw.g_TypedIn.append("Zed\u001b");
		Drive.step(1);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		assertEquals("Bob",bb_agaw.g_MyName());
		// Options: the sound switch, then Escape.
		Drive.press(KeyEvent.VK_DOWN);
		Drive.press(KeyEvent.VK_ENTER);
		assertEquals(1,bb_agaw.g_AGAW_OptCred);
		Drive.press(KeyEvent.VK_ENTER);
		assertEquals(1,bb_agaw.g_AGAW_Set[1]);
		Drive.press(KeyEvent.VK_ESCAPE);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		// Credits by two clicks, the first only moves the highlight; Back by a click.
		Drive.click(330,680);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		Drive.click(330,680);
		assertEquals(2,bb_agaw.g_AGAW_OptCred);
		Drive.step(20);
		Drive.click(330,672);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		// Start Game, then Normal starts a game of type 2.
		Drive.press(KeyEvent.VK_UP);
		Drive.press(KeyEvent.VK_UP);
		Drive.press(KeyEvent.VK_UP);
		Drive.press(KeyEvent.VK_ENTER);
		// g_AGAW_MenuPos[0] is 2 on the difficulty choice; Escape returns it to 1, and two Enters
		// then start the game.
		assertEquals(2,bb_agaw.g_AGAW_MenuPos[0]);
		Drive.press(KeyEvent.VK_ESCAPE);
		assertEquals(1,bb_agaw.g_AGAW_MenuPos[0]);
		Drive.press(KeyEvent.VK_ENTER);
		Drive.press(KeyEvent.VK_ENTER);
		assertEquals(10,bb_agaw.g_AGAW_GameMode);
		assertEquals(2,bb_agaw.g_AGAW_GameType);
	}
}
