/*
 * Draws and handles touch for the in-game heads-up display: round action buttons in the
 * bottom-right corner, a health bar with a score box, and a row of three heart icons. getInstance
 * lazily creates one shared instance. load must run before reset and paint, because it loads the
 * sprite sheets, builds the hearts and buttons, and reads the health-bar and score rectangles that
 * those methods use. update advances the power-up cooldown counter, and paint turns that counter
 * into the filling effect on the power-up button. Touches on buttons go through per-button press
 * and release methods backed by the multi-touch tracker, while the generic pointer methods forward
 * to the joystick.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.joystick.JoyStick;
import com.garlevel.mousemultitouch.MouseActionOnMultiTouch;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

/**
 * The inner classes read this object's gtUnitCoinBox, pos and paintObj fields, so a ButtonFrame
 * can only be built once load has created gtUnitCoinBox.
 */
public class MenuGamePlayHud {

	/**
	 * A coin-priced card drawn from gtUnitCoinBox frames. Frame 0 is the enabled background and
	 * frame 1 the disabled one; framesAllise[0] and framesAllise[1] are the enabled and disabled
	 * icons. costAllise is printed centred in collision rectangle 0. update enables or disables
	 * the card against the player's coin total, and paintFillingButtonNotBlink draws a cooldown
	 * fill, then a repeating zoom-and-fade pulse once the card is ready.
	 */
	public class ButtonFrame {
	

		/**
		 * Number of update calls that counterblowingWaitTime must exceed before a pulse is drawn;
		 * update counts it up only while the card is affordable.
		 */
		public static final int waitTimeBlowing = 100;

		private boolean isVisible = true;

		public boolean isVisible() {
			return isVisible;
		}

		private boolean isEnable = true;

		public boolean isEnable() {
			return isEnable;
		}

		public void setEnable(boolean isEnable) {
			 
			this.isEnable = isEnable;
		}

		
		/**
		 * width and height come from frame 0 of the coin-box sheet at construction, so every card
		 * has the same size.
		 */
		private final int x, y, width, height;
		private byte[] framesAllise;
		private int costAllise;
		private int alliseType;
		private boolean isDiactiveButton;
		private int counterBlink;
		private Effect effectBlowing;
		private Effect effect1stBlowing;
		private int counterblowingWaitTime;

		private boolean isBlow1stTime = false;
		
		/**
		 * Current scale and alpha of the pulse. They return to 1, 1 and 255 each time the scale
		 * passes ZOOM_ICON_LIMIT.
		 */
		private float xScaleValue = 1.0f;
		private float yScaleValue = 1.0f;
		private int counterAlpha = 255;

		public int getX() {
			return x;
		}

		/**
		 * Shifts the top edge down by the Y offset of the disabled-icon frame. getHeight subtracts
		 * the same amount, so the reported rectangle keeps its bottom at y + height.
		 */
		public int getY() {
			return y + MenuGamePlayHud.this.gtUnitCoinBox.getFrameY(framesAllise[1]);
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {

			return height - MenuGamePlayHud.this.gtUnitCoinBox.getFrameY(framesAllise[1]);
		}

		public ButtonFrame(int x, int y,int costAllise, int costEnemieFrameId, byte[] framesAllise, int alliseType) {

			this.x = x;
			this.y = y;
			isDiactiveButton = true;
			this.width = gtUnitCoinBox.getFrameWidth(0);
			this.height =gtUnitCoinBox.getFrameHeight(0);

			this.framesAllise = framesAllise;
			this.costAllise = costAllise;
			this.alliseType = alliseType;
			// Fills the outer object's shared pos array with this frame's text rectangle. The
			// offsets are computed from it right away, so a later card overwriting pos does not
			// change this card.
			MenuGamePlayHud.this.gtUnitCoinBox.getCollisionRect(0, pos, 0);
			
			// Effect creation failures are printed and leave the matching field null.
			try {
			effect1stBlowing = PrinceTheWarriorEngine.getEffectGroupCoin().createEffect(3);
			effect1stBlowing.reset();
			effectBlowing = PrinceTheWarriorEngine.getEffectGroupCoin().createEffect(1);
			effectBlowing.reset();
			}catch (Exception e) {
				e.printStackTrace();
			}
			Constant.GFONT_MAIN.setColor(4);
			// Centre of the rectangle minus half the text size, relative to the card origin. For
			// pos = {10, 20, 40, 16} and text 8 high, strHeight = 20 + 8 - 4 = 24.
			strHeight = pos[1] + (pos[3] >> 1) -
					(Constant.GFONT_MAIN.getStringHeight(""+costAllise) >> 1);
			strWidth = pos[0] + (pos[2]>> 1)
			- (Constant.GFONT_MAIN.getStringWidth(""+costAllise) >> 1);

		}

		/**
		 * strHeight holds the text's y offset and strWidth its x offset; paint adds them to y and
		 * x.
		 */
		private int strHeight;
		private int strWidth;

		/**
		 * Only clears the pulse state and pressed flag; isEnable and isBlow1stTime keep their
		 * values.
		 */
		public void reset() {
			counterAlpha = 255;
			isDiactiveButton = true;
			counterblowingWaitTime = 0;
			xScaleValue = 1.0f;
			yScaleValue = 1.0f;

		}

		/**
		 * Draws three layers in order: background, cost text, icon. Enabled uses frame 0 and font
		 * colour 4; disabled uses frame 1 and colour 5. The text is always drawn with paintObj,
		 * not p.
		 */
		public void paint(Canvas g, Paint p) {
			if (isVisible) {
				if (isEnable) {
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrame(g, 0, x, y, 0, p);
					
					Constant.GFONT_MAIN.setColor(4);
					Constant.GFONT_MAIN.drawString(g, ""+costAllise, x +strWidth ,  y +strHeight , 0,
							MenuGamePlayHud.this.paintObj);
					
					
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrame(g, framesAllise[0], x, y, 0, p);
				} else {
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrame(g, 1, x, y, 0, p);
					Constant.GFONT_MAIN.setColor(5);
					Constant.GFONT_MAIN.drawString(g, ""+costAllise, x +strWidth ,  y +strHeight , 0,
							MenuGamePlayHud.this.paintObj);
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrame(g, framesAllise[1], x, y, 0, p);
				}
			}
		}
		
		/**
		 * Same layering as paint, but through the alpha-aware draw calls, so the paint's alpha
		 * applies to the frames.
		 */
		public void paintWithAlpha(Canvas g, Paint p) {
			if (isVisible) {
				if (isEnable) {
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, 0, x, y, 0, p);
					
					Constant.GFONT_MAIN.setColor(4);
					Constant.GFONT_MAIN.drawStringWithAlpha(g, ""+costAllise, x +strWidth ,  y +strHeight , 0,
							MenuGamePlayHud.this.paintObj);
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, framesAllise[0], x, y, 0,
							p);
				} else {
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, 1, x, y, 0, p);
					
					Constant.GFONT_MAIN.setColor(5);
					Constant.GFONT_MAIN.drawStringWithAlpha(g, ""+costAllise, x +strWidth ,  y +strHeight , 0,
							MenuGamePlayHud.this.paintObj);
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, framesAllise[1], x, y, 0, p);
				}
			}
		}
		
		/**
		 * Unlike paintWithAlpha, this also passes p to the text, so during the pulse the cost
		 * fades together with the frames.
		 */
		public void paintWithAlphaForZoom(Canvas g, Paint p) {
			if (isVisible) {
				if (isEnable) {
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, 0, x, y, 0, p);
					
					Constant.GFONT_MAIN.setColor(4);
					Constant.GFONT_MAIN.drawStringWithAlpha(g, ""+costAllise, x +strWidth ,  y +strHeight , 0,
							p);
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, framesAllise[0], x, y, 0, p);
				} else {
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, 1, x, y, 0, p);
					
					Constant.GFONT_MAIN.setColor(5);
					Constant.GFONT_MAIN.drawStringWithAlpha(g, ""+costAllise, x +strWidth ,  y +strHeight , 0,
							p);
					MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, framesAllise[1], x, y, 0, p);
				}
			}
		}

		/**
		 * A disabled card is drawn plainly. While filling, a dark overlay covers the part not yet
		 * filled, from the top down. Once full, the selected-button image blinks: counterBlink % 8
		 * < 4 holds for 4 of every 8 calls.
		 */
		private void paintFillingButtonWithBlink(Canvas g, Paint p, int counterWaitTimeFilling,
				int waitTimeTotalFilling) {
			if (isVisible) {
				if (!isEnable) {
					paint(g, p);
				} else if (counterWaitTimeFilling < waitTimeTotalFilling) {
					
					// Overlay height shrinks as the counter grows. With height 80, counter 20 and
					// total 80, it is 80 - 20 = 60 px from the top.
					int totalFillPersent = (height) - ((height * counterWaitTimeFilling) / (waitTimeTotalFilling));
					
					paint(g, MenuGamePlayHud.this.paintObj);
					g.save();
					g.clipRect(x, y, x + width, y + totalFillPersent);
				
					p.setColor(0x55000000);
					gtUnitCoinBox.DrawFrame(g, 1, x, y, 0, p);

					g.restore();
					
				} else {
					counterBlink++;
					if (counterBlink % 8 < 4) {
						g.drawBitmap(Constant.IMG_BUTTON_SELECTED.getImage(), x, y, p);
					}
					paint(g, p);
				}
			}
		}

		/**
		 * While filling, the whole card is drawn faint and the filled part brighter, rising from
		 * the bottom. When full, the card is drawn normally and the pulse is added whenever
		 * counterblowingWaitTime exceeds waitTimeBlowing.
		 */
		private void paintFillingButtonNotBlink(Canvas g, Paint p, int counterWaitTimeFilling,
				int waitTimeTotalFilling) {
			if (isVisible) {
				if (counterWaitTimeFilling < waitTimeTotalFilling) {

					// Filled height grows from the bottom. With height 80, counter 50 and total
					// 200, it is 20 px, so the clip starts at y + 60.
					int totalFillPersent = (height *  counterWaitTimeFilling) /(waitTimeTotalFilling);
					
					
					// The base copy uses alpha 30 and the clipped copy alpha 120. paintObj's alpha
					// is left at 120 afterwards.
					MenuGamePlayHud.this.paintObj.setAlpha(30);
					paintWithAlpha(g, MenuGamePlayHud.this.paintObj);

					
					
					MenuGamePlayHud.this.paintObj.setAlpha(120);
					
					g.save();
					g.clipRect(x, y + (height - totalFillPersent), x + width, y + height);

					
					if (isEnable) {
						MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, 0, x, y, 0, MenuGamePlayHud.this.paintObj);
						
						Constant.GFONT_MAIN.setColor(4);
						Constant.GFONT_MAIN.drawStringWithAlpha(g, ""+costAllise, x +strWidth ,  y +strHeight , 0,
								MenuGamePlayHud.this.paintObj);

						MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, framesAllise[0], x, y, 0,
								MenuGamePlayHud.this.paintObj);
					} else {
						
						
						MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, 1, x, y, 0, MenuGamePlayHud.this.paintObj);
						Constant.GFONT_MAIN.setColor(5);
						Constant.GFONT_MAIN.drawStringWithAlpha(g, ""+costAllise, x +strWidth ,  y +strHeight , 0,
								MenuGamePlayHud.this.paintObj);
						MenuGamePlayHud.this.gtUnitCoinBox.DrawFrameWithAlpha(g, framesAllise[1], x, y, 0,
								 MenuGamePlayHud.this.paintObj);
						
						

					}

					g.restore();
					
					// On the last filling frame, the wait counter is set just above
					// waitTimeBlowing and the first-time flag is set, so the next frame starts a
					// pulse at once.
					if (counterWaitTimeFilling == waitTimeTotalFilling - 1) {
						counterblowingWaitTime = waitTimeBlowing + 1;
						isBlow1stTime = true;

					}
				} else {
					paint(g, p);

					// Each pulse frame adds ZOOM_ICON to the scale and takes ALPHA_INCRESE from
					// the alpha, clamped at 0. Once the scale passes ZOOM_ICON_LIMIT, the counters
					// reset and the card waits another waitTimeBlowing updates. Going from 1.0 in
					// steps of 0.05 to past 1.5 takes about ten frames.
					if (counterblowingWaitTime > waitTimeBlowing) {
						// The two branches draw the same pulse; the first-time branch also clears
						// isBlow1stTime when the pulse ends.
						if (isBlow1stTime) {

							xScaleValue += ZOOM_ICON;
							yScaleValue += ZOOM_ICON;
							
							counterAlpha -= ALPHA_INCRESE;
							
							
							if(counterAlpha < 0){
								counterAlpha = 0;
							}
							
							// p's alpha is changed here and not restored, so the caller's paint
							// keeps the faded value.
							p.setAlpha(counterAlpha);
							
							g.save();
							
							// Scaling pivots on the card's centre, so the copy grows in place.
							g.scale(xScaleValue, yScaleValue, x + width * .5f, y + (height * 0.5f) );
							
							paintWithAlphaForZoom(g, p);

							g.restore();
							
							if (xScaleValue > ZOOM_ICON_LIMIT) {
								counterblowingWaitTime = 0;
								isBlow1stTime = false;
								xScaleValue = 1.0f;
								yScaleValue = 1.0f;
								counterAlpha = 255;
							}
						} else {
					
							xScaleValue += ZOOM_ICON;
							yScaleValue += ZOOM_ICON;
							
							counterAlpha -= ALPHA_INCRESE;
							
							if(counterAlpha < 0){
								counterAlpha = 0;
							}
							
							p.setAlpha(counterAlpha);
							g.save();
							
							g.scale(xScaleValue, yScaleValue, x + width * .5f, y + (height * 0.5f) );
							paintWithAlphaForZoom(g, p);

							g.restore();
							
							if (xScaleValue > ZOOM_ICON_LIMIT) {
								counterblowingWaitTime = 0;
								xScaleValue = 1.0f;
								yScaleValue = 1.0f;
								counterAlpha = 255;
							}
						}

					}
				}
			}
		}
		

		/**
		 * When coins fall below the cost, the card is disabled and the wait is zeroed. Otherwise
		 * the wait counts up. On the switch from disabled to enabled, it jumps to 101, one above
		 * waitTimeBlowing, so the card pulses at once. For example, cost 50 with coins going from
		 * 40 to 60 triggers an immediate pulse.
		 */
		public void update() {
			if(Constant.getXP_COINS() < costAllise){
				counterblowingWaitTime = 0;
				isEnable = false;
			}else{
				counterblowingWaitTime++;
				if (!isEnable) {
					counterblowingWaitTime = 101;
					isBlow1stTime = true;
				}
				isEnable = true;
			}
		}

		public boolean isDiactiveButton() {
			return isDiactiveButton;
		}

		public void setVisible(boolean isVisible) {
			this.isVisible = isVisible;
		}
		
	}

	/**
	 * One heart icon: the full bitmap while hartVisible is true, otherwise the grey one. Both
	 * bitmaps are fetched when the heart is constructed.
	 */
	private class Hart {
		int x;
		int y;
		boolean hartVisible = true;
		Bitmap hart = Constant.IMG_HART.getImage();
		Bitmap hartGray = Constant.IMG_HART_GRAY.getImage();
		
		public Hart() {
		

		}

		/**
		 * Places the heart and refills it.
		 */
		public void reset(int x , int y) {
			this.x = x;
			this.y = y;
			hartVisible = true;
		}

		/**
		 * Recycles and drops both bitmaps; the heart must not be painted after this.
		 */
		public void unload() {

			hart.recycle();
			hart = null;
			hartGray.recycle();
			hartGray = null;
		}

		public void paint(Canvas g, Paint p) {
			if (hartVisible) {
				g.drawBitmap(hart, x, y, p);
			} else {
				g.drawBitmap(hartGray, x, y, p);
			}
		}

		public void setHartVisible(boolean hartVisible) {
			this.hartVisible = hartVisible;
		}
		
		public boolean isHartVisible() {
			return hartVisible;
		}

	}

	/**
	 * Round touch button: a selected or deselected background with the icon centred on it. It
	 * records which pointer id pressed it through the multi-touch tracker. It also has an optional
	 * zoom-and-fade pulse and a centred message overlay.
	 */
	public class Button {

		/**
		 * Number of painted frames the message stays up, counted inside paint.
		 */
		private static final byte WAIT_GUN_IS_NOT_AVAILABLE = 10;
		private boolean isVisible = true;

		public boolean isVisible() {
			return isVisible;
		}

		private boolean isEnable = true;
		private boolean isCounterVisible = false;

		/**
		 * True while the button is not pressed; false while a pointer holds it.
		 */
		private boolean isDiactiveButton;

		public boolean isDiactiveButton() {
			return isDiactiveButton;
		}

		private int counterBlink;
		public int x;
		public int y;
		private Bitmap img;
		/**
		 * -1 means no pointer owns the button.
		 */
		private int ptrId;

		/**
		 * Measured as the width of "888" in the main font at construction.
		 */
		int width;
		private Bitmap imgSwaping;
		private boolean isZooming = false;

		private int counterAlpha ;

		private boolean isGunIsNotAvailable = false;
		/**
		 * Define the timer for how many time 'GUN NOT AVAILABLE' message is show
		 */
		private int counterGunIsNotAvailable = 0;
		private int padding = Constant.portSingleValueOnWidth(16);

		private boolean isBlowing = false;
		private Effect effectBlowing;
		private float xScaleValue;
		private float yScaleValue;
		public Button(int x, int y, Bitmap img) {
			counterGunIsNotAvailable = 0;
			this.x = x;
			this.y = y;
			isDiactiveButton = true;
			ptrId = -1;
			this.img = img;
			Constant.GFONT_MAIN.setColor(2);
			width =Constant.GFONT_MAIN.getStringWidth("888");

			xScaleValue = yScaleValue = 1;
			counterAlpha = 255;
			isBlowing = false;
			isZooming = false;
			try {
				effectBlowing = null;
					effectBlowing.reset();
			} catch (Exception e) {
			}

		}

		/**
		 * Restores the unpressed, unowned state and clears the message. Visibility, isEnable and
		 * counterAlpha are left unchanged.
		 */
		public void reset() {
			xScaleValue = yScaleValue = 1;

			isDiactiveButton = true;

			ptrId = -1;
			isZooming = false;
			counterGunIsNotAvailable = 0;
			isGunIsNotAvailable = false;

		}

		/**
		 * The icon is centred using the deselected image's size. With a 100 px background and a 60
		 * px icon, the icon's offset is 50 - 30 = 20.
		 */
		public void paint(Canvas g, Paint p) {
			if (isVisible) {
				if (isDiactiveButton()) {
					g.drawBitmap(Constant.IMG_BUTTON_DISELECTED.getImage(), x, y, p);
				} else {
					g.drawBitmap(Constant.IMG_BUTTON_SELECTED.getImage(), x, y, p);
				}
				g.drawBitmap(img, x + ((Constant.IMG_BUTTON_DISELECTED.getWidth() >> 1) - (img.getWidth() >> 1)),
						y + ((Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1) - (img.getHeight() >> 1)), p);

				
					
				
				// The message timer advances in paint. The counter goes 1 to 11 and clears once it
				// exceeds 10, so the message is drawn on 11 paints.
				if (isGunIsNotAvailable) {
					counterGunIsNotAvailable++;
					if (counterGunIsNotAvailable > WAIT_GUN_IS_NOT_AVAILABLE) {
						isGunIsNotAvailable = false;
						counterGunIsNotAvailable = 0;
					}
					Constant.GFONT_MAIN.setColor(0);
					// p's colour is set to translucent black for the box and not restored.
					p.setColor(0x88000000);
					// Box and text are centred on screen. Subtraction binds tighter than >>, so
					// with WIDTH 800 and text 200 wide, (800 - 200) >> 1 = 300. The box extends
					// padding past the text on each side.
					GraphicsUtil.fillRect((Constant.WIDTH - Constant.GFONT_MAIN.getStringWidth("Gun Bullete requird.")
							>> 1) - padding, (Constant.HEIGHT - Constant.GFONT_MAIN.getStringHeight("Gun Bullete requird.")
							>> 1) - padding, Constant.GFONT_MAIN.getStringWidth("Gun Bullete requird.") + (padding << 1),
							Constant.GFONT_MAIN.getStringHeight("Gun Bullete requird.") + (padding << 1), g, p);
					Constant.GFONT_MAIN.drawString(g, "Gun Bullete requird.",
							Constant.WIDTH - Constant.GFONT_MAIN.getStringWidth("Gun Bullete requird.")
									>> 1,
									Constant.HEIGHT - Constant.GFONT_MAIN.getStringHeight("Gun Bullete requird.")
											>> 1, 0, p);

				}

			}
		}

		/**
		 * Always draws the button normally at full alpha first. While isZooming, it overlays a
		 * copy scaled about the background centre and fading by ALPHA_INCRESE_BUTTON per frame,
		 * until the scale passes ZOOM_ICON_LIMIT_BUTTON.
		 */
		public void paintWithZoom(Canvas g, Paint p) {
			p.setAlpha(255);
			paint(g, p);
			if (isZooming) {
				xScaleValue += ZOOM_ICON_BUTTON;
				yScaleValue += ZOOM_ICON_BUTTON;
				
				counterAlpha -= ALPHA_INCRESE_BUTTON;
					
				if(counterAlpha < 0){
					counterAlpha = 0;
					}
							
				p.setAlpha(counterAlpha);
				
				g.save();
				g.scale(xScaleValue, yScaleValue, x + Constant.IMG_BUTTON_DISELECTED.getWidth()
						* 0.5f, y + Constant.IMG_BUTTON_DISELECTED.getHeight() * 0.5f);
				paint(g, p);
				g.restore();

				if (xScaleValue > ZOOM_ICON_LIMIT_BUTTON) {
					isZooming = false;
					xScaleValue =  yScaleValue = 1;
					counterAlpha = 255;
					}

			}
		}

		/**
		 * Draws the deselected background and icon, then darkens them with a full 0 to 360 degree
		 * arc over the selected image's bounds.
		 */
		public void paintCrossIcon(Canvas g, Paint p) {

			g.drawBitmap(Constant.IMG_BUTTON_DISELECTED.getImage(), x, y, p);
			g.drawBitmap(img, x + ((Constant.IMG_BUTTON_DISELECTED.getWidth() >> 1) - (img.getWidth() >> 1)),
					y + ((Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1) - (img.getHeight() >> 1)), p);

			p.setColor(0xAA000000);
			GraphicsUtil.fillArc(g, x, y, Constant.IMG_BUTTON_SELECTED.getWidth(), Constant.IMG_BUTTON_SELECTED.getHeight(), 0,
					360, p);

		}

		public int getSize() {

			return Constant.IMG_BUTTON_SELECTED.getWidth();

		}

		/**
		 * Radial fill: the sweep is 360 * counter / total, so 50 of 200 gives 90 degrees. Once
		 * full, the deselected background blinks 4 of every 8 frames.
		 */
		private void paintFillingButton(Canvas g, Paint p, int counterWaitTimeFilling, int waitTimeTotalFilling) {
			if (isVisible) {
				if (!isEnable) {
					paint(g, p);
				} else if (counterWaitTimeFilling < waitTimeTotalFilling) {
					int totalFillPersent = (360 * counterWaitTimeFilling) / (waitTimeTotalFilling);
					
						paint(g, MenuGamePlayHud.this.paintObj);

						GraphicsUtil.fillArc(g, x, y, img.getWidth(), img.getHeight(), 0,
								totalFillPersent, MenuGamePlayHud.this.paintObj);
					} 
					else {
					counterBlink++;
					if (counterBlink % 8 < 4) {
						g.drawBitmap(Constant.IMG_BUTTON_DISELECTED.getImage(), x, y, p);
					}
					paint(g, p);
				}
			}
		}

		/**
		 * Also sets state: while filling, the button is disabled and forced unpressed, so
		 * pointerPressed rejects touches until the counter reaches the total, which re-enables it.
		 */
		private void paintFillingButtonNotBlink(Canvas g, Paint p, int counterWaitTimeFilling,
				int waitTimeTotalFilling) {
			
			
			if (counterWaitTimeFilling < waitTimeTotalFilling) {
				isEnable = false;
				isDiactiveButton = true;	
			}else{
				isEnable = true;
			}
			
			if (isVisible) {
				if (counterWaitTimeFilling < waitTimeTotalFilling) {

						// Alpha is 60 for the faint base and 120 for the filled part, and is put
						// back to 255 at the end. The HUD passes paintObjAlfa here.
						p.setAlpha(60);

					// Filled height rises from the bottom: background height * counter / total.
					int totalFillPersent = (Constant.IMG_BUTTON_SELECTED.getHeight() *  counterWaitTimeFilling) /(waitTimeTotalFilling);

					
					if (isDiactiveButton()) {
						g.drawBitmap(Constant.IMG_BUTTON_DISELECTED.getImage(), x, y, p);
					} else {
						g.drawBitmap(Constant.IMG_BUTTON_SELECTED.getImage(), x, y, p);
					}
					g.drawBitmap(img, x + ((Constant.IMG_BUTTON_DISELECTED.getWidth() >> 1) - (img.getWidth() >> 1)),
							y + ((Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1) - (img.getHeight() >> 1)), p);
				
					
					
					g.save();
					g.clipRect(x, y + (Constant.IMG_BUTTON_SELECTED.getHeight() - totalFillPersent), x + Constant.IMG_BUTTON_SELECTED.getWidth(), y + Constant.IMG_BUTTON_SELECTED.getHeight());
					p.setAlpha(120);
					if (isDiactiveButton()) {
						g.drawBitmap(Constant.IMG_BUTTON_DISELECTED.getImage(), x, y, p);
					} else {
						g.drawBitmap(Constant.IMG_BUTTON_SELECTED.getImage(), x, y, p);
					}
					g.drawBitmap(img, x + ((Constant.IMG_BUTTON_DISELECTED.getWidth() >> 1) - (img.getWidth() >> 1)),
							y + ((Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1) - (img.getHeight() >> 1)), p);
					
					
					g.restore();
					p.setAlpha(255);
					
				} 
				
				else {
				
					
					paint(g, p);
				}
			}
		}


		/**
		 * The background is always drawn with paintObj and the icon with p. Both isEnable branches
		 * draw the same images.
		 */
		public void paintWithAlpha(Canvas g, Paint p) {
			if (isVisible) {
				if (isEnable) {
					if (isDiactiveButton()) {
						g.drawBitmap(Constant.IMG_BUTTON_DISELECTED.getImage(), x, y, MenuGamePlayHud.this.paintObj);
					} else {
						g.drawBitmap(Constant.IMG_BUTTON_SELECTED.getImage(), x, y, MenuGamePlayHud.this.paintObj);
					}
					g.drawBitmap(img, x + ((Constant.IMG_BUTTON_DISELECTED.getWidth() >> 1) - (img.getWidth() >> 1)),
							y + ((Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1) - (img.getHeight() >> 1)), p);
				} else {

					if (isDiactiveButton()) {
						g.drawBitmap(Constant.IMG_BUTTON_DISELECTED.getImage(), x, y, MenuGamePlayHud.this.paintObj);
					} else {
						g.drawBitmap(Constant.IMG_BUTTON_SELECTED.getImage(), x, y, MenuGamePlayHud.this.paintObj);
					}
					g.drawBitmap(img, x + ((Constant.IMG_BUTTON_DISELECTED.getWidth() >> 1) - (img.getWidth() >> 1)),
							y + ((Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1) - (img.getHeight() >> 1)), p);

				}

			}
			
			
			
		}

		/**
		 * Hit test uses the deselected background's size at the button's position. A hit returns
		 * true even if the multi-touch tracker refuses the pointer, in which case the button stays
		 * unpressed.
		 */
		public boolean pointerPressed(int x, int y, int ptrId) {

			if (isVisible && isEnable) {
				if (Util.isInRect(this.x, this.y ,Constant.IMG_BUTTON_DISELECTED.getWidth(), Constant.IMG_BUTTON_DISELECTED.getHeight(),x,y)) {
					setDiactiveButton(false, ptrId, 2);
						return true;
					}
				}

			return false;
		}

		/**
		 * Hit test on the icon's own size; it sets the pressed flag without recording the pointer.
		 */
		public boolean pointerPressedAlliseButton(int x, int y, int ptrId) {
			if (isVisible && isEnable) {
				if (Util.isInRect(this.x, this.y, img.getWidth(), img.getHeight(),x,y)) {
					isDiactiveButton = false;
					return true;
				}
			}

		return false;
	}

		/**
		 * A release inside the bounds while pressed unpresses the button and returns true.
		 * Otherwise setDiactiveButton decides, and it succeeds only for the pointer id that
		 * pressed the button.
		 */
		public boolean pointerReleased(int x, int y, int ptrId) {
			if (isVisible && isEnable) {
		
				if (!isDiactiveButton()&& Util.isInRect(this.x, this.y, Constant.IMG_BUTTON_DISELECTED.getWidth(), Constant.IMG_BUTTON_DISELECTED.getHeight(),x,y)){
					isDiactiveButton = true;
					return true;
				}

				return setDiactiveButton(true, ptrId, 2);

			}

			return false;
		}

		/**
		 * Any release while visible and enabled leaves the button unpressed. It returns true only
		 * for a release inside the icon after a press.
		 */
		public boolean pointerReleasedAlliseButton(int x, int y, int ptrId) {
			if (isVisible && isEnable) {

				if (!isDiactiveButton()&& Util.isInRect(this.x, this.y, img.getWidth(), img.getHeight(),x,y)){
					isDiactiveButton = true;
					return true;
				}
				isDiactiveButton = true;

			}

			return false;
		}
		
		public void setVisible(boolean isVisible) {
			this.isVisible = isVisible;
		}		

		/**
		 * Starts the zoom whatever value is passed.
		 */
		public void setBlowing(boolean isBlowing) {
			isZooming = true;
			this.isBlowing = isBlowing;
		}

		/**
		 * Pressing takes effect only if multiPointerPressed accepts the pointer. It then records
		 * the id but still returns false. Releasing succeeds only for the recorded id: it notifies
		 * the tracker, clears the id and returns true.
		 */
		public boolean setDiactiveButton(boolean isDiactiveButton, int ptrId, int actionType) {
			if (isVisible && isEnable) {
				if (!isDiactiveButton) {
					
					
					if(MouseActionOnMultiTouch.multiPointerPressed(x, y, ptrId, actionType)){
						this.isDiactiveButton = isDiactiveButton;
						this.ptrId = ptrId;
					}
				} else if (ptrId == this.ptrId) {
					MouseActionOnMultiTouch.multiPointerReleased(x, y, ptrId);
					this.isDiactiveButton = isDiactiveButton;
					this.ptrId = -1;
					return true;
				}

			}
			return false;
		}

		public void setImg(Bitmap img) {
			this.img = img;
		}
		public void setImgPistol(Bitmap img) {
			this.img = img;
		}
		public Bitmap getImg() {
			return img;
		}

		public void setImgSwaping(Bitmap imgPresent) {

			this.imgSwaping = imgPresent;
		}

		public void setCounterVisible(boolean isCounterVisible) {
			this.isCounterVisible = isCounterVisible;
		}

		public boolean isCounterVisible() {
			return isCounterVisible;
		}

		public boolean isEnable() {
			return isEnable;
		}
		public void setEnable(boolean isEnable) {
			this.isEnable = isEnable;
		}

		public void setX(int x) {
			this.x = x;
		}
		public void setY(int y) {
			this.y = y;
		}
		
		public int getX() {
			return x;
		}
		public int getY() {
			return y;
		}
		/**
		 * Width and height report the icon's size, not the background's.
		 */
		public int getWidth() {
			return img.getWidth();
		}

		public int getHeight() {

			return img.getHeight();
		}
	}

	public static MenuGamePlayHud menuGamePlayHud;

	/**
	 * Static, so the health-bar sheet is loaded once and kept across load calls.
	 */
	private static GTantra gtCoinHealthBar;

	private boolean isVisibleButtonChaku;
	private boolean isVisibleButtonSward;
	private boolean isVisibleButtonPowerup;
	private boolean isVisibleButtonJump;

	/**
	 * Gap between buttons and from the screen edges, scaled to screen width.
	 */
	public static final short PADDING_BUTTON = (short) Constant.portSingleValueOnWidth(20);

	public static final int RIGHT = 1;
	public static final int LEFT = 180;
	public static final int TOP = 270;
	public static final int DOWN = 90;
	public static final int LEFT_TOP = 225;
	public static final int RIGHT_TOP = 315;
	public static final int LEFT_DOWN = 135;
	public static final int RIGHT_DOWN = 45;
	public static int[] posHudCoinBox = new int[4];

	public static int ANGLE;

	private Button buttonAttackedChaku;
	private Button buttonAttackedSward;
	private Button buttonPowerup;
	private Button buttonJump;
	
	private int heightPulse;
	private int widthPlus;
	private int xPlus;
	private int yPlus;
	
	/**
	 * Loaded on the first load and reused afterwards.
	 */
	GTantra gtUnitCoinBox;

	/**
	 * Scratch rectangle filled by each ButtonFrame constructor.
	 */
	int[] pos = new int[4];

	/**
	 * Singleton class
	 */
	public static MenuGamePlayHud getInstance() {
		// Created on first call and kept in the static field, so later calls share any state load
		// has set.
		if (menuGamePlayHud == null) {
			menuGamePlayHud = new MenuGamePlayHud();
		}
		return menuGamePlayHud;
	}

	private MenuGamePlayHud() {

	}

	/**
	 * Order matters. The coin-box sheet is needed by ButtonFrame, and jump is created before
	 * power-up because power-up is placed above it. The health-bar sheet must be loaded before its
	 * rectangles are read.
	 */
	public void load() {

		// Matches the total of 200 that paint uses, so the power-up button starts ready.
		counterWaitTimePowerUp = 200;

		// setAlpha(200) replaces the alpha byte of the colour set just before.
		paintObjAlfa.setColor(0x11000000);
		paintObjAlfa.setAlpha(200);
		
		
		MenuGamePlayHud.this.paintObj.setColor(0x88FF0000);
		MenuGamePlayHud.this.paintObj.setAlpha(100);
		
		if (gtUnitCoinBox == null) {
			
			gtUnitCoinBox = new GTantra();
			gtUnitCoinBox.Load( "unit_coin_box.GT", GTantra.getFileByteData("/unit_coin_box.GT", PrinceTheWarriorMidlet.getMidlet()),true);
		}
		
		// Each load replaces all three hearts, so reset must run afterwards to position them.
		for (int i = 0; i < hart.length; i++) {
			hart[i] = new Hart();
			hart[i].setHartVisible(true);
		}
		isVisibleButtonChaku = true;
		isVisibleButtonSward = true;
		isVisibleButtonPowerup = true;
		isVisibleButtonJump = true;
		// The getters create the buttons lazily. paint skips null buttons, so creating them here
		// makes them visible from the first frame.
		getButtonJump();
		getButtonAttackedChaku();
		getButtonAttackedSward();
		getButtonPowerup();
		

		if (gtCoinHealthBar == null) {
			
			gtCoinHealthBar = new GTantra();
			gtCoinHealthBar.Load( "prem_healthbar.GT", GTantra.getFileByteData("/prem_healthbar.GT", PrinceTheWarriorMidlet.getMidlet()),true);
		}
		
		// Reads the bar's fill area into posHeroHealthBar and the score box into posHeroScore.
		// paint uses [0] and [1] as offsets from the sheet origin, and [2] and [3] as width and
		// height.
		gtCoinHealthBar.getCollisionRect(0, posHeroHealthBar, 0);
		
		gtCoinHealthBar.getCollisionRect(0, posHeroScore, 1);
		
		xHeroHealthBar = PADDING;
		yHeroHealthBar = PADDING;

	}

	@SuppressWarnings("static-access")
	public Button getButtonAttackedChaku() {
		if (buttonAttackedChaku == null) {
			// Second slot from the right. With WIDTH 1280, a 100 px button and padding 20, x =
			// 1280 - 200 - 40 = 1040. Jump sits at 1160 and the sword button at 920, so slots are
			// 120 px apart.
			buttonAttackedChaku = new Button(Constant.WIDTH - (Constant.IMG_BUTTON_DISELECTED.getWidth() << 1)
					- (PADDING_BUTTON << 1), Constant.HEIGHT - Constant.IMG_BUTTON_DISELECTED.getHeight() - PADDING_BUTTON, Constant.IMG_CHAKU.getImage());
		}

		return buttonAttackedChaku;
	}

	@SuppressWarnings("static-access")
	public Button getButtonAttackedSward() {
		if (buttonAttackedSward == null) {
			buttonAttackedSward = new Button(Constant.WIDTH - Constant.IMG_BUTTON_DISELECTED.getWidth() * 3 - PADDING_BUTTON * 3,
					Constant.HEIGHT - Constant.IMG_BUTTON_DISELECTED.getHeight() - PADDING_BUTTON, Constant.IMG_SWARD.getImage());

		}
		return buttonAttackedSward;
	}

	@SuppressWarnings("static-access")
	public Button getButtonJump() {
		if (buttonJump == null) {
			buttonJump = new Button(Constant.WIDTH - (Constant.IMG_BUTTON_DISELECTED.getWidth()) - PADDING_BUTTON,
					Constant.HEIGHT - (Constant.IMG_BUTTON_DISELECTED.getHeight()) - PADDING_BUTTON , Constant.IMG_BUTTON_JUMP.getImage());

		}
		return buttonJump;
	}

	@SuppressWarnings("static-access")
	public Button getButtonPowerup() {
		if (buttonPowerup == null) {
			// Stacked above jump: y = jump's y - button height - padding.
			buttonPowerup = new Button(Constant.WIDTH - (Constant.IMG_BUTTON_DISELECTED.getWidth()) - PADDING_BUTTON,
					getButtonJump().getY() - Constant.IMG_BUTTON_DISELECTED.getHeight() - PADDING_BUTTON , Constant.IMG_ATTACK_POWERUP.getImage());
		}
		return buttonPowerup;
	}

	/**
	 * Needs load first, for gtCoinHealthBar, posHeroScore and the hearts. It resets the score,
	 * makes the power-up button ready and loads the badge image before its size is read.
	 */
	public void reset() {

		counterWaitTimePowerUp = 200;

		
		Constant.IMG_CHAKU_COUNT_BG.loadImage();
		
		// Badge size, also used as the hit area of the plus badge when no chaku is left.
		widthPlus = Constant.IMG_CHAKU_COUNT_BG.getWidth();
		heightPulse = Constant.IMG_CHAKU_COUNT_BG.getHeight();
		
		xPlus = 0;
		yPlus = 0;
		
		Constant.SCORE = 0;

		ptrId = -1;
		// Hearts start at the score box's x and at the height of health-bar frame 0. The next two
		// are offset by one and two heart widths plus 2 * PADDING and 4 * PADDING. With a 40 px
		// heart and PADDING 5, they sit at x, x + 50 and x + 100.
		int _x = this.xHeroHealthBar + posHeroScore[0];
		int _y =gtCoinHealthBar.getFrameHeight(0);
		
		hart[0].reset(_x,  _y);
		hart[1].reset(_x  + Constant.IMG_HART.getWidth() + ((PADDING << 1)), _y);
		hart[2].reset(_x  + Constant.IMG_HART.getWidth() * 2 + ((PADDING << 2)), _y);

	}

	public void unload() {

	}
	
	
	/**
	 * Paints the HUD on the canvas.
	 */
	public void paint(Canvas g, Paint p) {

		
		// With chaku left, draws the normal button and a count badge. Otherwise draws a greyed
		// button and a plus badge, whose position is saved for the press handler.
		if (buttonAttackedChaku != null && isVisibleButtonChaku) {
			p.setAlpha(255);
			
			if (Hero.CHAKU_COUNTER > 0) {
				buttonAttackedChaku.paint(g, p);
				
				Constant.GFONT_MAIN.setColor(4);

				int width = Constant.GFONT_MAIN.getStringWidth(Hero.CHAKU_COUNTER+"");
				
				// Two-digit counts are widened by half a space width, which moves the centred text
				// left.
				if (Hero.CHAKU_COUNTER > 9) {
					width = Constant.GFONT_MAIN.getStringWidth(Hero.CHAKU_COUNTER+"") + (Constant.GFONT_MAIN.getSpaceCharactorWidth() >> 1);
				}
				
				int height = Constant.GFONT_MAIN.getFontHeight() - (Constant.GFONT_MAIN.getSpaceCharactorWidth() >> 1);
				
				// The badge sits across the button's top-right corner: its x is the right edge
				// minus half the badge width, and its y is the top minus half the font height.
				int x = (buttonAttackedChaku.getX() + buttonAttackedChaku.getWidth()) - (Constant.IMG_CHAKU_COUNT_BG.getWidth() >> 1);
				int y = buttonAttackedChaku.getY() - (Constant.GFONT_MAIN.getFontHeight() >> 1);

				g.drawBitmap(Constant.IMG_CHAKU_COUNT_BG.getImage(), x ,y, p);
				
				
				Constant.GFONT_MAIN.drawString(g, Hero.CHAKU_COUNTER+"", x + ((Constant.IMG_CHAKU_COUNT_BG.getWidth() - width) >> 1),
						y + ((Constant.IMG_CHAKU_COUNT_BG.getHeight() - height) >> 1), 0, p);

		
			} else {
				buttonAttackedChaku.paint(g, PrinceTheWarriorCanvas.getInstance().paintGreyTint);
				Constant.GFONT_MAIN.setColor(19);

				// xPlus and yPlus change only here. Until the plus badge is painted, the press
				// handler tests against the 0, 0 that reset set.
				xPlus = buttonAttackedChaku.getX() + buttonAttackedChaku.getWidth() - (Constant.IMG_CHAKU_COUNT_BG.getWidth() >> 1);
				yPlus = buttonAttackedChaku.getY() - (Constant.GFONT_MAIN.getFontHeight() >> 1);

				g.drawBitmap(Constant.IMG_CHAKU_COUNT_BG_PLUS.getImage(), xPlus ,yPlus, p);
				
			}

		}
		
		p.setAlpha(255);
		
		if (buttonAttackedSward != null && isVisibleButtonSward) {
				buttonAttackedSward.paint(g, p);
			
		}
		
		if (buttonJump != null && isVisibleButtonJump) {
			buttonJump.paint(g, p);
		}

		if (buttonPowerup != null && isVisibleButtonPowerup) {
			p.setAlpha(255);
			// Uses paintObjAlfa rather than p, with a total of 200. The fill restarts whenever
			// counterWaitTimePowerUp is set below 200 and finishes after update has raised it back
			// to 200.
			buttonPowerup.paintFillingButtonNotBlink(g, paintObjAlfa ,  counterWaitTimePowerUp , 200);
		}
	
		 // Frame 0 is drawn whole. Frame 1 is drawn clipped to the part right of the current
		 // health, so it covers the lost portion.
		 gtCoinHealthBar.DrawFrame(g, 0, xHeroHealthBar, yHeroHealthBar, 0, p);

		 // Health 30 of 100 on a 200 px bar gives 60, so frame 1 shows from x + 60 to x + 200. A
		 // total of zero would throw ArithmeticException.
		 int persentage = (Hero.getInstance().getHealth() * posHeroHealthBar[2]) / Hero.getInstance().getHealthTotal();
		
		 g.save();
		
		 int x =xHeroHealthBar + posHeroHealthBar[0];
		 int y =yHeroHealthBar + posHeroHealthBar[1];
		 
		
		 g.clipRect(x + persentage,y, x + posHeroHealthBar[2], y + posHeroHealthBar[3]);

		 gtCoinHealthBar.DrawFrame(g, 1, xHeroHealthBar, yHeroHealthBar, 0, p);
		
		 g.restore();
	
		 	
		 String str = ""+ Constant.SCORE;

		 Constant.GFONT_MAIN.setColor(2);
    	 // The score is centred in the score box and nudged down by an eighth of a space width.
    	 Constant.GFONT_MAIN.drawString(g,str,   xHeroHealthBar + posHeroScore[0]+   ((posHeroScore[2] - Constant.GFONT_MAIN.getStringWidth(str)) >> 1), yHeroHealthBar + posHeroScore[1] + ((posHeroScore[3] - Constant.GFONT_MAIN.getStringHeight(str)) >> 1)+ (Constant.GFONT_MAIN.getSpaceCharactorWidth() >>3), 0 , p);
    	 
		 // Hearts are drawn last, on top of everything else.
		 for (int i = 0; i < hart.length; i++) {
			if (hart != null) {
				hart[i].paint(g, p);
			}
		}
	}
	
	


	private int xHeroHealthBar;
	private int yHeroHealthBar;
	

	/**
	 * Scaled to screen width; it sets the health bar's origin and the spacing between hearts.
	 */
	public static final byte PADDING = (byte) Constant.portSingleValueOnWidth(5);

	private static float ZOOM_ICON_BUTTON = 0.05f;
	private static float ZOOM_ICON_LIMIT_BUTTON = 1.5f;

	/**
	 * The fade step per frame is derived from the zoom range above 1 and the zoom step through
	 * Util's percent helpers, so the fade length follows the zoom length.
	 */
	private static final int ALPHA_INCRESE_BUTTON = Util.getSizeOnPersent((int) Util.getPersentOnSize(ZOOM_ICON_LIMIT_BUTTON - 1, ZOOM_ICON_BUTTON), 255);

	public static final int PADDING_STR = Constant.portSingleValueOnHeight(4);

	private static float ZOOM_ICON = 0.05f;
	private static float ZOOM_ICON_LIMIT = 1.5f;

	private static final int ALPHA_INCRESE = Util.getSizeOnPersent((int) Util.getPersentOnSize(ZOOM_ICON_LIMIT - 1, ZOOM_ICON), 255);

	/**
	 * Used to calculate the loacation of the heath bar
	 */
	private int[] posHeroHealthBar = new int[4];
	private int[] posHeroScore = new int[4];

	Paint paintObj  = new Paint();

	/**
	 * Public cooldown counter. At or above 200 the power-up is ready; setting it lower restarts
	 * the fill.
	 */
	public int counterWaitTimePowerUp = 0;

	private Paint paintObjAlfa = new Paint();

	/**
	 * Three heart slots, filled by load.
	 */
	private Hart[] hart = new Hart[3];

	
	
	private int ptrId = -1;
	private int x = 10; 
	
	
	/**
	 * Only counts up. Past 200 the power-up button simply stays ready, since paint checks only
	 * counter < total.
	 */
	public void update() {
		counterWaitTimePowerUp++;
	}
	
	 public byte frameIdControls = 1;
	 /**
	  * Greys the rightmost visible heart; does nothing if none is left.
	  */
	 public void setHartRemove(){
		 for (int i = hart.length -1; i >= 0 ; i--) {
			if(hart[i].isHartVisible()){
				hart[i].setHartVisible(false);
				break;
			}
		}
	 }
	 
	 /**
	  * Restores the leftmost grey heart. If only these two methods change the hearts, the visible
	  * ones always form a prefix, so [full, full, grey] becomes all full again.
	  */
	 public void setHart(){
		 for (int i = 0; i < hart.length ; i++) {
			if(!hart[i].isHartVisible()){
				hart[i].setHartVisible(true);
				break;
			}
		}
	 }

	 /**
	  * True if any heart is still visible.
	  */
	 public boolean isHartRemaining(){
		 for (int i = hart.length -1; i >= 0 ; i--) {
				if(hart[i].isHartVisible()){
					return true;
				}
			}
		 return false;
	 }
	 
	 /**
	  * Returns a count from 0 to 3.
	  */
	 public byte hartRemainingCount(){
		 byte remaingHart = 0;
		 for (int i = 0; i < hart.length; i++) {
				if(hart[i].isHartVisible()){
					remaingHart++;
				}
			}
		 return remaingHart;
	 }

	public void setVisibleButtonChaku(boolean isVisibleButtonChaku){
		this.isVisibleButtonChaku =isVisibleButtonChaku;
	}
	public void setVisibleButtonJump(boolean isVisibleButtonJump){
		this.isVisibleButtonJump =isVisibleButtonJump;
	}
	public void setVisibleButtonPowerup(boolean isVisibleButtonPowerup){
		this.isVisibleButtonPowerup =isVisibleButtonPowerup;
	}

	public void setVisibleButtonSward(boolean isVisibleButtonSward){
		this.isVisibleButtonSward =isVisibleButtonSward;
	}
	
	public int getPtrId() {
		return ptrId;
	}

	
	/**
	 * Generic pointer events go to the joystick singleton; buttons have their own methods below.
	 */
	public boolean pointerPressed(int x, int y, int ptrId) {

		return JoyStick.getInstance().pointerPressed(x, y, ptrId);
	}

	public boolean pointerReleased(int x, int y, int ptrId) {
		
		return JoyStick.getInstance().pointerReleased(x, y, ptrId);
	}
	
	public boolean pointerDragged(int x, int y, int ptrId) {
		return JoyStick.getInstance().pointerDragged(x, y, ptrId);
	}
	
	/**
	 * With chaku left and the button visible, the press goes to the button. With none left, a tap
	 * on the plus badge switches to the arrow menu state. That path always returns false.
	 */
	public boolean pointerPressedButtonAttackedChaku(int x, int y, int ptrId){
		
		
		if (buttonAttackedChaku != null && Hero.CHAKU_COUNTER > 0 && isVisibleButtonChaku) {
			return buttonAttackedChaku.pointerPressed(x, y, ptrId);
		}else {
			if(Hero.CHAKU_COUNTER <= 0 && buttonAttackedChaku != null ){
				if(Util.isInRect(xPlus,
						yPlus ,
						widthPlus, heightPulse,x,y)) {
					PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_MENU_ARROW);
				} 
			}
		}
		return false;
	}
	/**
	 * Forwarded whatever the chaku count is, so a press made while chaku remained can still be
	 * released.
	 */
	public boolean pointerReleasedButtonAttackedChaku(int x, int y, int ptrId){
		if (buttonAttackedChaku != null && isVisibleButtonChaku) {
			return buttonAttackedChaku.pointerReleased(x, y, ptrId);
		}
		return false;
	}
	
	public boolean pointerPressedButtonAttackedSward(int x, int y, int ptrId){
		if (buttonAttackedSward != null && isVisibleButtonSward) {
			return buttonAttackedSward.pointerPressed(x, y, ptrId);
		}
		return false;
	}
	public boolean pointerReleasedButtonAttackedSward(int x, int y, int ptrId){
		
		if (buttonAttackedSward != null && isVisibleButtonSward) {
			return buttonAttackedSward.pointerReleased(x, y, ptrId);
		}
		
		return false;
	}
	public boolean pointerPressedButtonJump(int x, int y, int ptrId){
		if ( buttonJump != null && isVisibleButtonJump) {
			return buttonJump.pointerPressed(x, y, ptrId);
		
		}
		
		return false;
	}
	
	public boolean pointerReleasedButtonJump(int x, int y, int ptrId){
		if ( buttonJump != null && isVisibleButtonJump) {
			return buttonJump.pointerReleased(x, y, ptrId);
		
		}
		
		return false;
	}
	
	public boolean pointerPressedButtonPowerup(int x, int y, int ptrId){
		if (buttonPowerup != null && isVisibleButtonPowerup) {
			return buttonPowerup.pointerPressed(x, y, ptrId);
		}
		
		return false;
	}
	
	public boolean pointerReleasedButtonPowerup(int x, int y, int ptrId){
		if ( buttonPowerup != null && isVisibleButtonPowerup) {
			return buttonPowerup.pointerReleased(x, y, ptrId);
		
		}
		
		return false;
	}
	
	public int getHeighthudCoinBox() {
		return posHudCoinBox[3];
	}
	
	/**
	 * Fills the whole bar green, then paints black over the missing part. Width 200 with health 75
	 * of 100 gives 150 px green and black from x + 150. healthBasic of zero throws
	 * ArithmeticException, and p is left black.
	 */
	public void drawHelthBar(Canvas g,int x ,int y,int widhtOfHelthBar,int heightOfHelthBar, int health,int healthBasic , Paint p){
		p.setColor(Color.GREEN);
		 GraphicsUtil.fillRect(x, y, widhtOfHelthBar, heightOfHelthBar, g, p);
		 
		 int widthOfHelth = (health * widhtOfHelthBar) / healthBasic;
		 p.setColor(Color.BLACK);
		 GraphicsUtil.fillRect(x + widthOfHelth, y, widhtOfHelthBar - widthOfHelth, heightOfHelthBar, g, p);
	}
	
}
