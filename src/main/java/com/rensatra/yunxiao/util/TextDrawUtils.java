/*
 * Text placement helpers for Canvas: they turn a desired centre into the left x or baseline y that
 * drawText needs, using the paint's width measure and font metrics.
 */
package com.rensatra.yunxiao.util;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TextDrawUtils {
	/**
	 * 文本高度
	 */
	public static float getTextHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// top is negative and bottom positive, so top -40 and bottom 10 give 50, the largest
		// extent any glyph of the font reaches.
		return (float) (fm.bottom - fm.top);
	}

	/**
	 * 文本宽度
	 */
	public static float measureTextWidth(String text, Paint paint) {
		return paint.measureText(text);
	}

	/**
	 * 绘制水平居中文本，y坐标为baseline
	 */
	public static void drawTextCenteredX(Canvas canvas, Paint paint, String text,
			float cx, float y) {
		// Shifts left by half the measured width: width 60 and cx 100 give left 70.
		float textleft = (float) (cx - TextDrawUtils.measureTextWidth(text,
				paint) * 0.5);
		canvas.drawText(text, textleft, y, paint);
	}

	/**
	 * 绘制垂直居中文本，x坐标为left
	 */
	public static void drawTextCenteredY(Canvas canvas, Paint paint, String text,
			float x, float cy) {
		float bottom = paint.getFontMetrics().bottom;
		// Puts the top-to-bottom box around cy: with top -40, bottom 10 and cy 100, the baseline
		// is 100 + 25 - 10 = 115, so the box spans 75 to 125.
		float baseline = (float) (0.5 * TextDrawUtils.getTextHeight(paint)
				- bottom + cy);
		canvas.drawText(text, x, baseline, paint);
	}

	/**
	 * 绘制居中文本，坐标为中心点
	 */
	public static void drawTextCentered(Canvas canvas, Paint paint, String text,
			float cx, float cy) {
		float bottom = paint.getFontMetrics().bottom;
		float baseline = (float) (0.5 * TextDrawUtils.getTextHeight(paint)
				- bottom + cy);
		float textleft = (float) (cx - 0.5 * TextDrawUtils.measureTextWidth(
				text, paint));
		canvas.drawText(text, textleft, baseline, paint);
	}

}
