/*
 * A frame starts with g_UpdateWorld, which takes the frame's input, eases the camera and clears
 * the back buffer. The game then draws through g_DrawImg, g_Text, g_Rect and the others, which all
 * read the shared draw style array. g_Buffer adds the particles and pop-ups, and g_RenderWorld
 * copies the buffer to the window during paint. Input arrives in static fields written by
 * bb_main's listeners and is read through g_PlayKey, g_ControlX and g_MouseIn, while the g_kdis
 * latches keep one press from acting on two screens. Play moves through g_Goto, g_InGame,
 * g_EndGame and g_GameOver, the menu screens share g_ScreenMenu, and the name, user id, scores and
 * settings persist through g_Save and g_Load.
 */
package com.RenveRex.OrbitalProjectiles;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

/**
 * The game framework: drawing into one back buffer, assets, input, game flow and score boards.
 */
class bb_agaw{
	/**
	 * Size of the back buffer in pixels; the menus, stars, camera reset and score screens place
	 * things relative to it, and bb_main sizes the window from it.
	 */
	static int g_jscrw=1280;
	static int g_jscrh=720;
	static int g_AGAW_Orientation=0;
	/**
	 * Every frame is drawn here and copied to the window in one drawImage, so the window never
	 * shows a half-drawn frame.
	 */
	static BufferedImage g_Back=new BufferedImage(g_jscrw,g_jscrh,BufferedImage.TYPE_INT_RGB);
	/**
	 * One Graphics2D serves the whole run, so each drawing method sets the composite it needs
	 * before drawing, and g_DrawImg restores the transform it changes.
	 */
	static Graphics2D g_G=g_Back.createGraphics();
	/**
	 * The window's graphics while it paints; g_RenderWorld draws the back buffer into it.
	 */
	static Graphics g_Screen;
	static Color g_CLSCol=Color.BLACK;
	/**
	 * 0-2 colour, 3 alpha, 4-5 size x/y, 6 rotation in degrees, anticlockwise, 0 = up.
	 */
	static float[] g_AGAW_DrawStyle=new float[8];
	/**
	 * Counts every image g_DrawImg draws.
	 */
	static int g_Sprtup;
	/**
	 * Camera position: a world coordinate minus g_scrx or g_scry gives the screen coordinate, as
	 * g_Buffer does for particles.
	 */
	static float g_scrx;
	static float g_scry;
	/**
	 * The point the camera eases toward in g_UpdateWorld.
	 */
	static float g_aimx;
	static float g_aimy;
	/**
	 * Divisor of the camera's easing step: 1 jumps straight to the aim, and 4 closes a quarter of
	 * the remaining gap each frame.
	 */
	static float g_ScrollX=1.0f;
	static float g_ScrollY=1.0f;
	/**
	 * 100 stars stored as x, y, brightness triples, made on the first g_DoStars call.
	 */
	static float[] g_Stars;
	/**
	 * Each particle is {x, y, image slot, dx, dy, alpha} and each pop-up is {screen x, screen y,
	 * alpha, points}, as g_ThrowParticle and g_Gimme build them and g_Buffer reads them.
	 */
	static java.util.ArrayList<float[]> g_Parts=new java.util.ArrayList<float[]>();
	static java.util.ArrayList<float[]> g_Pops=new java.util.ArrayList<float[]>();
	/**
	 * Images by slot, with the frame width and height given at load in g_ImgW and g_ImgH, which
	 * g_DrawImg uses to cut frames.
	 */
	static BufferedImage[] g_Img=new BufferedImage[100];
	static int[] g_ImgW=new int[100];
	static int[] g_ImgH=new int[100];
	/**
	 * Fonts by slot; g_Text uses slot 99.
	 */
	static Font[] g_Fonts=new Font[100];
	/**
	 * Sounds by slot; slot 0 holds the tune.
	 */
	static AudioFormat[] g_SfxFormat=new AudioFormat[100];
	/**
	 * The decoded bytes of each sound, kept so every play can open a fresh Clip on the same data
	 * at its own rate.
	 */
	static byte[][] g_SfxData=new byte[100][];
	/**
	 * The clip playing the tune, kept so g_StopTune can stop it; null while none plays.
	 */
	static Clip g_Tune;
	/**
	 * Kept by bb_main's listeners: keys held by key code, characters typed since the last frame,
	 * the mouse position and g_mdAll.
	 */
	static boolean[] g_KeyDown=new boolean[256];
	/**
	 * Filled on the event thread by keyTyped and moved into g_Typed once per frame, so every
	 * screen in a frame sees the same characters.
	 */
	static StringBuilder g_TypedIn=new StringBuilder();
	static String g_Typed="";
	static int g_MouseX;
	static int g_MouseY;
	static int g_LastMouseX;
	/**
	 * Horizontal mouse movement since the previous frame, worked out in g_UpdateWorld.
	 */
	static int g_MouseDX;
	/**
	 * 1 while a mouse button is down, 0 otherwise.
	 */
	static int g_mdAll;
	/**
	 * Input latches: an entry of 1 makes its screen ignore input until that screen sees its keys
	 * and the mouse all up and sets it back to 0. Entry 1 belongs to g_GameOver, 2 to g_InGame, 4
	 * to g_ScreenMenu and 9 to g_Button.
	 */
	static int[] g_kdis=new int[32];
	static int[] g_Joy_Disable=new int[10];
	static int g_AllowMouse;
	static int g_AGAW_MixControls;
	static int g_AGAW_MouseChose;
	/**
	 * Play state that g_FlushGame clears.
	 */
	static float[] g_plr=new float[512];
	/**
	 * Entry 47 is the menu slide offset, which g_ScreenMenu shrinks each frame, and entry 48 is
	 * the highlighted row.
	 */
	static int[] g_AGAW_MenuPos=new int[64];
	static int g_AGAW_GameMode;
	static int g_AGAW_GameType;
	/**
	 * 0 during play; g_EndGame sets it to 1 and g_GameOver then raises it by one each frame, which
	 * times the wait before the player may go on.
	 */
	static int g_AGAW_EndofGame;
	/**
	 * 1 while g_InGame shows the pause screen.
	 */
	static int g_AGAW_Paused;
	static int g_AGAW_Loader;
	/**
	 * Non-zero while the options, credits or name screen is open; g_CloseScreen puts it back to 0.
	 */
	static int g_AGAW_OptCred;
	/**
	 * The level menu sets it to its entry count; until then the game's three levels.
	 */
	static int g_AGAW_Levels=3;
	static int g_AGAW_GameNum;
	static int g_AGAW_GameVersion;
	static int g_AGAW_AllowName;
	static int g_HasQuit;
	static int g_AGAW_OUYA;
	static int g_AGAW_Running;
	static int g_AGAW_Tally;
	static java.util.ArrayList<String> g_Credit=new java.util.ArrayList<String>();
	/**
	 * Boards 1..3 from index 20: top five, last five plays, the values paired with the top five.
	 */
	static int[] g_AGAW_Score=new int[80];
	/**
	 * 1 sound off, 2 music off, 5 games played.
	 */
	static int[] g_AGAW_Set=new int[128];
	/**
	 * Online scores and names, indexed like g_AGAW_Score so g_Draw_Scoreboard reads both boards
	 * with the same offset.
	 */
	static int[] g_AGAW_OnScore=new int[80];
	static String[] g_AGAW_OnName=new String[80];
	/**
	 * The place 0..4 to mark on the board last played, or -1 for none.
	 */
	static int g_AGAW_LastRank=-1;
	/**
	 * The game type of the last finished game, which picks the board g_Draw_Scoreboard shows.
	 */
	static int g_AGAW_LastPlay;
	static int g_AGAW_OnlineBoard;
	static int g_AGAW_CanSend=1;
	static int g_AGAW_ForceSend;
	static int g_AGAW_WebQueue;
	static String g_AGAW_WebReceived="N/A";
	/**
	 * Placeholder text that g_EnterName compares against, so an edit starts empty while no name
	 * has been chosen.
	 */
	static String g_AGAW_Name="Enter Name   ";
	static String g_AGAW_UserID="";
	static String g_Keyword="";
	/**
	 * The name being edited; null while the name screen is closed, which tells g_EnterName to
	 * start a new edit.
	 */
	static String g_NameEdit;
	public static int g_SetGameNumber(int t_n){
		g_AGAW_GameNum=t_n;
		return 0;
	}
	public static int g_SetKeyword(String t_k){
		g_Keyword=t_k;
		return 0;
	}
	public static int g_AllowName(int t_a){
		g_AGAW_AllowName=t_a;
		return 0;
	}
	public static int g_ShowQuitButton(int t_q){
		g_HasQuit=t_q;
		return 0;
	}
	public static int g_SetOUYA(int t_o){
		g_AGAW_OUYA=t_o;
		return 0;
	}
	public static int g_AllowMouseAnalogue(int t_a){
		g_AllowMouse=t_a;
		return 0;
	}
	public static int g_MixControls(int t_m){
		g_AGAW_MixControls=t_m;
		return 0;
	}
	public static int g_SetSet(int t_i,int t_v){
		g_AGAW_Set[t_i]=t_v;
		return 0;
	}
	public static int g_SetCLSCol(int t_r,int t_g,int t_b,float t_a){
		g_CLSCol=new Color(t_r,t_g,t_b);
		return 0;
	}
	/**
	 * Puts the style back to opaque white at size 1 with no rotation; it is called around batches
	 * of drawing so one caller's style does not leak into the next.
	 */
	public static int g_ResetDraw(){
		g_SetCol(255.0f,255.0f,255.0f,1.0f);
		g_SetSize(1.0f,-37171.0f);
		g_SetRot(0.0f);
		return 0;
	}
	public static int g_SetCol(float t_r,float t_g,float t_b,float t_a){
		g_AGAW_DrawStyle[0]=t_r;
		g_AGAW_DrawStyle[1]=t_g;
		g_AGAW_DrawStyle[2]=t_b;
		// An alpha of -100 keeps the current alpha and changes only the colour.
		if(t_a!=-100.0f){
			g_AGAW_DrawStyle[3]=t_a;
		}
		return 0;
	}
	public static int g_Alpha(float t_a){
		g_AGAW_DrawStyle[3]=t_a;
		return 0;
	}
	public static int g_SetSize(float t_x,float t_y){
		// A y of -37171 copies x, so g_SetSize(2.0f,-37171.0f) scales 2 by 2.
		if(t_y==-37171.0f){
			t_y=t_x;
		}
		g_AGAW_DrawStyle[4]=t_x;
		g_AGAW_DrawStyle[5]=t_y;
		return 0;
	}
	public static int g_SetRot(float t_a){
		g_AGAW_DrawStyle[6]=t_a;
		return 0;
	}
	public static int g_SetScrollSpeed(float t_x,float t_y){
		// A y of -3717 makes the vertical speed equal to the horizontal one.
		if(t_y==-3717.0f){
			t_y=t_x;
		}
		g_ScrollX=t_x;
		g_ScrollY=t_y;
		return 0;
	}
	/**
	 * Starts a frame: takes this frame's typed characters and mouse movement, moves the camera
	 * toward its aim and clears the back buffer.
	 */
	public static int g_UpdateWorld(){
		// Taking and clearing the characters in one step means each typed character is seen in
		// exactly one frame.
		g_Typed=g_TypedIn.toString();
		g_TypedIn.setLength(0);
		g_MouseDX=g_MouseX-g_LastMouseX;
		// Because the last position is updated here, a mouse that stays still gives 0 on the next
		// frame.
		g_LastMouseX=g_MouseX;
		// With scrx 0, aim 100 and ScrollX 4, the camera moves to 25 and then 43.75, closing a
		// quarter of the gap each frame.
		g_scrx=g_scrx+(g_aimx-g_scrx)/g_ScrollX;
		g_scry=g_scry+(g_aimy-g_scry)/g_ScrollY;
		// Src overwrites the whole buffer, whatever composite the last frame's drawing left set.
		g_G.setComposite(AlphaComposite.Src);
		g_G.setColor(g_CLSCol);
		g_G.fillRect(0,0,g_jscrw,g_jscrh);
		return 0;
	}
	/**
	 * Ends a frame: moves and draws the particles and the score pop-ups.
	 */
	public static int g_Buffer(){
		g_ResetDraw();
		// Walking backwards lets finished entries be removed without skipping the next one.
		for(int t_i=g_Parts.size()-1;t_i>=0;t_i=t_i-1){
			float[] t_p=g_Parts.get(t_i);
			t_p[0]+=t_p[3];
			t_p[1]+=t_p[4];
			// Alpha drops 0.02 a frame, so a particle lasts about 50 frames before it is removed.
			t_p[5]-=0.02f;
			if(t_p[5]<=0.0f){
				g_Parts.remove(t_i);
				continue;
			}
			g_Alpha(t_p[5]);
			// Particles hold world positions, so the camera offset is subtracted here.
			g_DrawImg((int)t_p[2],t_p[0]-g_scrx,t_p[1]-g_scry,0);
		}
		for(int t_i=g_Pops.size()-1;t_i>=0;t_i=t_i-1){
			float[] t_p=g_Pops.get(t_i);
			// Pop-ups are in screen coordinates and rise one pixel a frame while they fade.
			t_p[1]-=1.0f;
			t_p[2]-=0.02f;
			if(t_p[2]<=0.0f){
				g_Pops.remove(t_i);
				continue;
			}
			g_Alpha(t_p[2]);
			g_Text(t_p[0],t_p[1],"+"+(int)t_p[3],1.0f,1.0f,0.0f,0.0f);
		}
		// Resetting again keeps the alpha of the last particle or pop-up out of the next frame's
		// drawing.
		g_ResetDraw();
		return 0;
	}
	public static int g_RenderWorld(){
		// Called from the panel's paintComponent, which sets g_Screen just before; the buffer is
		// drawn unscaled at the top-left.
		g_Screen.drawImage(g_Back,0,0,null);
		return 0;
	}
	/**
	 * The draw style's alpha, kept within 0..1 as Java2D needs.
	 */
	static float g_StyleAlpha(){
		return Math.max(0.0f,Math.min(1.0f,g_AGAW_DrawStyle[3]));
	}
	/**
	 * Sets the colour and alpha of the draw style for filled shapes and text.
	 */
	static int g_Paint(){
		float t_a=g_StyleAlpha();
		g_G.setComposite(AlphaComposite.SrcOver);
		// Colour components come straight from the style, so they must be 0..255 or the Color
		// constructor throws; alpha 0..1 maps to 0..255, so 0.5 gives 127.
		g_G.setColor(new Color((int)g_AGAW_DrawStyle[0],(int)g_AGAW_DrawStyle[1],(int)g_AGAW_DrawStyle[2],(int)(t_a*255.0f)));
		return 0;
	}
	public static int g_Rect(float t_x,float t_y,float t_w,float t_h,float t_a,float t_b){
		g_Paint();
		g_G.fill(new java.awt.geom.Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static int g_Triangle(float t_x1,float t_y1,float t_x2,float t_y2,float t_x3,float t_y3){
		g_Paint();
		java.awt.geom.Path2D.Float t_p=new java.awt.geom.Path2D.Float();
		t_p.moveTo(t_x1,t_y1);
		t_p.lineTo(t_x2,t_y2);
		t_p.lineTo(t_x3,t_y3);
		t_p.closePath();
		g_G.fill(t_p);
		return 0;
	}
	/**
	 * Draws a frame centred on x,y with the style's size, rotation and alpha. Frames are cut row
	 * by row from the image.
	 */
	public static int g_DrawImg(int t_slot,float t_x,float t_y,int t_frame){
		BufferedImage t_img=g_Img[t_slot];
		int t_w=g_ImgW[t_slot];
		int t_h=g_ImgH[t_slot];
		// Frames per row: a 256-wide image with 64-wide frames has 4 columns, so frame 5 is cut
		// from x 64, y h (column 1, row 1).
		int t_cols=t_img.getWidth()/t_w;
		// The transform is saved and restored around the draw so translation, rotation and scaling
		// never build up across calls.
		AffineTransform t_old=g_G.getTransform();
		g_G.translate(t_x,t_y);
		// Java2D rotates clockwise on the y-down screen, so the angle is negated to make the
		// style's rotation anticlockwise.
		g_G.rotate(-g_AGAW_DrawStyle[6]*bb_std_lang.D2R);
		// Scaling after the rotation makes the x and y sizes apply along the image's own axes;
		// drawing at minus half the frame size makes both turn about its centre.
		g_G.scale(g_AGAW_DrawStyle[4],g_AGAW_DrawStyle[5]);
		g_G.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_StyleAlpha()));
		g_G.drawImage(t_img.getSubimage(t_frame%t_cols*t_w,t_frame/t_cols*t_h,t_w,t_h),-t_w/2,-t_h/2,null);
		g_G.setTransform(t_old);
		g_Sprtup+=1;
		return 0;
	}
	/**
	 * Draws text in font 99 scaled by the style's size; cx 1 centres it on x, cy 1 on y, else x,y
	 * is its top-left. Returns the x where the text ends.
	 */
	public static float g_Text(float t_x,float t_y,String t_txt,float t_cx,float t_cy,float t_a,float t_b){
		g_Paint();
		// The point size is 32 times the style's x size, so a size of 2 gives 64-point text.
		g_G.setFont(g_Fonts[99].deriveFont(32.0f*g_AGAW_DrawStyle[4]));
		FontMetrics t_fm=g_G.getFontMetrics();
		float t_w=(float)t_fm.stringWidth(t_txt);
		if(t_cx==1.0f){
			t_x-=t_w/2.0f;
		}
		// Java2D draws text from its baseline, so the top-left form adds the ascent to y.
		float t_base=t_y+(float)t_fm.getAscent();
		if(t_cy==1.0f){
			// With ascent 30 and descent 8, the baseline moves to y + 30 - 19 = y + 11, so the
			// text spans y - 19 to y + 19 and its middle lands on y.
			t_base-=(float)(t_fm.getAscent()+t_fm.getDescent())/2.0f;
		}
		g_G.drawString(t_txt,t_x,t_base);
		// Returning the right edge lets callers chain text and lets g_ScreenMenu size a row's
		// click area.
		return t_x+t_w;
	}
	public static String g_rstr(String t_s,int t_n,String t_p){
		// Appends n copies of p, so g_rstr("a",3,"-") gives "a---"; a negative n makes
		// String.repeat throw.
		return t_s+t_p.repeat(t_n);
	}
	/**
	 * Stars drifting by dx,dy a frame and wrapping round the screen, brightness lo..hi.
	 */
	public static int g_DoStars(float t_dx,float t_dy,int t_n,float t_lo,float t_hi){
		// The stars are placed on the first call only, so lo and hi take effect only then.
		if(g_Stars==null){
			g_Stars=new float[300];
			for(int t_i=0;t_i<300;t_i=t_i+3){
				g_Stars[t_i]=bb_random.g_Rnd2(0.0f,(float)g_jscrw);
				g_Stars[t_i+1]=bb_random.g_Rnd2(0.0f,(float)g_jscrh);
				g_Stars[t_i+2]=bb_random.g_Rnd2(t_lo,t_hi);
			}
		}
		g_ResetDraw();
		for(int t_i=0;t_i<300;t_i=t_i+3){
			// The double modulo keeps positions on screen when they cross either edge: x 1 moved
			// by -3 gives -2 and then 1278.
			g_Stars[t_i]=((g_Stars[t_i]+t_dx)%g_jscrw+g_jscrw)%g_jscrw;
			g_Stars[t_i+1]=((g_Stars[t_i+1]+t_dy)%g_jscrh+g_jscrh)%g_jscrh;
			g_Alpha(g_Stars[t_i+2]);
			g_Rect(g_Stars[t_i],g_Stars[t_i+1],2.0f,2.0f,0.0f,0.0f);
		}
		g_ResetDraw();
		return 0;
	}
	public static int g_LoadImg(int t_slot,String t_name,int t_w,int t_h,int t_frames){
		try{
			// Images are read from the classpath under /data; a failed read throws through
			// bb_std_lang.error, so the frame size below is stored only for images that loaded.
			g_Img[t_slot]=javax.imageio.ImageIO.read(bb_agaw.class.getResource("/data/"+t_name+".png"));
		}catch(java.io.IOException t_ex){
			bb_std_lang.error("Cannot load image "+t_name+": "+t_ex);
		}
		g_ImgW[t_slot]=t_w;
		g_ImgH[t_slot]=t_h;
		return 0;
	}
	public static int g_LoadFont(int t_slot,String t_name){
		// The name is taken as a font family name, not a file; Java uses its default font for
		// families it does not know.
		g_Fonts[t_slot]=new Font(t_name,Font.PLAIN,32);
		return 0;
	}
	static int g_LoadSound(int t_slot,String t_path){
		// The whole sound is read into memory once in its decoded format, so g_Play needs no file
		// access.
		try(AudioInputStream t_in=AudioSystem.getAudioInputStream(bb_agaw.class.getResource("/data/"+t_path+".wav"))){
			g_SfxFormat[t_slot]=t_in.getFormat();
			g_SfxData[t_slot]=t_in.readAllBytes();
		}catch(Exception t_ex){
			bb_std_lang.error("Cannot load sound "+t_path+": "+t_ex);
		}
		return 0;
	}
	public static int g_LoadSFX(int t_n,int t_a){
		// Sound n loads from /data/sfx/n.wav into slot n.
		return g_LoadSound(t_n,"sfx/"+t_n);
	}
	/**
	 * Plays a loaded sound; with no audio device there is no sound.
	 */
	static Clip g_Play(int t_slot,float t_rate,float t_vol,int t_loop){
		AudioFormat t_f=g_SfxFormat[t_slot];
		// A rate above 0 scales the sample and frame rates, so 2 plays the same bytes twice as
		// fast and an octave higher; -1 plays at the recorded rate.
		if(t_rate>0.0f){
			t_f=new AudioFormat(t_f.getEncoding(),t_f.getSampleRate()*t_rate,t_f.getSampleSizeInBits(),t_f.getChannels(),t_f.getFrameSize(),t_f.getFrameRate()*t_rate,t_f.isBigEndian());
		}
		try{
			Clip t_clip=AudioSystem.getClip();
			// A new Clip for each call lets the same sound overlap itself.
			t_clip.open(t_f,g_SfxData[t_slot],0,g_SfxData[t_slot].length);
			// Volume becomes decibels as 20·log10(vol): 1 gives 0 dB and 0.5 about -6 dB, and a
			// value outside the control's range throws and ends in the catch below.
			if(t_clip.isControlSupported(FloatControl.Type.MASTER_GAIN)){
				((FloatControl)t_clip.getControl(FloatControl.Type.MASTER_GAIN)).setValue(20.0f*(float)Math.log10(t_vol));
			}
			// Closing each clip when it stops releases its audio line, including when g_StopTune
			// stops the tune.
			t_clip.addLineListener(t_e->{
				if(t_e.getType()==LineEvent.Type.STOP){
					t_clip.close();
				}
			});
			// loop(0) plays once; Clip.LOOP_CONTINUOUSLY repeats until the clip is stopped.
			t_clip.loop(t_loop);
			return t_clip;
		}catch(Exception t_ex){
			// Any failure, such as having no audio device, gives null, which g_StopTune checks
			// for.
			return null;
		}
	}
	public static int g_PlaySFX(int t_n,float t_rate,float t_vol,float t_pan){
		if(g_AGAW_Set[1]==0){
			g_Play(t_n,t_rate,t_vol,0);
		}
		return 0;
	}
	public static int g_PlayTune(String t_name,int t_loop){
		// The old tune is stopped first so two tunes never overlap, even when music is off.
		g_StopTune();
		if(g_AGAW_Set[2]==0){
			// Each call loads the tune into slot 0, replacing the previous tune's data.
			g_LoadSound(0,"music/"+t_name);
			g_Tune=g_Play(0,-1.0f,1.0f,t_loop==1?Clip.LOOP_CONTINUOUSLY:0);
		}
		return 0;
	}
	public static int g_StopTune(){
		if(g_Tune!=null){
			g_Tune.stop();
			g_Tune=null;
		}
		return 0;
	}
	/**
	 * 1.0 while play key k is held: 0 Up, 8 Down, 10 Space or Enter, 11 Backspace, 12 X, 20
	 * Escape. There is one player, so who is not read.
	 */
	public static float g_PlayKey(int t_k,int t_who){
		int t_a=0;
		int t_b=0;
		if(t_k==0){
			t_a=KeyEvent.VK_UP;
		}
		if(t_k==8){
			t_a=KeyEvent.VK_DOWN;
		}
		if(t_k==10){
			t_a=KeyEvent.VK_SPACE;
			t_b=KeyEvent.VK_ENTER;
		}
		if(t_k==11){
			t_a=KeyEvent.VK_BACK_SPACE;
		}
		if(t_k==12){
			t_a=KeyEvent.VK_X;
		}
		if(t_k==20){
			t_a=KeyEvent.VK_ESCAPE;
		}
		if(g_KeyDown[t_a] || g_KeyDown[t_b]){
			return 1.0f;
		}
		return 0.0f;
	}
	/**
	 * Every key entry is held until its owner releases it, and this frame's typed characters are
	 * dropped.
	 */
	public static int g_LockKeys(){
		java.util.Arrays.fill(g_kdis,1);
		g_Typed="";
		return 0;
	}
	public static int g_MouseIn(float t_x,float t_y,float t_w,float t_h){
		// Counts only while a button is down; the right and bottom edges are outside, so x 0 with
		// w 10 covers 0..9.
		if(g_mdAll==1 && g_MouseX>=t_x && g_MouseX<t_x+t_w && g_MouseY>=t_y && g_MouseY<t_y+t_h){
			return 1;
		}
		return 0;
	}
	public static int g_Button(int t_slot,float t_x,float t_y,int t_frame){
		g_DrawImg(t_slot,t_x,t_y,t_frame);
		// The hit area is the image size times the style size at the time of the call, centred on
		// x,y as g_DrawImg drew it; it reports 1 on every frame the press lasts.
		float t_w=(float)g_ImgW[t_slot]*g_AGAW_DrawStyle[4];
		float t_h=(float)g_ImgH[t_slot]*g_AGAW_DrawStyle[5];
		if(g_kdis[9]==0 && g_MouseIn(t_x-t_w/2.0f,t_y-t_h/2.0f,t_w,t_h)==1){
			return 1;
		}
		return 0;
	}
	public static int g_GuessControlMethod(){
		// Mouse control is chosen if a button is down when this is called.
		g_AGAW_MouseChose=g_mdAll;
		return 0;
	}
	/**
	 * -1..1 from Left/Right, plus the mouse's movement when it may steer.
	 */
	public static float g_ControlX(int t_who,int t_a){
		float t_x=0.0f;
		if(g_KeyDown[KeyEvent.VK_LEFT]){
			t_x-=1.0f;
		}
		if(g_KeyDown[KeyEvent.VK_RIGHT]){
			t_x+=1.0f;
		}
		if(g_AllowMouse==1 && (g_AGAW_MixControls==1 || g_AGAW_MouseChose==1)){
			// Mouse movement is divided by 4 and not clamped, so 40 pixels in one frame adds 10.
			t_x+=(float)g_MouseDX/4.0f;
		}
		return t_x;
	}
	/**
	 * Modes: 0 menu, 1 file the score, 10 play, 11 new game. A type above -1 sets the game type.
	 */
	public static int g_Goto(int t_mode,int t_type){
		g_AGAW_GameMode=t_mode;
		if(t_type>-1){
			g_AGAW_GameType=t_type;
		}
		// Entering any mode clears game-over and pause, so the new mode never starts on those
		// screens.
		g_AGAW_EndofGame=0;
		g_AGAW_Paused=0;
		return 0;
	}
	/**
	 * Clears the play state and running score, the particles and pop-ups, and puts the camera
	 * back, one flag each.
	 */
	public static int g_FlushGame(int t_plr,int t_parts,int t_cam){
		if(t_plr==1){
			java.util.Arrays.fill(g_plr,0.0f);
			g_AGAW_Running=0;
			g_AGAW_Tally=0;
		}
		if(t_parts==1){
			g_Parts.clear();
			g_Pops.clear();
		}
		if(t_cam==1){
			// Centres the camera on world 0,0, since a world x of 0 is drawn at 0 - (-640) = 640;
			// the aim is set too so the camera does not drift.
			g_scrx=-(float)(g_jscrw/2);
			g_scry=-(float)(g_jscrh/2);
			g_aimx=g_scrx;
			g_aimy=g_scry;
		}
		return 0;
	}
	/**
	 * A whole number lo..hi inclusive.
	 */
	public static float g_Rand(float t_lo,float t_hi){
		// Adding 1 to the span and flooring makes hi reachable, so lo 1 and hi 6 give 1..6 with
		// equal odds.
		return (float)Math.floor(t_lo+Math.random()*(t_hi-t_lo+1.0f));
	}
	/**
	 * The signed shortest step from one angle to another on the circle lo..hi.
	 */
	public static int g_WhichWayDoIGo(float t_from,float t_to,int t_lo,int t_hi){
		// The circle's period, for example 360 for 0..359.
		float t_p=(float)(t_hi-t_lo+1);
		// From 350 to 10 on 0..359, d is -340, which is below -180, so 360 is added to give 20, a
		// step forward across the wrap.
		float t_d=(t_to-t_from)%t_p;
		if(t_d>t_p/2.0f){
			t_d-=t_p;
		}
		if(t_d<-t_p/2.0f){
			t_d+=t_p;
		}
		// Fractions are dropped toward zero.
		return (int)t_d;
	}
	/**
	 * A particle at a world position in image slot 70+type that fades out. The images are drawn
	 * untinted, so the colour is not kept.
	 */
	public static int g_ThrowParticle(float t_x,float t_y,int t_type,int t_col,float t_ang,float t_speed){
		// Angle 0 moves up (dy negative on the y-down screen) and 90 moves left, matching the
		// style's anticlockwise rotation.
		float t_dx=-(float)Math.sin((double)(t_ang*bb_std_lang.D2R))*t_speed;
		float t_dy=-(float)Math.cos((double)(t_ang*bb_std_lang.D2R))*t_speed;
		// A particle starts fully opaque; g_Buffer moves and fades it each frame.
		g_Parts.add(new float[]{t_x,t_y,(float)(70+t_type),t_dx,t_dy,1.0f});
		return 0;
	}
	/**
	 * Adds points to the running score and n to the tally, and shows "+points" at x,y on screen.
	 */
	public static int g_Gimme(int t_points,float t_x,float t_y,int t_n){
		g_AGAW_Running+=t_points;
		g_AGAW_Tally+=t_n;
		// The pop-up keeps x,y as screen coordinates, so a world position needs the camera
		// subtracted first.
		g_Pops.add(new float[]{t_x,t_y,1.0f,(float)t_points});
		return 0;
	}
	public static int g_ShowScores(int t_score,int t_best,int t_a,int t_b,int t_c,int t_d){
		g_ResetDraw();
		if(t_score==1){
			g_Text(16.0f,16.0f,"Score "+g_AGAW_Running,0.0f,0.0f,0.0f,0.0f);
		}
		if(t_best==1){
			// Shows the top entry of the current game type's board, which starts at type*20.
			g_Text((float)(g_jscrw-256),16.0f,"Best "+g_AGAW_Score[g_AGAW_GameType*20],0.0f,0.0f,0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Starts the game-over screen, which shows this game's board; a rank marked on another board
	 * is dropped.
	 */
	public static int g_EndGame(int t_t){
		// Only the first call acts, since g_GameOver keeps the counter above 0 afterward.
		if(g_AGAW_EndofGame==0){
			g_AGAW_EndofGame=1;
			// Locking keys here keeps the press that ended the game from skipping the game-over
			// screen.
			g_LockKeys();
			if(g_AGAW_LastPlay!=g_AGAW_GameType){
				g_AGAW_LastRank=-1;
			}
			g_AGAW_LastPlay=g_AGAW_GameType;
		}
		return 0;
	}
	/**
	 * The game-over screen over the running play. After a second, key 10 or a click hands the
	 * score and tally to p_GotoMenu in plr[50] and plr[52].
	 */
	public static int g_GameOver(){
		g_AGAW_EndofGame+=1;
		g_ResetDraw();
		g_SetSize(2.0f,-37171.0f);
		g_Text((float)(g_jscrw/2),(float)(g_jscrh/6),"Game Over",1.0f,1.0f,0.0f,0.0f);
		g_SetSize(1.0f,-37171.0f);
		g_Text((float)(g_jscrw/2),(float)(g_jscrh/6+80),"Score "+g_AGAW_Running,1.0f,1.0f,0.0f,0.0f);
		g_Draw_Scoreboard((float)(g_jscrw/2-256),(float)(g_jscrh/3),0,0);
		// kdis[1] opens only once key 10 and the mouse are both up, so a key still held from play
		// cannot go on by itself.
		if(g_PlayKey(10,-2)==0.0f && g_mdAll==0){
			g_kdis[1]=0;
		}
		if(g_AGAW_EndofGame>60){
			g_ResetDraw();
			g_Text((float)(g_jscrw/2),(float)(g_jscrh-48),"Space or click to go on",1.0f,1.0f,0.0f,0.0f);
			if((g_PlayKey(10,-2)!=0.0f || g_mdAll==1) && g_kdis[1]==0){
				g_plr[50]=(float)g_AGAW_Running;
				g_plr[52]=(float)g_AGAW_Tally;
				g_LockKeys();
				// Mode 1 files the score; -1 keeps the game type so that screen knows which board
				// to use.
				g_Goto(1,-1);
			}
		}
		return 0;
	}
	/**
	 * Escape pauses; paused, Space, Enter or Escape resumes and Backspace quits the game.
	 */
	public static int g_InGame(){
		// Once the game has ended, g_GameOver takes over and this returns at once.
		if(g_AGAW_EndofGame>0){
			return 0;
		}
		// kdis[2] reopens only when Space, Enter, Backspace and Escape are all up, so the Escape
		// that paused cannot also resume.
		if(g_PlayKey(10,-2)==0.0f && g_PlayKey(11,-2)==0.0f && g_PlayKey(20,-2)==0.0f){
			g_kdis[2]=0;
		}
		if(g_AGAW_Paused==0){
			if(g_PlayKey(20,-2)!=0.0f && g_kdis[2]==0){
				g_AGAW_Paused=1;
				// Latching here makes one Escape press pause exactly once.
				g_kdis[2]=1;
			}
			return 0;
		}
		g_ResetDraw();
		g_Text((float)(g_jscrw/2),(float)(g_jscrh/2),"Paused",1.0f,1.0f,0.0f,0.0f);
		g_Text((float)(g_jscrw/2),(float)(g_jscrh/2+48),"Space to play on, Backspace to quit",1.0f,1.0f,0.0f,0.0f);
		if((g_PlayKey(10,-2)!=0.0f || g_PlayKey(20,-2)!=0.0f) && g_kdis[2]==0){
			g_AGAW_Paused=0;
			// Locking every entry, including 2, means a held Escape cannot pause again at once.
			g_LockKeys();
		}
		if(g_PlayKey(11,-2)!=0.0f && g_kdis[2]==0){
			// g_EndGame sets the game-over counter, so from the next frame this method returns
			// early and the game-over screen shows instead.
			g_EndGame(0);
		}
		return 0;
	}
	/**
	 * The title and rows of the options, credits and name screens, sliding in by MenuPos[47].
	 * A press on a row chooses it. With t_keys 1, Up/Down move the highlight in MenuPos[48], key
	 * 10 chooses it, and Escape, Backspace or X choose the last row. Returns the row or -1.
	 */
	static int g_ScreenMenu(String t_title,String[] t_rows,int t_keys){
		int t_pick=-1;
		int t_n=t_rows.length;
		// The integer shrink takes 400 to 300, 225, 168 and down toward 0, where 1*3/4 rounds to 0
		// and the slide stops.
		g_AGAW_MenuPos[47]=g_AGAW_MenuPos[47]*3/4;
		float t_x=(float)(g_jscrw/4+g_AGAW_MenuPos[47]);
		g_ResetDraw();
		g_Text(t_x,64.0f,t_title,0.0f,1.0f,0.0f,0.0f);
		// Rows stack upward from the bottom: three rows start at 720 - 144 = 576 and are 48 apart.
		float t_y=(float)(g_jscrh-t_n*48);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			float t_w=g_Text(t_x,t_y,(t_keys==1 && g_AGAW_MenuPos[48]==t_i?"> ":"")+t_rows[t_i],0.0f,1.0f,0.0f,0.0f);
			// The click area runs from x to the text's right edge and 20 pixels above and below
			// the row's centre line.
			if(g_MouseIn(t_x,t_y-20.0f,t_w-t_x,40.0f)==1 && g_kdis[4]==0){
				t_pick=t_i;
			}
			t_y+=48.0f;
		}
		// The sum of all menu keys held, used to tell whether any of them is down.
		float t_held=g_PlayKey(0,-2)+g_PlayKey(8,-2)+g_PlayKey(10,-2)+g_PlayKey(11,-2)+g_PlayKey(12,-2)+g_PlayKey(20,-2);
		if(t_keys==1 && g_kdis[4]==0){
			if(g_PlayKey(0,-2)!=0.0f && g_AGAW_MenuPos[48]>0){
				g_AGAW_MenuPos[48]-=1;
			}
			if(g_PlayKey(8,-2)!=0.0f && g_AGAW_MenuPos[48]<t_n-1){
				g_AGAW_MenuPos[48]+=1;
			}
			if(g_PlayKey(10,-2)!=0.0f){
				t_pick=g_AGAW_MenuPos[48];
			}
			if(g_PlayKey(11,-2)!=0.0f || g_PlayKey(12,-2)!=0.0f || g_PlayKey(20,-2)!=0.0f){
				t_pick=t_n-1;
			}
			// A key that moved the highlight locks input, so one press moves one row until keys
			// are released.
			if(t_held!=0.0f && t_pick==-1){
				g_LockKeys();
				g_PlaySFX(98,-1.0f,1.0f,0.0f);
			}
		}
		if(t_pick>-1){
			g_LockKeys();
			g_PlaySFX(99,-1.0f,1.0f,0.0f);
		}
		// kdis[4] reopens once the mouse is up and, when keys drive the menu, no menu key is held.
		if(g_mdAll==0 && (t_keys==0 || t_held==0.0f)){
			g_kdis[4]=0;
		}
		return t_pick;
	}
	static int g_CloseScreen(){
		g_AGAW_OptCred=0;
		// Resetting the highlight makes the next screen open on its first row.
		g_AGAW_MenuPos[48]=0;
		g_LockKeys();
		return 0;
	}
	public static int g_Options(){
		String[] t_rows=new String[]{"Sound - "+(g_AGAW_Set[1]==0?"On":"Off"),"Music - "+(g_AGAW_Set[2]==0?"On":"Off"),"Back"};
		int t_pick=g_ScreenMenu("Options",t_rows,1);
		if(t_pick==0 || t_pick==1){
			// Row 0 maps to Set[1] and row 1 to Set[2]; 1 - v flips between 0 and 1, and the
			// change is saved at once.
			g_AGAW_Set[t_pick+1]=1-g_AGAW_Set[t_pick+1];
			g_Save();
		}
		if(t_pick==2){
			g_CloseScreen();
		}
		return 0;
	}
	public static int g_DefaultCredits(){
		g_Credit.clear();
		g_AddCredit("Orbital Projectiles","","","","");
		g_AddCredit("","","","","");
		g_AddCredit("Written in Monkey","","","","");
		return 0;
	}
	/**
	 * One credit line of up to five fields; blank fields draw nothing.
	 */
	public static int g_AddCredit(String t_a,String t_b,String t_c,String t_d,String t_e){
		c_StringStack t_line=(new c_StringStack()).m_StringStack_new2();
		for(String t_f:new String[]{t_a,t_b,t_c,t_d,t_e}){
			if(t_f.compareTo("")!=0){
				t_line.p_Push4(t_f);
			}
		}
		g_Credit.add(t_line.p_Join("  "));
		return 0;
	}
	public static int g_Credits(){
		g_ResetDraw();
		for(int t_i=0;t_i<g_Credit.size();t_i=t_i+1){
			// Credit lines are centred and slide in with the same offset as the menu title.
			g_Text((float)(g_jscrw/2+g_AGAW_MenuPos[47]),(float)(128+t_i*40),g_Credit.get(t_i),1.0f,1.0f,0.0f,0.0f);
		}
		if(g_ScreenMenu("Credits",new String[]{"Back"},1)==0){
			g_CloseScreen();
		}
		return 0;
	}
	/**
	 * Typed characters build the name and Backspace deletes; Enter or Done keeps a non-empty
	 * name and sends the scores with it, Escape or Back leaves the name as it was.
	 */
	public static int g_EnterName(){
		if(g_NameEdit==null){
			// Starts empty while the placeholder is the name, else from the saved name.
			g_NameEdit="";
			if(g_AGAW_Name.compareTo("Enter Name   ")!=0){
				g_NameEdit=g_AGAW_Name;
			}
		}
		// Keys are off for this menu (t_keys 0), because the typed characters below handle Enter,
		// Escape and Backspace.
		int t_pick=g_ScreenMenu("Name - "+g_NameEdit+"_",new String[]{"Done","Back"},0);
		for(char t_c:g_Typed.toCharArray()){
			// keyTyped reports Backspace as '\b'; deleting from an empty name does nothing.
			if(t_c=='\b' && g_NameEdit.length()>0){
				g_NameEdit=g_NameEdit.substring(0,g_NameEdit.length()-1);
			}
			// '{' separates the fields of the score protocol.
			if(t_c>=' ' && t_c<='~' && t_c!='{'){
				g_NameEdit+=t_c;
			}
			// Enter chooses Done and Escape (27) chooses Back, overriding a click in the same
			// frame.
			if(t_c=='\n'){
				t_pick=0;
			}
			if(t_c==27){
				t_pick=1;
			}
		}
		// A name of only spaces is not kept, and the screen stays open.
		if(t_pick==0 && g_NameEdit.trim().length()>0){
			g_AGAW_Name=g_NameEdit;
			g_Save();
			g_AGAW_ForceSend=1;
			// After Done, the screen closes the same way it does for Back.
			t_pick=1;
		}
		if(t_pick==1){
			// Null marks the edit finished, so the next opening starts again from the saved name.
			g_NameEdit=null;
			g_CloseScreen();
		}
		return 0;
	}
	public static String g_MyName(){
		return g_AGAW_Name;
	}
	public static String g_MyUserID(){
		return g_AGAW_UserID;
	}
	public static String g_Left(String t_s,int t_n){
		// n is clamped to the length, so g_Left("abc",5) is "abc".
		return t_s.substring(0,Math.min(t_n,t_s.length()));
	}
	public static String g_Right(String t_s,int t_n){
		// g_Right("abcdef",2) is "ef"; an n past the length gives the whole string.
		return t_s.substring(Math.max(0,t_s.length()-t_n));
	}
	/**
	 * The state file: the system property orbital.state, else .orbital-projectiles in the home
	 * folder.
	 */
	static java.io.File g_StateFile(){
		return new java.io.File(System.getProperty("orbital.state",System.getProperty("user.home")+"/.orbital-projectiles"));
	}
	static String g_Join(int[] t_a){
		c_StringStack t_buf=(new c_StringStack()).m_StringStack_new2();
		for(int t_v:t_a){
			t_buf.p_Push4(String.valueOf(t_v));
		}
		return t_buf.p_Join(",");
	}
	static int g_Split(String t_s,int[] t_a){
		String[] t_f=bb_std_lang.split(t_s,",");
		for(int t_i=0;t_i<Math.min(t_f.length,t_a.length);t_i=t_i+1){
			// Fills only as many entries as both have, so extra fields are ignored and missing
			// ones leave entries as they were; a non-number throws NumberFormatException.
			t_a[t_i]=Integer.parseInt(t_f[t_i]);
		}
		return 0;
	}
	public static int g_Save(){
		java.util.Properties t_p=new java.util.Properties();
		t_p.setProperty("name",g_AGAW_Name);
		t_p.setProperty("id",g_AGAW_UserID);
		// Arrays are stored as comma lists: all 80 scores and all 128 settings.
		t_p.setProperty("score",g_Join(g_AGAW_Score));
		t_p.setProperty("set",g_Join(g_AGAW_Set));
		try(java.io.FileWriter t_w=new java.io.FileWriter(g_StateFile())){
			// Failures are reported, not thrown, so a state file that cannot be written never
			// stops play.
			t_p.store(t_w,null);
		}catch(java.io.IOException t_ex){
			System.err.println("Cannot save "+g_StateFile()+": "+t_ex);
		}
		return 0;
	}
	/**
	 * Reads the state file. On the first start there is none: a user id is made and saved.
	 */
	public static int g_Load(){
		java.util.Properties t_p=new java.util.Properties();
		try(java.io.FileReader t_r=new java.io.FileReader(g_StateFile())){
			t_p.load(t_r);
			// Fields are read in order; a missing score or set field, or a bad number, throws and
			// is reported below, and what was read before it is kept.
			g_AGAW_Name=t_p.getProperty("name",g_AGAW_Name);
			g_AGAW_UserID=t_p.getProperty("id","");
			g_Split(t_p.getProperty("score"),g_AGAW_Score);
			g_Split(t_p.getProperty("set"),g_AGAW_Set);
		}catch(java.io.FileNotFoundException t_ex){
			// The first start has no state file.
		}catch(java.io.IOException|RuntimeException t_ex){
			System.err.println("Cannot read "+g_StateFile()+": "+t_ex);
		}
		// This also runs after an unreadable file, so every start ends with a user id.
		if(g_AGAW_UserID.length()==0){
			g_AGAW_UserID=java.util.UUID.randomUUID().toString();
			g_Save();
		}
		return 0;
	}
	/**
	 * The board last played with its last rank marked, and the online board beside it.
	 */
	public static int g_Draw_Scoreboard(float t_x,float t_y,int t_a,int t_b){
		g_ResetDraw();
		g_DrawImg(82,t_x+128.0f,t_y+128.0f,0);
		g_SetSize(0.75f,-37171.0f);
		// The board offset comes from the last game type played, so type 2 reads entries 40..44.
		int t_board=g_AGAW_LastPlay*20;
		g_Text(t_x+16.0f,t_y+8.0f,"Best",0.0f,0.0f,0.0f,0.0f);
		if(g_AGAW_OnlineBoard==1){
			g_Text(t_x+272.0f,t_y+8.0f,"Online",0.0f,0.0f,0.0f,0.0f);
		}
		for(int t_n=0;t_n<=4;t_n=t_n+1){
			float t_ly=t_y+48.0f+(float)(t_n*36);
			// The place that g_AGAW_LastRank names gets a trailing marker.
			g_Text(t_x+16.0f,t_ly,(t_n+1)+". "+g_AGAW_Score[t_board+t_n]+(g_AGAW_LastRank==t_n?"  <":""),0.0f,0.0f,0.0f,0.0f);
			if(g_AGAW_OnlineBoard==1){
				g_Text(t_x+272.0f,t_ly,(t_n+1)+". "+g_AGAW_OnName[t_board+t_n]+"  "+g_AGAW_OnScore[t_board+t_n],0.0f,0.0f,0.0f,0.0f);
			}
		}
		g_ResetDraw();
		return 0;
	}
	/**
	 * The score protocol's encoding: each character is shifted within 32..126 by the keyword's
	 * character at its place, the keyword repeating.
	 */
	public static String g_Scramble(String t_s){
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			// Example: 'A' (65) with key character 'B' (66) gives (33 + 66) % 95 + 32 = 36, which
			// is '$'.
			int t_k=g_Keyword.charAt(t_i%g_Keyword.length());
			// Input in 32..126 always maps back into 32..126, which is one reason g_EnterName
			// keeps names to printable characters.
			t_out.append((char)((t_s.charAt(t_i)-32+t_k)%95+32));
		}
		return t_out.toString();
	}
}
