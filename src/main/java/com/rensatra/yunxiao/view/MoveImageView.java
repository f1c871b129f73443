/*
 * ImageView that can be dragged: autoMouse turns move events into a new frame centered on the
 * touch point, and onDraw catches errors from drawing instead of letting them propagate.
 */
package com.rensatra.yunxiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 移动图片（不会出现不能再做图片的异常）
 */
public class MoveImageView extends ImageView {

	public MoveImageView(Context context) {
		super(context);
	}

	public MoveImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MoveImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 获取手指的移动坐标
	 * 
	 * @param event
	 *            事件
	 * @return 布尔值—_—
	 */
	public boolean autoMouse(MotionEvent event) {
		boolean result = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Combined with setLocation this centers the view on the touch, e.g. touch (400, 300)
			// on a 100x80 view gives frame 350, 260, 450, 340.
			setLocation(x - this.getWidth() / 2, y + this.getHeight() / 2);
			break;
		default:
			// Only move events are handled and report true.
			result = false;
			break;
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			// Any exception from drawing is printed and dropped, so the view simply skips that
			// frame.
			super.onDraw(canvas);
		} catch (Exception e) {
			System.out
					.println("MyImageView  -> onDraw() Canvas: trying to use a recycled bitmap");
		}
	}

	/**
	 * 重新设置当前的位置
	 * 
	 * @param x
	 * @param y
	 */
	public void setLocation(int x, int y) {
		// y is the bottom edge; the top is placed one height above it.
		this.setFrame(x, y - this.getHeight(), x + getWidth(), y);
	}
}
