/*
 * Everything runs on the Swing event thread. Listeners write input into bb_agaw's fields, a Swing
 * Timer calls the app's update and then asks for a repaint, and paintComponent calls the app's
 * render, so game code needs no locking. Each app call goes through g_Run, which turns an error
 * with an empty message into a program exit.
 */
package com.RenveRex.OrbitalProjectiles;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Starts the game: opens the window, calls p_OnUpdate at bb_app's update rate and p_OnRender
 * when it paints, and keeps the keyboard and mouse state that bb_agaw reads.
 */
class bb_main{
	public static void main(String[] t_args){
		// Starting on the event thread puts the window, the listeners and the game on one thread.
		SwingUtilities.invokeLater(bb_main::g_Start);
	}
	static void g_Start(){
		(new c_MyGame()).m_MyGame_new();
		JFrame t_frame=new JFrame("Orbital Projectiles");
		JPanel t_canvas=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				bb_agaw.g_Screen=t_g;
				bb_app.g__app.p_OnRender();
			}
		};
		t_canvas.setPreferredSize(new Dimension(bb_agaw.g_jscrw,bb_agaw.g_jscrh));
		t_canvas.setFocusable(true);
		// Without this, Tab would move focus instead of reaching the key listener.
		t_canvas.setFocusTraversalKeysEnabled(false);
		t_canvas.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				// Key codes of 256 and above fall outside g_KeyDown and are ignored.
				if(t_e.getKeyCode()<256){
					bb_agaw.g_KeyDown[t_e.getKeyCode()]=true;
				}
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				if(t_e.getKeyCode()<256){
					bb_agaw.g_KeyDown[t_e.getKeyCode()]=false;
				}
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				// Control characters such as '\b', '\n' and Escape arrive here too, and
				// g_EnterName reads them.
				bb_agaw.g_TypedIn.append(t_e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				bb_agaw.g_mdAll=1;
				mouseMoved(t_e);
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				bb_agaw.g_mdAll=0;
				mouseMoved(t_e);
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_agaw.g_MouseX=t_e.getX();
				bb_agaw.g_MouseY=t_e.getY();
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				mouseMoved(t_e);
			}
		};
		t_canvas.addMouseListener(t_mouse);
		t_canvas.addMouseMotionListener(t_mouse);
		t_frame.addWindowFocusListener(new WindowAdapter(){
			@Override
			public void windowGainedFocus(WindowEvent t_e){
				t_canvas.requestFocusInWindow();
				// On gaining focus, keyboard focus goes back to the panel and the app's resume
				// hook runs.
				g_Run(()->bb_app.g__app.p_OnResume());
			}
		});
		t_frame.add(t_canvas);
		t_frame.pack();
		t_frame.setResizable(false);
		t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		t_frame.setLocationRelativeTo(null);
		// The app is created before the window shows and before the timer starts.
		g_Run(()->bb_app.g__app.p_OnCreate());
		t_frame.setVisible(true);
		// 1000/60 is 16 ms in integer division, so updates run about 62 times a second, each
		// followed by a repaint.
		new Timer(1000/bb_app.g__updateRate,t_e->{
			g_Run(()->bb_app.g__app.p_OnUpdate());
			t_canvas.repaint();
		}).start();
	}
	/**
	 * Runs one call of the app; bb_std_lang.error("") closes the program.
	 */
	static void g_Run(Runnable t_call){
		try{
			t_call.run();
		}catch(RuntimeException t_ex){
			if("".equals(t_ex.getMessage())){
				System.exit(0);
			}
			throw t_ex;
		}
	}
}
