/*
 * Draws text one character at a time through one Paint whose colour and size come from the palette
 * id chosen by setColor. It measures text by summing per-character widths, so measured and drawn
 * widths agree. Registered special characters are drawn as bitmaps, and any gradient, shadow or
 * alpha used for a draw is undone afterwards.
 */
package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.garlevel.princethewarrior.Constant;

/**
 * A TrueType font from assets with a palette of colours and sizes (Constant's FONT_COLOR_ID_*
 * and FONT_SIZE_ID_*, in master pixels) and characters that stand for images.
 */
public class GFont {

	/**
	 * This array and SIZES are read with one id, so both must keep the same length: 20 entries
	 * each, ids 0 to 19.
	 */
	private static final int[] COLORS = { 0xFFFFFFFF, 0xFFFF2020, 0xFFFFD700, 0xFFFFD700, 0xFFFFD700, 0xFF9A9A9A,
			0xFF3A8DFF, 0xFF000000, 0xFFFFD700, 0xFFFFFFFF, 0xFFFFD700, 0xFFFFD700, 0xFFFF8C00, 0xFFFF2020, 0xFFFF2020,
			0xFFFFD700, 0xFFFFD700, 0xFF30E030, 0xFFFFD700, 0xFF30E030 };
	private static final int[] SIZES = { Constant.FONT_SIZE_ID_WHITE, Constant.FONT_SIZE_ID_RED,
			Constant.FONT_SIZE_ID_YELLOW, Constant.FONT_SIZE_ID_YELLOW_CHALLENGES, Constant.FONT_SIZE_ID_YELLOW_ALLISE,
			Constant.FONT_SIZE_ID_GRAY_ALLISE, Constant.FONT_SIZE_ID_BLUE, Constant.FONT_SIZE_ID_BLACK,
			Constant.FONT_SIZE_ID_YELLOW_LEVEL_NO, Constant.FONT_SIZE_ID_WHITE_RECOMMENDED,
			Constant.FONT_SIZE_ID_YELLOW_WITH_DROP_SHADOW, Constant.FONT_SIZE_ID_YELLOW_MENU_UPGRADE_WEAPON,
			Constant.FONT_SIZE_ID_ORENGE_MENU_UPGRADE_WEAPON, Constant.FONT_SIZE_ID_RED_MENU_UPGRADE_WEAPON,
			Constant.FONT_SIZE_ID_RED_BIG, Constant.FONT_SIZE_ID_YELLOW_GRADIENT,
			Constant.FONT_SIZE_ID_YELLOW_GRADIENT_LOSE, Constant.FONT_SIZE_ID_GREEN_BIG,
			Constant.FONT_SIZE_ID_YELLOW_GRADIENT_BIG, Constant.FONT_SIZE_ID_GREEN_ALLISE };

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int colorId;
	/**
	 * These are parallel arrays: specialImages[i] is drawn in place of specialChars[i]; while both
	 * are empty every character is text.
	 */
	private char[] specialChars = new char[0];
	private Bitmap[] specialImages = new Bitmap[0];
	private int spaceWidth = -1;

	public GFont(int style, String fontFile, Context context) {
		textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFile));
		setColor(0);
	}

	/**
	 * An id outside 0 to 19 throws ArrayIndexOutOfBoundsException.
	 */
	public void setColor(int colorId) {
		this.colorId = colorId;
		textPaint.setColor(COLORS[colorId]);
		textPaint.setTextSize(Constant.portSingleValueOnHeight(SIZES[colorId]));
	}

	public void setSpecialCharactorsInfo(char[] chars, Bitmap[] images) {
		specialChars = chars;
		specialImages = images;
	}

	private Bitmap getSpecialImage(char c) {
		for (int i = 0; i < specialChars.length; i++) {
			if (specialChars[i] == c) {
				return specialImages[i];
			}
		}
		return null;
	}

	/**
	 * A special image wins even for a space, then the space override if it is 0 or more, then the
	 * font's advance rounded to whole pixels.
	 */
	public int getCharWidth(char c) {
		Bitmap img = getSpecialImage(c);
		if (img != null) {
			return img.getWidth();
		}
		if (c == ' ' && spaceWidth >= 0) {
			return spaceWidth;
		}
		return Math.round(textPaint.measureText(String.valueOf(c)));
	}

	public int getSpaceCharactorWidth() {
		return getCharWidth(' ');
	}

	public void setSpaceCharactorWidth(int width) {
		spaceWidth = width;
	}

	/**
	 * There is no kerning, matching how drawString advances x; an empty string gives 0.
	 */
	public int getStringWidth(String s) {
		int width = 0;
		for (int i = 0; i < s.length(); i++) {
			width += getCharWidth(s.charAt(i));
		}
		return width;
	}

	public int getFontHeight() {
		Paint.FontMetricsInt m = textPaint.getFontMetricsInt();
		// Android's ascent is negative, so descent 6 and ascent -24 give a height of 30.
		return m.descent - m.ascent;
	}

	public int getStringHeight(String s) {
		int height = getFontHeight();
		for (int i = 0; i < s.length(); i++) {
			Bitmap img = getSpecialImage(s.charAt(i));
			if (img != null) {
				height = Math.max(height, img.getHeight());
			}
		}
		return height;
	}

	public void drawString(Canvas g, String s, int x, int y, int anchor, Paint p) {
		drawString(g, s, x, y, anchor, 255);
	}

	private void drawString(Canvas g, String s, int x, int y, int anchor, int alpha) {
		// HCENTER is the only anchor bit read here; a width of 101 moves x left by 50.
		if ((anchor & GraphicsUtil.HCENTER) != 0) {
			x -= getStringWidth(s) >> 1;
		}
		int height = getStringHeight(s);
		// y is the line's top and the glyphs are centred in its height: with height 40, font
		// height 30 and ascent -24 the baseline is y + 5 + 24.
		int baseline = y + ((height - getFontHeight()) >> 1) - textPaint.getFontMetricsInt().ascent;
		if (colorId == Constant.FONT_COLOR_ID_YELLOW_GRADIENT || colorId == Constant.FONT_COLOR_ID_YELLOW_GRADIENT_LOSE
				|| colorId == Constant.FONT_COLOR_ID_YELLOW_GRADIENT_BIG) {
			textPaint.setShader(new LinearGradient(0, y, 0, y + height, 0xFFFFF4A0, 0xFFE08A00, Shader.TileMode.CLAMP));
		}
		if (colorId == Constant.FONT_COLOR_ID_YELLOW_WITH_DROP_SHADOW) {
			textPaint.setShadowLayer(2, 2, 2, 0xFF000000);
		}
		textPaint.setAlpha(alpha);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			Bitmap img = getSpecialImage(c);
			if (img != null) {
				g.drawBitmap(img, x, y + ((height - img.getHeight()) >> 1), textPaint);
			} else if (c != ' ') {
				g.drawText(String.valueOf(c), x, baseline, textPaint);
			}
			x += getCharWidth(c);
		}
		// These are reset so the shared textPaint carries no shader, shadow or alpha into the next
		// call.
		textPaint.setShader(null);
		textPaint.clearShadowLayer();
		textPaint.setAlpha(255);
	}

	public void drawStringWithAlpha(Canvas g, String s, int x, int y, int anchor, Paint p) {
		drawString(g, s, x, y, anchor, p.getAlpha());
	}

	/** Word-wraps the text inside the box, each line centred across it. */
	public void drawPage(Canvas g, String s, int x, int y, int w, int h, int anchor, Paint p) {
		// Splitting on single spaces means a word wider than w still gets its own line, because a
		// break only happens once the line holds text.
		String[] words = s.split(" ");
		String line = "";
		int lineY = y;
		for (int i = 0; i < words.length; i++) {
			String next = line.length() == 0 ? words[i] : line + " " + words[i];
			if (line.length() > 0 && getStringWidth(next) > w) {
				drawString(g, line, x + ((w - getStringWidth(line)) >> 1), lineY, 0, p);
				lineY += getFontHeight();
				line = words[i];
			} else {
				line = next;
			}
		}
		if (line.length() > 0) {
			drawString(g, line, x + ((w - getStringWidth(line)) >> 1), lineY, 0, p);
		}
	}
}
