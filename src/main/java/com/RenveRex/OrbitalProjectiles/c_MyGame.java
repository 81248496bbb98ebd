/*
 * Runs a small planet-defence game whose whole state lives in globals of bb_agaw, mostly the float
 * array g_plr, which is read and written by slot number. p_OnUpdate runs once per frame and routes
 * to the loading screen, the menus, game setup, the game frame or the option, credit and name
 * screens, depending on the loader stage, g_AGAW_GameMode and g_AGAW_OptCred. In g_plr, 17
 * ten-slot records from slot 0 hold the launcher and the enemies, three ten-slot records from slot
 * 400 hold projectiles, and single slots near 200 and 300 hold world values. Scores are sent as an
 * HTTP GET, and the reply comes back through p_OnHttpRequestComplete, which parses "OnlineScores"
 * replies into the online board.
 */
package com.RenveRex.OrbitalProjectiles;

class c_MyGame extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Holds the last request p_GetURL sent. p_OnHttpRequestComplete compares by identity, so only
	 * a reply to this request sets the web queue and received-text globals. A reply to an earlier
	 * request still reaches the shared parsing.
	 */
	c_HttpRequest m_get_req;
	/**
	 * Trail points in world coordinates, in three blocks of 100, one per projectile. Slot n*100 is
	 * the launch point and n*100+99 the newest head written by p_Game. p_Game reads only the first
	 * 300 slots.
	 */
	float[] m_TrailX=new float[500];
	/**
	 * Y partner of m_TrailX, with the same block layout.
	 */
	float[] m_TrailY=new float[500];
	public c_MyGame(){
		super();
		m_get_req=null;
	}
	public final c_MyGame m_MyGame_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Appends t_Send to t_URL as it stands and sends a GET, with this object as the completion
	 * listener. It then sets the web queue to 1 and the received text to "N/A" until a reply
	 * arrives. It always returns 0.
	 */
	public final int p_GetURL(String t_URL,String t_Send,int t_JaySafe){
		// Swap characters that would break the query string for escape tokens
		if(t_JaySafe==1){
			// None of the listed characters is * or !, so no later replacement can alter an
			// earlier token. For example, "a b" becomes "a*!U!*b".
			t_Send=bb_std_lang.replace(t_Send,"&","*!A!*");
			t_Send=bb_std_lang.replace(t_Send,"\\","*!B!*");
			t_Send=bb_std_lang.replace(t_Send,"'","*!C!*");
			t_Send=bb_std_lang.replace(t_Send,"`","*!D!*");
			t_Send=bb_std_lang.replace(t_Send,"\"","*!E!*");
			t_Send=bb_std_lang.replace(t_Send,"/","*!F!*");
			t_Send=bb_std_lang.replace(t_Send,">","*!G!*");
			t_Send=bb_std_lang.replace(t_Send,"#","*!H!*");
			t_Send=bb_std_lang.replace(t_Send,"^","*!I!*");
			t_Send=bb_std_lang.replace(t_Send,"{","*!J!*");
			t_Send=bb_std_lang.replace(t_Send,"}","*!K!*");
			t_Send=bb_std_lang.replace(t_Send,"<","*!L!*");
			t_Send=bb_std_lang.replace(t_Send,"|","*!M!*");
			t_Send=bb_std_lang.replace(t_Send,"%","*!P!*");
			t_Send=bb_std_lang.replace(t_Send,"?","*!Q!*");
			t_Send=bb_std_lang.replace(t_Send,"+","*!R!*");
			t_Send=bb_std_lang.replace(t_Send,"$","*!S!*");
			t_Send=bb_std_lang.replace(t_Send,",","*!T!*");
			t_Send=bb_std_lang.replace(t_Send," ","*!U!*");
		}
		// The reply arrives later through p_OnHttpRequestComplete. p_OnUpdate calls
		// bb_asyncevent.g_UpdateAsyncEvents at the end of every frame.
		m_get_req=(new c_HttpRequest()).m_HttpRequest_new2("GET",t_URL+t_Send,this);
		m_get_req.p_Send();
		bb_agaw.g_AGAW_WebQueue=1;
		bb_agaw.g_AGAW_WebReceived="N/A";
		return 0;
	}
	/**
	 * Sends only when names are allowed, the can-send flag is 1 and the name is not the
	 * placeholder "Enter Name   " with its trailing spaces. Clearing the flag blocks further sends
	 * until a reply, p_OnResume or a forced send in p_OnUpdate sets it back to 1. The record is a
	 * "{"-separated list: user id, name, game number, version, the special value, and, when
	 * special is 0, two values per level, ending with "AGAW{".
	 */
	public final int p_SendScores(int t_special){
		if(bb_agaw.g_AGAW_AllowName!=0 && bb_agaw.g_AGAW_CanSend==1){
			if(bb_agaw.g_MyName().compareTo("Enter Name   ")!=0){
				bb_agaw.g_AGAW_CanSend=0;
				c_StringStack t_buf=(new c_StringStack()).m_StringStack_new2();
				t_buf.p_Push4(bb_agaw.g_MyUserID());
				t_buf.p_Push4("{");
				t_buf.p_Push4(bb_agaw.g_MyName());
				t_buf.p_Push4("{");
				t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameNum),4));
				t_buf.p_Push4("{");
				t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameVersion),4));
				t_buf.p_Push4("{");
				t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(t_special),4));
				t_buf.p_Push4("{");
				if(t_special==0){
					// Level m reads slots (m+1)*20 and (m+1)*20+10, which are the top score and
					// its companion value in the board layout that p_GotoMenu writes. For example,
					// level 0 reads slots 20 and 30.
					for(int t_m=0;t_m<=bb_agaw.g_AGAW_Levels-1;t_m=t_m+1){
						t_buf.p_Push4(String.valueOf(bb_agaw.g_AGAW_Score[(t_m+1)*20]));
						t_buf.p_Push4("{");
						t_buf.p_Push4(String.valueOf(bb_agaw.g_AGAW_Score[(t_m+1)*20+10]));
						t_buf.p_Push4("{");
					}
				}
				t_buf.p_Push4("AGAW{");
				String t_sendb=t_buf.p_Join("");
				// The joined record is scrambled first, and the character escaping in p_GetURL is
				// applied to the scrambled text.
				t_sendb=bb_agaw.g_Scramble(t_sendb);
				String t_send="http://scores.example/Scores.php?Game="+bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameNum),4)+"&Score=";
				p_GetURL(t_send,t_sendb,1);
			}
		}
		return 0;
	}
	/**
	 * Configures the framework and sets the loader to stage 1 with game mode 0, so p_OnUpdate runs
	 * p_LoadScreen until loading ends. It also opens menu page 1 with entry 1 highlighted on the
	 * difficulty list, clears ten joystick disable flags and tries one score send.
	 */
	public final int p_OnCreate(){
		bb_agaw.g_SetGameNumber(522);
		bb_agaw.g_SetKeyword("Shotting Things Around Planets to hiT thE thIngs On tHe oTHEr side.");
		bb_agaw.g_AllowName(1);
		bb_agaw.g_ShowQuitButton(0);
		bb_agaw.g_SetOUYA(0);
		bb_agaw.g_AllowMouseAnalogue(1);
		bb_agaw.g_MixControls(1);
		bb_agaw.g_SetOUYA(1);
		bb_app.g_SetUpdateRate(60);
		bb_agaw.g_SetCLSCol(0,0,0,1.0f);
		bb_agaw.g_ResetDraw();
		bb_agaw.g_AGAW_Loader=1;
		bb_agaw.g_AGAW_GameMode=0;
		bb_agaw.g_Load();
		bb_agaw.g_LockKeys();
		bb_agaw.g_AGAW_MenuPos[0]=1;
		bb_agaw.g_AGAW_MenuPos[2]=1;
		// MenuPos[5] drives the diagonal bands in p_MainMenu. p_Menu_Basic raises it by 32 per
		// frame, page 1 lowers it by 32 per frame, and p_MainMenu clamps it to 0 through screen
		// width.
		bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_jscrw-32;
		bb_agaw.g_AGAW_OptCred=0;
		bb_agaw.g_FlushGame(1,1,1);
		bb_agaw.g_DefaultCredits();
		bb_agaw.g_AddCredit("","","","","");
		for(int t_n=0;t_n<=9;t_n=t_n+1){
			bb_agaw.g_Joy_Disable[t_n]=0;
		}
		// This sends only if the shared can-send flag is already 1, because p_SendScores checks
		// it.
		p_SendScores(0);
		bb_agaw.g_AGAW_ForceSend=0;
		return 0;
	}
	/**
	 * Re-enables score sending after the app resumes.
	 */
	public final int p_OnResume(){
		bb_agaw.g_AGAW_CanSend=1;
		return 0;
	}
	public final int p_OnRender(){
		bb_agaw.g_RenderWorld();
		return 0;
	}
	/**
	 * Each loader stage loads at most one asset, so loading is spread across frames. Stages
	 * without a branch only advance the counter and animate. At stage 61 the last branch sets the
	 * loader to 0, the increment below is skipped, and p_OnUpdate then treats loading as finished.
	 */
	public final int p_LoadScreen(){
		if(bb_agaw.g_AGAW_Loader==1){
			bb_agaw.g_SetSet(100,1);
			bb_agaw.g_LoadFont(99,"bandwidth");
			bb_agaw.g_LoadSFX(96,-1);
		}else{
			if(bb_agaw.g_AGAW_Loader==2){
				bb_agaw.g_LoadImg(95,"AGAWLogo",32,32,1024);
				bb_agaw.g_LoadSFX(96,-1);
			}else{
				if(bb_agaw.g_AGAW_Loader==5){
					bb_agaw.g_PlaySFX(96,-1.0f,1.0f,0.0f);
				}else{
					if(bb_agaw.g_AGAW_Loader==30){
						bb_agaw.g_LoadImg(96,"AGAWLogo",1024,1024,1);
						bb_agaw.g_LoadSFX(98,-1);
					}else{
						if(bb_agaw.g_AGAW_Loader==31){
							bb_agaw.g_LoadImg(70,"part-shapefull",32,32,16);
							bb_agaw.g_LoadSFX(99,-1);
						}else{
							if(bb_agaw.g_AGAW_Loader==32){
								bb_agaw.g_LoadImg(71,"parts_shape",32,32,16);
								bb_agaw.g_LoadSFX(99,-1);
							}else{
								if(bb_agaw.g_AGAW_Loader==33){
									bb_agaw.g_LoadImg(72,"parts_smoke",32,32,16);
									bb_agaw.g_LoadSFX(99,-1);
								}else{
									if(bb_agaw.g_AGAW_Loader==34){
										bb_agaw.g_LoadImg(73,"parts_cluster",32,32,16);
										bb_agaw.g_LoadSFX(99,-1);
									}else{
										if(bb_agaw.g_AGAW_Loader==35){
											bb_agaw.g_LoadImg(74,"parts_stars",32,32,16);
										}else{
											if(bb_agaw.g_AGAW_Loader==36){
												bb_agaw.g_LoadImg(80,"Buttons",64,64,16);
											}else{
												if(bb_agaw.g_AGAW_Loader==37){
													bb_agaw.g_LoadImg(90,"icons",128,128,16);
												}else{
													if(bb_agaw.g_AGAW_Loader==38){
														bb_agaw.g_LoadImg(91,"circle",256,256,4);
													}else{
														if(bb_agaw.g_AGAW_Loader==39){
															bb_agaw.g_LoadImg(69,"logo",1024,512,1);
														}else{
															if(bb_agaw.g_AGAW_Loader==40){
																bb_agaw.g_LoadImg(68,"menu",1024,1024,4);
															}else{
																if(bb_agaw.g_AGAW_Loader==41){
																	bb_agaw.g_LoadImg(81,"options",68,68,49);
																}else{
																	if(bb_agaw.g_AGAW_Loader==42){
																		bb_agaw.g_LoadImg(82,"scoreboard",256,256,1);
																	}else{
																		if(bb_agaw.g_AGAW_Loader==43){
																			bb_agaw.g_LoadImg(1,"gfx",36,36,49);
																		}else{
																			if(bb_agaw.g_AGAW_Loader==44){
																				bb_agaw.g_LoadSFX(1,-1);
																			}else{
																				if(bb_agaw.g_AGAW_Loader==45){
																					bb_agaw.g_LoadSFX(2,-1);
																				}else{
																					if(bb_agaw.g_AGAW_Loader==46){
																						bb_agaw.g_LoadSFX(3,-1);
																					}else{
																						if(bb_agaw.g_AGAW_Loader>60){
																							bb_agaw.g_AGAW_Loader=0;
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Advances one stage per frame while loading. Holding MenuPos[10] at -64 makes the menu
		// slide in from its start once loading ends.
		if(bb_agaw.g_AGAW_Loader>0){
			bb_agaw.g_AGAW_Loader=bb_agaw.g_AGAW_Loader+1;
			bb_agaw.g_AGAW_MenuPos[10]=-64;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetCol(180.0f,160.0f,120.0f,-100.0f);
		// The fill extends 128 pixels past every screen edge.
		bb_agaw.g_Rect(-128.0f,-128.0f,(float)(bb_agaw.g_jscrw+256),(float)(bb_agaw.g_jscrh+256),0.0f,0.0f);
		bb_agaw.g_ResetDraw();
		// 239.85 is 15 tile steps of 15.99, so tile column 15 and row 15 of the 32 by 32 grid sit
		// at the screen centre.
		float t_cx=(float)(bb_agaw.g_jscrw/2)-239.85f;
		float t_cy=(float)(bb_agaw.g_jscrh/2)-239.85f;
		if(bb_agaw.g_AGAW_Loader>2){
			bb_agaw.g_SetSize(0.5f,-37171.0f);
			// Logo tiles drop into place one row after another
			for(int t_x=0;t_x<=31;t_x=t_x+1){
				for(int t_y=0;t_y<=31;t_y=t_y+1){
					// The drop height is u = 30 - (y - 0.3x)/4 - Loader, clamped at 0 and then
					// squared times 5. At tile x=0, y=0 and stage 10, u is 20, so the tile sits
					// 2000 pixels higher. Row 31 is already at 0 by stage 23, and row 0 reaches 0
					// at stage 30, so the bottom rows land first. Frame t_y*32+t_x selects that
					// tile of the logo.
					float t_u=30.0f-((float)(t_y)-(float)(t_x)*0.3f)/4.0f-(float)(bb_agaw.g_AGAW_Loader);
					if(t_u<0.0f){
						t_u=0.0f;
					}
					t_u=5.0f*t_u*t_u;
					bb_agaw.g_DrawImg(95,(float)(t_x)*15.99f+t_cx,(float)(t_y)*15.99f+t_cy-t_u,t_y*32+t_x);
				}
			}
		}
		bb_agaw.g_ResetDraw();
		String t_ftxt="";
		// The dot count passed to g_rstr is Loader%4+1, so it cycles through four values frame by
		// frame on both sides of the word.
		t_ftxt+=bb_agaw.g_rstr("",bb_agaw.g_AGAW_Loader % 4+1,".");
		t_ftxt+="Loading";
		t_ftxt+=bb_agaw.g_rstr("",bb_agaw.g_AGAW_Loader % 4+1,".");
		bb_agaw.g_Text(bb_agaw.g_jscrw/2,bb_agaw.g_jscrh-64,t_ftxt,1.0f,1.0f,0.0f,0.0f);
		return 0;
	}
	/**
	 * Draws a left-aligned label, prefixed with "> " when t_is is 1, and returns g_MouseIn over a
	 * box from t_dx to the x value g_Text returned, t_gap-8 tall and centred on t_dy. With t_gap
	 * 48 the box is 40 tall and starts 20 above t_dy. When t_is is neither 0 nor 1, nothing is
	 * drawn and the width becomes -t_dx.
	 */
	public final int p_TBut(float t_dx,float t_dy,String t_txt,int t_is,int t_gap){
		int t_w=0;
		if(t_is==0){
			t_w=(int)bb_agaw.g_Text(t_dx,t_dy,t_txt,0.0f,1.0f,0.0f,0.0f);
		}
		if(t_is==1){
			t_w=(int)bb_agaw.g_Text(t_dx,t_dy,"> "+t_txt,0.0f,1.0f,0.0f,0.0f);
		}
		return bb_agaw.g_MouseIn(t_dx,t_dy-(t_gap-8)/2,t_w-t_dx,(float)(t_gap-8));
	}
	/**
	 * Returns the 1-based index of the chosen entry, or -1 when nothing is chosen this frame. It
	 * also stores the entry count in g_AGAW_Levels, which p_SendScores and p_ManageOnline use as
	 * the number of boards. The rows are stacked to end at the bottom edge: three entries with gap
	 * 48 on a 720-high screen sit at 576, 624 and 672.
	 */
	public final int p_Menu_Basic(String[] t_MenuSelections){
		bb_agaw.g_AGAW_Levels=bb_std_lang.length(t_MenuSelections);
		int t_Selected=-1;
		int t_b;
		int t_n;
		bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_AGAW_MenuPos[5]+32;
		bb_agaw.g_ResetDraw();
		bb_agaw.g_AGAW_MenuPos[12]=bb_std_lang.length(t_MenuSelections);
		int t_gap=48;
		int t_y=bb_agaw.g_jscrh-bb_std_lang.length(t_MenuSelections)*t_gap;
		for(t_n=0;t_n<=bb_std_lang.length(t_MenuSelections)-1;t_n=t_n+1){
			t_b=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),t_MenuSelections[t_n],bb_agaw.g_AGAW_MenuPos[2]==t_n?1:0,t_gap);
			// Key 10 on the highlighted row counts as a click on it. Every action here needs
			// g_kdis[0] to be 0, and the end of this method clears it only when g_mdAll is 0 and
			// none of the watched keys read nonzero.
			if(bb_agaw.g_AGAW_MenuPos[2]==t_n && bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_kdis[0]==0){
				t_b=1;
			}
			t_y+=t_gap;
			// A click on a row that is not highlighted moves the highlight to that row. A click on
			// the highlighted row selects it and returns t_n+1.
			if(t_b==1 && bb_agaw.g_AGAW_MenuPos[2]!=t_n && bb_agaw.g_kdis[0]==0){
				bb_agaw.g_AGAW_MenuPos[2]=t_n;
				bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				bb_agaw.g_LockKeys();
			}
			if(t_b==1 && bb_agaw.g_AGAW_MenuPos[2]==t_n && bb_agaw.g_kdis[0]==0){
				t_Selected=t_n+1;
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				bb_agaw.g_LockKeys();
			}
		}
		// Up and down wrap around: with three entries, moving up from 0 gives -1, which the check
		// below turns into 2.
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[2]-=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[2]+=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_AGAW_MenuPos[2]<0){
			bb_agaw.g_AGAW_MenuPos[2]=bb_std_lang.length(t_MenuSelections)-1;
		}
		if(bb_agaw.g_AGAW_MenuPos[2]>bb_std_lang.length(t_MenuSelections)-1){
			bb_agaw.g_AGAW_MenuPos[2]=0;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_Alpha(0.75f);
		// The icon button and keys 11, 12 and 20 all return to menu page 1, the main list.
		if(bb_agaw.g_Button(90,64.0f,64.0f,11)!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_AGAW_MenuPos[0]=1;
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
		}
		if((bb_agaw.g_PlayKey(11,-2)!=0.0f || bb_agaw.g_PlayKey(12,-2)!=0.0f || bb_agaw.g_PlayKey(20,-2)!=0.0f) && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_AGAW_MenuPos[0]=1;
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_mdAll==0){
			if(bb_agaw.g_PlayKey(0,-2)==0.0f && bb_agaw.g_PlayKey(8,-2)==0.0f && bb_agaw.g_PlayKey(10,-2)==0.0f && bb_agaw.g_PlayKey(11,-2)==0.0f && bb_agaw.g_PlayKey(12,-2)==0.0f && bb_agaw.g_PlayKey(20,-2)==0.0f){
				bb_agaw.g_kdis[0]=0;
			}
		}
		return t_Selected;
	}
	/**
	 * Shows Start Game, Options, Credits and, when g_HasQuit is 1, Quit, with the highlight kept
	 * in MenuPos[1] and t_t as the highest index. With Quit there are four rows of 48, so the list
	 * starts 192 above the bottom; without it there are three rows and it starts 144 above. Start
	 * opens page 2, the difficulty list. Options and Credits set g_AGAW_OptCred, which p_OnUpdate
	 * routes to g_Options and g_Credits.
	 */
	public final int p_Menu_A(){
		int t_y;
		int t_b1=0;
		int t_b2=0;
		int t_b3=0;
		int t_b4=0;
		int t_t=0;
		bb_agaw.g_ResetDraw();
		t_b4=0;
		t_t=2;
		int t_gap=48;
		t_y=bb_agaw.g_jscrh-192;
		if(bb_agaw.g_HasQuit==0){
			t_y=bb_agaw.g_jscrh-144;
		}
		t_b1=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Start Game",bb_agaw.g_AGAW_MenuPos[1]==0?1:0,t_gap);
		t_y+=t_gap;
		t_b2=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Options",bb_agaw.g_AGAW_MenuPos[1]==1?1:0,t_gap);
		t_y+=t_gap;
		t_b3=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Credits",bb_agaw.g_AGAW_MenuPos[1]==2?1:0,t_gap);
		t_y+=t_gap;
		if(bb_agaw.g_HasQuit==1){
			t_t=3;
			t_b4=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Quit",bb_agaw.g_AGAW_MenuPos[1]==3?1:0,t_gap);
			t_y+=t_gap;
		}
		// A click on a row that is not highlighted only moves the highlight. Its flag is zeroed so
		// the action checks below skip it this frame.
		if(t_b1!=0 && bb_agaw.g_AGAW_MenuPos[1]!=0 && bb_agaw.g_kdis[0]==0){
			t_b1=0;
			bb_agaw.g_AGAW_MenuPos[1]=0;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b2!=0 && bb_agaw.g_AGAW_MenuPos[1]!=1 && bb_agaw.g_kdis[0]==0){
			t_b2=0;
			bb_agaw.g_AGAW_MenuPos[1]=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b3!=0 && bb_agaw.g_AGAW_MenuPos[1]!=2 && bb_agaw.g_kdis[0]==0){
			t_b3=0;
			bb_agaw.g_AGAW_MenuPos[1]=2;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b4!=0 && bb_agaw.g_AGAW_MenuPos[1]!=3 && bb_agaw.g_kdis[0]==0){
			t_b4=0;
			bb_agaw.g_AGAW_MenuPos[1]=3;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		// Unlike p_Menu_Basic, this list does not wrap; the highlight is held between 0 and t_t.
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]>0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[1]-=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]<t_t && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[1]+=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		// These key checks do not test g_kdis[0], but the action checks below do.
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==0){
			t_b1=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==1){
			t_b2=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==2){
			t_b3=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==3){
			t_b4=1;
		}
		if(bb_agaw.g_mdAll==0){
			if(bb_agaw.g_PlayKey(0,-2)==0.0f && bb_agaw.g_PlayKey(8,-2)==0.0f && bb_agaw.g_PlayKey(10,-2)==0.0f && bb_agaw.g_PlayKey(11,-2)==0.0f){
				bb_agaw.g_kdis[0]=0;
			}
		}
		if(t_b1!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_MenuPos[0]=2;
			bb_agaw.g_AGAW_MenuPos[3]=1;
		}
		if(t_b2!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=1;
			bb_agaw.g_AGAW_MenuPos[47]=128;
		}
		if(t_b3!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=2;
		}
		if(t_b4!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_std_lang.error("");
		}
		return 0;
	}
	/**
	 * Same flow as p_Menu_A with a "Name - " row added at index 1, which sets g_AGAW_OptCred to 3
	 * so p_OnUpdate runs g_EnterName. Options, Credits and Quit shift to indices 2, 3 and 4. Rows
	 * are 40 apart at size 0.75, starting 200 above the bottom with Quit (five rows) or 160 above
	 * without it.
	 */
	public final int p_Menu_A_Plus(){
		int t_y;
		int t_b1=0;
		int t_b2=0;
		int t_b3=0;
		int t_b4=0;
		int t_b5=0;
		int t_t=0;
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(0.75f,-37171.0f);
		t_b5=0;
		t_t=3;
		int t_gap=40;
		t_y=bb_agaw.g_jscrh-200;
		if(bb_agaw.g_HasQuit==0){
			t_y=bb_agaw.g_jscrh-160;
		}
		t_b1=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Start Game",bb_agaw.g_AGAW_MenuPos[1]==0?1:0,t_gap);
		t_y+=t_gap;
		t_b2=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Name - "+bb_agaw.g_MyName(),bb_agaw.g_AGAW_MenuPos[1]==1?1:0,t_gap);
		t_y+=t_gap;
		t_b3=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Options",bb_agaw.g_AGAW_MenuPos[1]==2?1:0,t_gap);
		t_y+=t_gap;
		t_b4=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Credits",bb_agaw.g_AGAW_MenuPos[1]==3?1:0,t_gap);
		t_y+=t_gap;
		if(bb_agaw.g_HasQuit==1){
			t_t=4;
			t_b5=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Quit",bb_agaw.g_AGAW_MenuPos[1]==4?1:0,t_gap);
			t_y+=t_gap;
		}
		if(t_b1!=0 && bb_agaw.g_AGAW_MenuPos[1]!=0 && bb_agaw.g_kdis[0]==0){
			t_b1=0;
			bb_agaw.g_AGAW_MenuPos[1]=0;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b2!=0 && bb_agaw.g_AGAW_MenuPos[1]!=1 && bb_agaw.g_kdis[0]==0){
			t_b2=0;
			bb_agaw.g_AGAW_MenuPos[1]=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b3!=0 && bb_agaw.g_AGAW_MenuPos[1]!=2 && bb_agaw.g_kdis[0]==0){
			t_b3=0;
			bb_agaw.g_AGAW_MenuPos[1]=2;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b4!=0 && bb_agaw.g_AGAW_MenuPos[1]!=3 && bb_agaw.g_kdis[0]==0){
			t_b4=0;
			bb_agaw.g_AGAW_MenuPos[1]=3;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b5!=0 && bb_agaw.g_AGAW_MenuPos[1]!=4 && bb_agaw.g_kdis[0]==0){
			t_b5=0;
			bb_agaw.g_AGAW_MenuPos[1]=4;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]>0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[1]-=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]<t_t && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[1]+=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==0){
			t_b1=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==1){
			t_b2=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==2){
			t_b3=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==3){
			t_b4=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==4){
			t_b5=1;
		}
		if(bb_agaw.g_mdAll==0){
			if(bb_agaw.g_PlayKey(0,-2)==0.0f && bb_agaw.g_PlayKey(8,-2)==0.0f && bb_agaw.g_PlayKey(10,-2)==0.0f && bb_agaw.g_PlayKey(11,-2)==0.0f){
				bb_agaw.g_kdis[0]=0;
			}
		}
		if(t_b1!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_MenuPos[0]=2;
			bb_agaw.g_AGAW_MenuPos[3]=1;
		}
		// Opens name entry with MenuPos[47] at 0, where Options sets it to 128.
		if(t_b2!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=3;
			bb_agaw.g_AGAW_MenuPos[47]=0;
		}
		if(t_b3!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=1;
			bb_agaw.g_AGAW_MenuPos[47]=128;
		}
		if(t_b4!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=2;
		}
		if(t_b5!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_std_lang.error("");
		}
		return 0;
	}
	/**
	 * MenuPos[10] grows by 4 per frame up to 140, and t_BarWide holds its value from before this
	 * frame's growth. The menu image is raised by 8 pixels per unit that t_BarWide is below 140.
	 * Right after loading, t_BarWide is -64, so the image starts 1632 pixels up and settles after
	 * 51 frames.
	 */
	public final int p_MainMenu(){
		bb_agaw.g_SetCLSCol(80,140,80,1.0f);
		if(bb_agaw.g_mdAll==0){
			bb_agaw.g_kdis[9]=0;
		}
		int t_BarWide=bb_agaw.g_AGAW_MenuPos[10];
		if(bb_agaw.g_AGAW_MenuPos[10]<140){
			bb_agaw.g_AGAW_MenuPos[10]+=4;
		}
		if(bb_agaw.g_AGAW_MenuPos[10]>140){
			bb_agaw.g_AGAW_MenuPos[10]=140;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(0.85f,-37171.0f);
		int t_far=-(t_BarWide-140);
		if(t_far<0){
			t_far=0;
		}
		bb_agaw.g_DrawImg(68,bb_agaw.g_jscrw/2,bb_agaw.g_jscrh/2-t_far*8,0);
		// The logo uses 120 as its limit, so it settles after 46 frames, five before the menu
		// image.
		t_far=-(t_BarWide-120);
		if(t_far<0){
			t_far=0;
		}
		bb_agaw.g_ResetDraw();
		int t_t=-1;
		// Page 2 shows the difficulty list. A choice of 1 to 3 is passed to g_Goto with mode 11,
		// the mode p_OnUpdate routes to p_GotoGame.
		if(bb_agaw.g_AGAW_MenuPos[0]==2){
			String[] t_levs=new String[3];
			t_levs[0]="Easy";
			t_levs[1]="Normal";
			t_levs[2]="Hard";
			t_t=p_Menu_Basic(t_levs);
		}
		if(t_t>-1){
			bb_agaw.g_Goto(11,t_t);
			bb_agaw.g_GuessControlMethod();
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetRot(45.0f);
		int t_span=bb_agaw.g_jscrw+bb_agaw.g_jscrh;
		bb_agaw.g_SetCol(100.0f,100.0f,0.0f,0.75f);
		// The first band is shifted by x = -2*MenuPos[5] and the second by -x, so the two bands
		// part as MenuPos[5] grows. For example, MenuPos[5] of 100 moves them 200 pixels each way.
		int t_x=-bb_agaw.g_AGAW_MenuPos[5]*2;
		bb_agaw.g_Triangle((float)(t_x-124),-128.0f,(float)(bb_agaw.g_jscrw+132+t_x),(float)(bb_agaw.g_jscrh+128),(float)(t_x-124),(float)(bb_agaw.g_jscrh+128));
		bb_agaw.g_SetCol(100.0f,50.0f,0.0f,-100.0f);
		bb_agaw.g_Triangle((float)(-128-t_x),-128.0f,(float)(bb_agaw.g_jscrw+132-t_x),-128.0f,(float)(bb_agaw.g_jscrw+132-t_x),(float)(bb_agaw.g_jscrh+128));
		bb_agaw.g_ResetDraw();
		// Page 1 shows the list that matches AllowName and pulls MenuPos[5] back by 32 per frame,
		// undoing the 32 that p_Menu_Basic adds on page 2.
		if(bb_agaw.g_AGAW_MenuPos[0]==1){
			if(bb_agaw.g_AGAW_AllowName==0){
				p_Menu_A();
			}
			if(bb_agaw.g_AGAW_AllowName==1){
				p_Menu_A_Plus();
			}
			bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_AGAW_MenuPos[5]-32;
		}
		if(bb_agaw.g_AGAW_MenuPos[5]<0){
			bb_agaw.g_AGAW_MenuPos[5]=0;
		}
		if(bb_agaw.g_AGAW_MenuPos[5]>bb_agaw.g_jscrw){
			bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_jscrw;
		}
		bb_agaw.g_ResetDraw();
		// The logo's size and height depend on orientation 0 or 1; any other value draws no logo.
		if(bb_agaw.g_AGAW_Orientation==0){
			bb_agaw.g_SetSize(0.4f,-37171.0f);
			bb_agaw.g_DrawImg(69,bb_agaw.g_jscrw/2,128-t_far*8,0);
		}
		if(bb_agaw.g_AGAW_Orientation==1){
			bb_agaw.g_SetSize(0.35f,-37171.0f);
			bb_agaw.g_DrawImg(69,bb_agaw.g_jscrw/2,160-t_far*8,0);
		}
		bb_agaw.g_SetSize(1.0f,-37171.0f);
		bb_agaw.g_DrawImg(90,(float)(bb_agaw.g_jscrw-64),48.0f,10);
		// The scoreboard's x is t_x+64 plus three screen widths. At MenuPos[5] of 0 that is 3
		// widths plus 64, and at the clamp maximum of one width it is one width plus 64.
		bb_agaw.g_Draw_Scoreboard((float)(t_x+64)+(float)(bb_agaw.g_jscrw)*3.0f,(float)(bb_agaw.g_jscrh-190),0,0);
		return 0;
	}
	/**
	 * Runs when the game mode is 1, after a game. It records g_plr[50] as the score of the played
	 * board, with board = GameType*20. Slots board to board+4 hold the top five, board+10 to
	 * board+14 hold the g_plr[52] value stored with each, and board+5 to board+9 hold the five
	 * most recent scores. It then sends scores on some games and saves.
	 */
	public final int p_GotoMenu(){
		bb_agaw.g_Goto(0,-1);
		bb_agaw.g_StopTune();
		bb_agaw.g_LockKeys();
		bb_agaw.g_AGAW_LastRank=-1;
		bb_agaw.g_AGAW_LastPlay=bb_agaw.g_AGAW_GameType;
		int t_board=bb_agaw.g_AGAW_GameType*20;
		int t_placed=-1;
		for(int t_t=0;t_t<=4;t_t=t_t+1){
			// The new score takes the first slot whose score is strictly lower, so an equal score
			// ranks below the old one. For example, the board 10,8,5,3,1 with a score of 6 gives
			// placed 2 and becomes 10,8,6,5,3. If no slot is lower, the rank stays -1.
			if(t_placed==-1 && bb_agaw.g_AGAW_Score[t_board+t_t]<bb_agaw.g_plr[50]){
				t_placed=t_t;
			}
		}
		bb_agaw.g_AGAW_LastRank=t_placed;
		if(t_placed>-1){
			for(int t_t2=4;t_t2>=t_placed+1;t_t2=t_t2+-1){
				bb_agaw.g_AGAW_Score[t_board+t_t2]=bb_agaw.g_AGAW_Score[t_t2-1+t_board];
				bb_agaw.g_AGAW_Score[t_board+t_t2+10]=bb_agaw.g_AGAW_Score[t_t2-1+t_board+10];
			}
			bb_agaw.g_AGAW_Score[t_board+t_placed]=(int)(bb_agaw.g_plr[50]);
			bb_agaw.g_AGAW_Score[t_board+t_placed+10]=(int)(bb_agaw.g_plr[52]);
		}
		// The recent list moves slots 5 to 8 into 6 to 9, dropping the oldest, and the new score
		// goes in slot 5.
		for(int t_t3=4;t_t3>=1;t_t3=t_t3+-1){
			bb_agaw.g_AGAW_Score[t_board+5+t_t3]=bb_agaw.g_AGAW_Score[t_board+4+t_t3];
		}
		bb_agaw.g_AGAW_Score[t_board+5]=(int)(bb_agaw.g_plr[50]);
		bb_agaw.g_AGAW_Set[5]=bb_agaw.g_AGAW_Set[5]+1;
		// Sends on games 1, 6, 11 and so on of the g_AGAW_Set[5] count, or whenever the score
		// reaches the top slot.
		if((bb_agaw.g_AGAW_Set[5]) % 5==1 || t_placed==0){
			p_SendScores(0);
		}
		bb_agaw.g_Save();
		return 0;
	}
	public final int p_Game(){
		bb_agaw.g_SetCLSCol(0,0,0,1.0f);
		bb_agaw.g_SetScrollSpeed(12.0f,-3717.0f);
		// The zoom g_plr[210] moves one eighth of the way toward the target g_plr[211] each frame.
		// On the first frame after p_GotoGame, 0.1 toward 1.0 gives 0.2125.
		bb_agaw.g_plr[210]=bb_agaw.g_plr[210]-(bb_agaw.g_plr[210]-bb_agaw.g_plr[211])/8.0f;
		bb_agaw.g_DoStars(-0.5f,0.0f,1,0.3f,0.8f);
		bb_agaw.g_aimx=0.0f;
		bb_agaw.g_aimy=0.0f;
		float t_z=bb_agaw.g_plr[210]*3.0f;
		int t_n;
		int t_e;
		float t_fz;
		int t_i=0;
		// Draw and age the three projectile trails
		for(t_n=0;t_n<=2;t_n=t_n+1){
			if(t_n==0){
				bb_agaw.g_SetCol(255.0f,100.0f,100.0f,-100.0f);
			}
			if(t_n==1){
				bb_agaw.g_SetCol(100.0f,255.0f,100.0f,-100.0f);
			}
			if(t_n==2){
				bb_agaw.g_SetCol(100.0f,180.0f,255.0f,-100.0f);
			}
			// Point e is drawn with alpha e/100 and a side of (100-e)/5+2, from 21.8 at e=1 to 2.4
			// at e=98. Points within 2 units of the block's slot 0 are skipped, which hides the
			// launch fill until the projectile has moved. Each slot then takes its neighbour's
			// value, so the head at 99 moves toward slot 0 by one slot per frame, and slot 0 keeps
			// the launch point.
			for(t_e=1;t_e<=98;t_e=t_e+1){
				bb_agaw.g_Alpha((float)(t_e)/100.0f);
				t_fz=(float)(100-t_e)/5.0f+2.0f;
				if(bb_math.g_Abs2(m_TrailX[t_n*100+t_e]-m_TrailX[t_n*100])>2.0f || bb_math.g_Abs2(m_TrailY[t_n*100+t_e]-m_TrailY[t_n*100])>2.0f){
					bb_agaw.g_Rect(m_TrailX[t_n*100+t_e]-bb_agaw.g_scrx-t_fz/2.0f,m_TrailY[t_n*100+t_e]-bb_agaw.g_scry-t_fz/2.0f,t_fz,t_fz,0.0f,0.0f);
				}
				m_TrailX[t_n*100+t_e]=m_TrailX[t_n*100+t_e+1];
				m_TrailY[t_n*100+t_e]=m_TrailY[t_n*100+t_e+1];
			}
		}
		bb_agaw.g_ResetDraw();
		// g_plr[209] takes last frame's count of live enemies, and g_plr[208] is reset so this
		// frame counts them again.
		bb_agaw.g_plr[209]=bb_agaw.g_plr[208];
		bb_agaw.g_plr[208]=0.0f;
		int t_s=0;
		int t_d=0;
		float t_dx=.0f;
		float t_dy=.0f;
		float t_wx=.0f;
		float t_wy=.0f;
		int t_e2=0;
		float t_dist=.0f;
		float t_ang=.0f;
		// In each record, slot t_i is the state (0 free, 1 the launcher, 2 an enemy), t_i+1 the
		// angle in degrees, t_i+5 the speed, t_i+8 the animation phase and t_i+9 a flash timer.
		// Every record sits at radius (g_plr[201]+64)*zoom. With radius 650 and zoom 0.25, angle 0
		// lies 178.5 units straight up.
		for(t_n=0;t_n<=16;t_n=t_n+1){
			t_i=t_n*10;
			t_dx=-(float)Math.sin((double)(bb_agaw.g_plr[t_i+1]*bb_std_lang.D2R))*((bb_agaw.g_plr[201]+64.0f)*bb_agaw.g_plr[210])-bb_agaw.g_scrx;
			t_dy=-(float)Math.cos((double)(bb_agaw.g_plr[t_i+1]*bb_std_lang.D2R))*((bb_agaw.g_plr[201]+64.0f)*bb_agaw.g_plr[210])-bb_agaw.g_scry;
			// A free record spawns an enemy while the count is below the cap g_plr[207], and the
			// count rises as it spawns. Caps of 0.5, 1.5 and 3.5 allow 1, 2 and 4 live enemies.
			// Spawned enemies start between 130 and 230 degrees, at 0.6 to 0.8 times the speed
			// factor g_plr[307].
			if(bb_agaw.g_plr[t_i]==0.0f && bb_agaw.g_plr[209]<bb_agaw.g_plr[207]){
				bb_agaw.g_plr[209]+=1.0f;
				bb_agaw.g_plr[t_i]=2.0f;
				bb_agaw.g_plr[t_i+1]=bb_agaw.g_Rand(130.0f,230.0f);
				bb_agaw.g_plr[t_i+5]=bb_random.g_Rnd2(0.6f,0.8f)*bb_agaw.g_plr[307];
			}
			if(bb_agaw.g_plr[t_i]==2.0f){
				// The sign of g_WhichWayDoIGo against the launcher angle g_plr[1] picks the
				// direction of travel, at speed*0.15 degrees per frame. A magnitude below 2 ends
				// the game.
				t_d=bb_agaw.g_WhichWayDoIGo(bb_agaw.g_plr[t_i+1],bb_agaw.g_plr[1],0,359);
				if(bb_math.g_Abs(t_d)<2){
					bb_agaw.g_EndGame(0);
					bb_agaw.g_StopTune();
				}
				if(t_d<0){
					bb_agaw.g_plr[t_i+1]=bb_agaw.g_plr[t_i+1]-bb_agaw.g_plr[t_i+5]*0.15f;
				}
				if(t_d>0){
					bb_agaw.g_plr[t_i+1]=bb_agaw.g_plr[t_i+1]+bb_agaw.g_plr[t_i+5]*0.15f;
				}
				// The phase advances 0.05 to 0.15 per frame, wrapping at 6, so the frame is 7 to
				// 12. While the flash timer is positive, 7 is added, giving 14 to 19. Rnd2(0,50)<2
				// restarts the timer at 8 to 16 on about 4 percent of frames.
				bb_agaw.g_plr[t_i+8]=(bb_agaw.g_plr[t_i+8]+bb_random.g_Rnd2(0.05f,0.15f)) % 6.0f;
				if(bb_random.g_Rnd2(0.0f,50.0f)<2.0f){
					bb_agaw.g_plr[t_i+9]=bb_random.g_Rnd2(8.0f,16.0f);
				}
				bb_agaw.g_plr[208]=bb_agaw.g_plr[208]+1.0f;
				t_s=(int)(bb_agaw.g_plr[t_i+8])+7;
				bb_agaw.g_plr[t_i+9]=bb_agaw.g_plr[t_i+9]-1.0f;
				if(bb_agaw.g_plr[t_i+9]>0.0f){
					t_s+=7;
				}
				bb_agaw.g_SetRot(bb_agaw.g_plr[t_i+1]);
				bb_agaw.g_SetSize(bb_agaw.g_plr[210]*2.0f,-37171.0f);
				if(t_d>0){
					bb_agaw.g_SetSize(-bb_agaw.g_plr[210]*2.0f,bb_agaw.g_plr[210]*2.0f);
				}
				if(bb_agaw.g_plr[t_i]==2.0f){
					bb_agaw.g_DrawImg(1,t_dx,t_dy,t_s);
				}
			}
			// The launcher draws a base with frame 0 at its angle and a barrel with frame 1 turned
			// by the aim g_plr[t_i+6]. The barrel is stretched by power*0.01*z*2, so power 50 at
			// zoom 0.25 gives 0.75.
			if(bb_agaw.g_plr[t_i]==1.0f){
				if(t_n==0){
					bb_agaw.g_plr[308]=bb_agaw.g_scrx+t_dx;
					bb_agaw.g_plr[309]=bb_agaw.g_scry+t_dy;
					bb_agaw.g_plr[308]=0.0f;
					bb_agaw.g_plr[309]=0.0f;
				}
				bb_agaw.g_SetSize(bb_agaw.g_plr[210]*2.0f,-37171.0f);
				bb_agaw.g_AGAW_DrawStyle[6]=bb_agaw.g_plr[t_i+1];
				bb_agaw.g_DrawImg(1,t_dx,t_dy,0);
				bb_agaw.g_SetSize(t_z,bb_agaw.g_plr[t_i+5]*0.01f*t_z*2.0f);
				bb_agaw.g_AGAW_DrawStyle[6]=bb_agaw.g_plr[t_i+6]+bb_agaw.g_plr[t_i+1];
				bb_agaw.g_DrawImg(1,t_dx,t_dy,1);
				bb_agaw.g_SetSize(bb_agaw.g_plr[210],-37171.0f);
			}
		}
		// Projectile n uses slots 400+n*10: 400 is frames left (120 at launch), 401 the angle, 402
		// the radius from the centre, 403 the angular drift, 404 the radial speed, 405 the drawn
		// heading, and 408 and 409 the position divided by 4.
		for(t_n=0;t_n<=2;t_n=t_n+1){
			if(bb_agaw.g_plr[t_n*10+400]>0.0f){
				bb_agaw.g_plr[t_n*10+400]-=1.0f;
				if(bb_agaw.g_plr[t_n*10+400]<1.0f){
					bb_agaw.g_plr[t_n*10+400]=0.0f;
				}
				bb_agaw.g_plr[t_n*10+405]=(float)(Math.atan2((double)(-bb_agaw.g_plr[t_n*10+403]),(double)(-bb_agaw.g_plr[t_n*10+404]))*bb_std_lang.R2D);
				bb_agaw.g_SetRot(bb_agaw.g_plr[t_n*10+405]);
				bb_agaw.g_plr[211]=0.1f;
				t_dist=bb_agaw.g_plr[t_n*10+402]-bb_agaw.g_plr[201];
				bb_agaw.g_plr[211]=1.5f;
				// The zoom target falls as the projectile climbs: 1.5 - dist/500 above 32 units,
				// with a floor of 0.1. For example, 500 units up gives 0.5.
				if(t_dist>32.0f){
					bb_agaw.g_plr[211]=1.5f-(t_dist/500.0f);
				}
				if(bb_agaw.g_plr[211]<0.1f){
					bb_agaw.g_plr[211]=0.1f;
				}
				t_wx=-(float)Math.sin((double)(bb_agaw.g_plr[t_n*10+401]*bb_std_lang.D2R))*(bb_agaw.g_plr[t_n*10+402]*bb_agaw.g_plr[210])-bb_agaw.g_scrx;
				t_wy=-(float)Math.cos((double)(bb_agaw.g_plr[t_n*10+401]*bb_std_lang.D2R))*(bb_agaw.g_plr[t_n*10+402]*bb_agaw.g_plr[210])-bb_agaw.g_scry;
				// Each frame the angle moves by drift/32, the radial speed drops by gravity
				// g_plr[202]/1.5, and the radius grows by the speed. With power 50 and gravity 1.0
				// the launch speed is 33.33, falling 0.667 per frame. Launched at radius 698, the
				// projectile passes below 650 on frame 101, within its 120-frame life.
				bb_agaw.g_plr[t_n*10+401]=bb_agaw.g_plr[t_n*10+401]+bb_agaw.g_plr[t_n*10+403]/32.0f;
				bb_agaw.g_plr[t_n*10+404]=bb_agaw.g_plr[t_n*10+404]-bb_agaw.g_plr[202]/1.5f;
				bb_agaw.g_plr[t_n*10+402]=bb_agaw.g_plr[t_n*10+402]+bb_agaw.g_plr[t_n*10+404];
				t_dx=-(float)Math.sin((double)(bb_agaw.g_plr[t_n*10+401]*bb_std_lang.D2R))*(bb_agaw.g_plr[t_n*10+402]*bb_agaw.g_plr[210])-bb_agaw.g_scrx;
				t_dy=-(float)Math.cos((double)(bb_agaw.g_plr[t_n*10+401]*bb_std_lang.D2R))*(bb_agaw.g_plr[t_n*10+402]*bb_agaw.g_plr[210])-bb_agaw.g_scry;
				bb_agaw.g_plr[t_n*10+408]=(bb_agaw.g_scrx+t_dx)/4.0f;
				bb_agaw.g_plr[t_n*10+409]=(bb_agaw.g_scry+t_dy)/4.0f;
				// The heading points from the position before this frame's move to the new one.
				bb_agaw.g_plr[t_n*10+405]=(float)(Math.atan2((double)(t_wx-t_dx),(double)(t_wy-t_dy))*bb_std_lang.R2D);
				// Projectile has fallen back below the planet surface
				if(bb_agaw.g_plr[t_n*10+402]<bb_agaw.g_plr[201] && bb_agaw.g_plr[t_n*10+400]>0.0f){
					// Thirty-three particles are thrown, with the colour pair chosen by
					// projectile: 1-2, 3-4 or 5-6.
					for(t_e2=0;t_e2<=32;t_e2=t_e2+1){
						int t_c2=(int)bb_agaw.g_Rand(1.0f,2.0f);
						if(t_n==1){
							t_c2=(int)bb_agaw.g_Rand(3.0f,4.0f);
						}
						if(t_n==2){
							t_c2=(int)bb_agaw.g_Rand(5.0f,6.0f);
						}
						bb_agaw.g_ThrowParticle(t_dx+bb_agaw.g_scrx,t_dy+bb_agaw.g_scry,4,t_c2,180.0f-bb_agaw.g_plr[t_n*10+405]+bb_random.g_Rnd2(-25.0f,25.0f),bb_random.g_Rnd2(0.5f,1.5f));
						if((int)bb_agaw.g_Rand(0.0f,20.0f)==0){
							bb_agaw.g_ThrowParticle(t_dx+bb_agaw.g_scrx,t_dy+bb_agaw.g_scry,1,t_c2,180.0f-bb_agaw.g_plr[t_n*10+405]+bb_random.g_Rnd2(-25.0f,25.0f),bb_random.g_Rnd2(0.5f,1.5f));
						}
					}
					if(bb_agaw.g_AGAW_EndofGame==0){
						bb_agaw.g_PlaySFX(2,bb_random.g_Rnd2(0.6f,1.4f),0.5f,0.0f);
					}
					// Every enemy within 7 degrees of the impact angle is removed and scores
					// (7-|gap|)*10, so a gap of 3 gives 40. Each kill raises the enemy speed
					// factor by 0.08 and the spawn cap by GameType*3/16, which is 0.375 for type
					// 2.
					for(t_e2=0;t_e2<=16;t_e2=t_e2+1){
						if(bb_agaw.g_plr[t_e2*10]==2.0f){
							float t_gap=bb_agaw.g_WhichWayDoIGo(bb_agaw.g_plr[t_e2*10+1],bb_agaw.g_plr[t_n*10+401],0,359);
							if(bb_math.g_Abs2(t_gap)<7.0f){
								if(bb_agaw.g_AGAW_EndofGame==0){
									bb_agaw.g_PlaySFX(3,bb_random.g_Rnd2(0.6f,1.4f),1.0f,0.0f);
								}
								bb_agaw.g_Gimme((int)((7.0f-bb_math.g_Abs2(t_gap))*10.0f),t_dx,t_dy,1);
								bb_agaw.g_plr[t_e2*10]=0.0f;
								bb_agaw.g_plr[307]=bb_agaw.g_plr[307]+0.08f;
								bb_agaw.g_plr[207]=bb_agaw.g_plr[207]+(float)(bb_agaw.g_AGAW_GameType)*3.0f/16.0f;
							}
						}
					}
					bb_agaw.g_plr[t_n*10+400]=0.0f;
				}
				// The camera follows the quarter-scaled projectile position. Slot 99 of the trail
				// block receives the new head.
				bb_agaw.g_plr[308]=bb_agaw.g_plr[t_n*10+408];
				bb_agaw.g_plr[309]=bb_agaw.g_plr[t_n*10+409];
				t_dx=-(float)Math.sin((double)(bb_agaw.g_plr[t_n*10+401]*bb_std_lang.D2R))*(bb_agaw.g_plr[t_n*10+402]*bb_agaw.g_plr[210])-bb_agaw.g_scrx;
				t_dy=-(float)Math.cos((double)(bb_agaw.g_plr[t_n*10+401]*bb_std_lang.D2R))*(bb_agaw.g_plr[t_n*10+402]*bb_agaw.g_plr[210])-bb_agaw.g_scry;
				m_TrailX[t_n*100+99]=bb_agaw.g_scrx+t_dx;
				m_TrailY[t_n*100+99]=bb_agaw.g_scry+t_dy;
				bb_agaw.g_SetRot(bb_agaw.g_plr[t_n*10+405]);
				bb_agaw.g_SetSize(1.5f*bb_agaw.g_plr[210],-37171.0f);
				bb_agaw.g_DrawImg(1,t_dx,t_dy,4);
			}
		}
		bb_agaw.g_aimx=bb_agaw.g_plr[308]-(float)(bb_agaw.g_jscrw/2);
		bb_agaw.g_aimy=bb_agaw.g_plr[309]-(float)(bb_agaw.g_jscrh/2);
		bb_agaw.g_plr[5]=50.0f;
		if(bb_agaw.g_plr[5]<25.0f){
			bb_agaw.g_plr[5]=25.0f;
		}
		if(bb_agaw.g_plr[5]>100.0f){
			bb_agaw.g_plr[5]=100.0f;
		}
		// The aim g_plr[6] moves by the horizontal control each frame and is clamped to plus or
		// minus 90 degrees.
		bb_agaw.g_plr[6]=bb_agaw.g_plr[6]-bb_agaw.g_ControlX(-1,0)*1.0f;
		if(bb_agaw.g_plr[6]<-90.0f){
			bb_agaw.g_plr[6]=-90.0f;
		}
		if(bb_agaw.g_plr[6]>90.0f){
			bb_agaw.g_plr[6]=90.0f;
		}
		// g_kdis[10] is cleared only while key 10 is up. A press launches into the first free
		// projectile slot and then sets the flag, so one press fires once.
		if(bb_agaw.g_PlayKey(10,-2)==0.0f){
			bb_agaw.g_kdis[10]=0;
		}
		for(t_n=0;t_n<=2;t_n=t_n+1){
			if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_kdis[10]==0){
				if(bb_agaw.g_plr[t_n*10+400]==0.0f && bb_agaw.g_AGAW_EndofGame==0){
					bb_agaw.g_kdis[10]=1;
					bb_agaw.g_plr[t_n*10+400]=120.0f;
					// The projectile leaves from the launcher angle at 48 units above the surface,
					// with drift equal to the aim and radial speed of power/1.5. The whole trail
					// block is then filled with the launch point.
					bb_agaw.g_plr[t_n*10+401]=bb_agaw.g_plr[1];
					bb_agaw.g_plr[t_n*10+402]=bb_agaw.g_plr[201]+48.0f;
					bb_agaw.g_plr[t_n*10+403]=bb_agaw.g_plr[6];
					bb_agaw.g_plr[t_n*10+404]=bb_agaw.g_plr[5]/1.5f;
					if(bb_agaw.g_AGAW_EndofGame==0){
						bb_agaw.g_PlaySFX(1,bb_random.g_Rnd2(0.5f,1.5f),1.0f,0.0f);
					}
					t_dx=-(float)Math.sin((double)(bb_agaw.g_plr[t_n*10+401]*bb_std_lang.D2R))*(bb_agaw.g_plr[t_n*10+402]*bb_agaw.g_plr[210])-bb_agaw.g_scrx;
					t_dy=-(float)Math.cos((double)(bb_agaw.g_plr[t_n*10+401]*bb_std_lang.D2R))*(bb_agaw.g_plr[t_n*10+402]*bb_agaw.g_plr[210])-bb_agaw.g_scry;
					for(t_e2=0;t_e2<=99;t_e2=t_e2+1){
						m_TrailX[t_n*100+t_e2]=bb_agaw.g_scrx+t_dx;
						m_TrailY[t_n*100+t_e2]=bb_agaw.g_scry+t_dy;
					}
				}
			}
		}
		if(bb_agaw.g_plr[400]==0.0f && bb_agaw.g_plr[1]==-3717.0f){
			if(bb_agaw.g_PlayKey(11,-2)==0.0f){
				bb_agaw.g_plr[211]=bb_agaw.g_plr[211]+0.05f;
			}
			if(bb_agaw.g_PlayKey(11,-2)!=0.0f){
				bb_agaw.g_plr[211]=bb_agaw.g_plr[211]-0.05f;
				bb_agaw.g_plr[218]=bb_agaw.g_scrx-(bb_agaw.g_scrx-(float)(0-bb_agaw.g_jscrw/2))/14.0f;
				bb_agaw.g_plr[219]=bb_agaw.g_scry-(bb_agaw.g_scry-(float)(0-bb_agaw.g_jscrh/2))/14.0f;
				bb_agaw.g_aimx=bb_agaw.g_plr[218];
				bb_agaw.g_aimy=bb_agaw.g_plr[219];
			}
		}
		// Holds the zoom target between 0.1 and 1.5.
		if(bb_agaw.g_plr[211]<0.1f){
			bb_agaw.g_plr[211]=0.1f;
		}
		if(bb_agaw.g_plr[211]>1.5f){
			bb_agaw.g_plr[211]=1.5f;
		}
		// Planet surface ring
		for(t_ang=0.0f;t_ang<=360.0f;t_ang=t_ang+1.0f){
			bb_agaw.g_AGAW_DrawStyle[6]=t_ang;
			// The ring is drawn 361 times, from 0 to 360 inclusive, with frames 42 to 48 cycling
			// by angle modulo 7.
			t_dx=-(float)Math.sin((double)(bb_std_lang.D2R*t_ang))*(bb_agaw.g_plr[201]*bb_agaw.g_plr[210])-bb_agaw.g_scrx;
			t_dy=-(float)Math.cos((double)(bb_std_lang.D2R*t_ang))*(bb_agaw.g_plr[201]*bb_agaw.g_plr[210])-bb_agaw.g_scry;
			bb_agaw.g_plr[8]=bb_agaw.g_scrx+t_dx;
			bb_agaw.g_plr[9]=bb_agaw.g_scry+t_dy;
			bb_agaw.g_DrawImg(1,t_dx,t_dy,(int)(42.0f+t_ang % 7.0f));
		}
		bb_agaw.g_ResetDraw();
		// The planet image is scaled by radius/512 times zoom; 650/512*0.25 is about 0.317.
		bb_agaw.g_SetSize(bb_agaw.g_plr[201]/512.0f*bb_agaw.g_plr[210],-37171.0f);
		bb_agaw.g_DrawImg(68,-bb_agaw.g_scrx,-bb_agaw.g_scry,2);
		// Both the zoom and its target end each frame at 0.25, which is where the next frame's
		// easing starts.
		bb_agaw.g_plr[210]=0.25f;
		bb_agaw.g_plr[211]=0.25f;
		bb_agaw.g_ShowScores(1,1,0,0,0,0);
		return 0;
	}
	/**
	 * Resets the world for a new game and then selects mode 10, which p_OnUpdate routes to p_Game.
	 * The enemy cap is 0.5, or 1.5 for game type 2 and 3.5 for type 3. Record 0 becomes the
	 * launcher, at -30 to 30 degrees with an aim of -30 to 30 and power 50. The remaining world
	 * values are reset: radius, gravity between 0.95 and 1.15, the enemy speed factor and the zoom
	 * easing from 0.1 toward 1.0.
	 */
	public final int p_GotoGame(){
		int t_n=0;
		bb_agaw.g_FlushGame(1,1,1);
		bb_agaw.g_plr[207]=0.5f;
		if(bb_agaw.g_AGAW_GameType==2){
			bb_agaw.g_plr[207]=1.5f;
		}
		if(bb_agaw.g_AGAW_GameType==3){
			bb_agaw.g_plr[207]=3.5f;
		}
		bb_agaw.g_plr[208]=0.0f;
		for(t_n=0;t_n<=400;t_n=t_n+1){
			m_TrailX[t_n]=-37171.0f;
			m_TrailY[t_n]=-37171.0f;
		}
		for(t_n=0;t_n<=16;t_n=t_n+1){
			bb_agaw.g_plr[t_n*10]=0.0f;
		}
		for(t_n=0;t_n<=0;t_n=t_n+1){
			bb_agaw.g_plr[t_n*10+1]=bb_agaw.g_Rand(-30.0f,30.0f);
			bb_agaw.g_plr[t_n*10+7]=1.0f;
			bb_agaw.g_plr[t_n*10+5]=50.0f;
			bb_agaw.g_plr[t_n*10+6]=bb_random.g_Rnd2(-30.0f,30.0f);
			bb_agaw.g_plr[t_n*10]=1.0f;
		}
		bb_agaw.g_plr[201]=bb_agaw.g_Rand(600.0f,800.0f);
		bb_agaw.g_plr[201]=650.0f;
		bb_agaw.g_plr[202]=bb_random.g_Rnd2(0.95f,1.15f);
		bb_agaw.g_plr[205]=0.0f;
		bb_agaw.g_plr[206]=1.0f;
		bb_agaw.g_plr[307]=1.0f;
		bb_agaw.g_plr[210]=0.1f;
		bb_agaw.g_plr[211]=1.0f;
		bb_agaw.g_PlayTune("Retaliation",1);
		bb_agaw.g_Goto(10,-1);
		return 0;
	}
	/**
	 * Each frame updates the world and then runs the loading screen while the loader is above 0.
	 * Once it is 0, the frame dispatches by game mode when no option, credit or name screen is
	 * open. Mode 0 is the menu, 1 records the score, 10 is the game frame and 11 sets up a game.
	 * Buffering, any forced score send and async events come last.
	 */
	public final int p_OnUpdate(){
		bb_agaw.g_Sprtup=0;
		bb_agaw.g_ResetDraw();
		bb_agaw.g_UpdateWorld();
		if(bb_agaw.g_AGAW_Loader>0){
			p_LoadScreen();
		}
		if(bb_agaw.g_AGAW_Loader==0){
			// Any mode other than 0 pins the menu bar at -64, so the menu slides in again on
			// return.
			if(bb_agaw.g_AGAW_GameMode!=0){
				bb_agaw.g_AGAW_MenuPos[10]=-64;
			}
			if(bb_agaw.g_AGAW_OptCred==0){
				int t_mode=bb_agaw.g_AGAW_GameMode;
				if(t_mode==0){
					p_MainMenu();
				}else{
					if(t_mode==1){
						p_GotoMenu();
					}else{
						if(t_mode==10){
							// Pause is forced off at the end of a game so the game frame keeps
							// running during the game-over display.
							if(bb_agaw.g_AGAW_EndofGame>0){
								bb_agaw.g_AGAW_Paused=0;
							}
							if(bb_agaw.g_AGAW_Paused==0){
								p_Game();
							}
							bb_agaw.g_InGame();
						}else{
							if(t_mode==11){
								p_GotoGame();
							}
						}
					}
				}
				if(bb_agaw.g_AGAW_EndofGame>0){
					bb_agaw.g_GameOver();
				}
			}
			if(bb_agaw.g_AGAW_OptCred==1){
				bb_agaw.g_Options();
			}
			if(bb_agaw.g_AGAW_OptCred==2){
				bb_agaw.g_Credits();
			}
			if(bb_agaw.g_AGAW_OptCred==3){
				bb_agaw.g_EnterName();
			}
		}
		bb_agaw.g_Buffer();
		// The can-send flag is set before the call because p_SendScores refuses to send while it
		// is 0.
		if(bb_agaw.g_AGAW_ForceSend==1){
			bb_agaw.g_AGAW_CanSend=1;
			p_SendScores(0);
			bb_agaw.g_AGAW_ForceSend=0;
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		return 0;
	}
	/**
	 * Fills the online board from a reply split on "{", where field 0 must be "OnlineScores". Each
	 * level takes 22 fields and each of its five entries takes 4, starting at field b*22+n*4+1,
	 * with the name next and the score after that. For example, level 1, entry 2 starts at 31,
	 * reads its name from 32 and score from 33, and stores them at slot 42. Missing fields give 0
	 * and "", and a score that is not a number gives 0.
	 */
	public final int p_ManageOnline(String t_ftxt){
		bb_agaw.g_AGAW_CanSend=1;
		bb_agaw.g_AGAW_OnlineBoard=1;
		int t_u=0;
		int t_i=0;
		String[] t_bit=bb_std_lang.split(t_ftxt,"{");
		if(t_bit[0].compareTo("OnlineScores")!=0){
			bb_agaw.g_AGAW_OnlineBoard=0;
		}else{
			for(int t_b=0;t_b<=bb_agaw.g_AGAW_Levels-1;t_b=t_b+1){
				for(int t_n=0;t_n<=4;t_n=t_n+1){
					t_i=t_b*22+t_n*4+1;
					t_u=(t_b+1)*20+t_n;
					if(t_i+2>=t_bit.length){
						bb_agaw.g_AGAW_OnScore[t_u]=0;
						bb_agaw.g_AGAW_OnName[t_u]="";
						continue;
					}
					if(t_bit[t_i+2].compareTo("")!=0){
						try{
							bb_agaw.g_AGAW_OnScore[t_u]=Integer.parseInt(t_bit[t_i+2].trim());
						}catch(NumberFormatException t_ex){
							bb_agaw.g_AGAW_OnScore[t_u]=0;
						}
					}
					if(t_bit[t_i+2].compareTo("")==0){
						bb_agaw.g_AGAW_OnScore[t_u]=0;
					}
					bb_agaw.g_AGAW_OnName[t_u]=t_bit[t_i+1];
				}
			}
		}
		return 0;
	}
	/**
	 * Only the request this object last sent sets the web queue and received text. Any completed
	 * request re-enables sending, and a reply starting with "OnlineScores" is parsed into the
	 * online board.
	 */
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		String t_out="";
		if(t_req==m_get_req){
			bb_agaw.g_AGAW_WebQueue=2;
			bb_agaw.g_AGAW_WebReceived=t_req.p_ResponseText();
		}
		bb_agaw.g_AGAW_CanSend=1;
		t_out=t_req.p_ResponseText();
		if(bb_agaw.g_Left(t_out,12).compareTo("OnlineScores")==0){
			p_ManageOnline(t_out);
		}
	}
}
