/*
 * One dot in the MoveBallView animation: its constructor takes speed, size and color settings from
 * the owning view and picks a random position and direction. The thread moves it through x and y,
 * and the view draws it, grown by its connection count.
 */
package com.rensatra.yunxiao.view;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Ball{

	final MoveBallView owner;  
	float x;
	float y;
	float xDir;
	float yDir;
	boolean isFinger;
	private float speed;
	int radius;
	/**
	 * Cleared and recounted in the owner's onDraw; grows the drawn radius only when the owner's
	 * isDynamicSize is set.
	 */
	int connectNum;// 每个点连接的点的数量，如果isDynamicSize=true，那么就将以此为基础，动态调整球球的大小

	public Ball(final MoveBallView owner) {
		this.owner =owner;
		speed = owner.ballSpeed;
		
		this.x = (float) (Math.random() * owner.viewWidth);
		this.y = (float) (Math.random() * owner.viewHeight);

		connectNum = 0;
		radius = owner.ballSize;
		isFinger = false;

		// The random value lies in [1, 11), so about 6 in 10 balls start moving toward positive x.
		if (Math.random() * 10 + 1 >= 5) {
			xDir = speed;
		} else {
			xDir = -speed;
		}

		double random = Math.random() * 10 + 1;

		if (random >= 5) {
			yDir = speed;
		} else {
			yDir = -speed;
		}

		if (owner.isRandomSize) {
			// Reuses the random value that chose the y direction, so radius runs 2 to 27; e.g. a
			// value of 5 or more (moving down) gives at least 12.
			radius = (int) (random * 2.5);
		}
	}

	public void draw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(owner.ballColor);
		// Integer division: 5 connections add 2 pixels, 1 adds none.
		canvas.drawCircle(x, y, radius + connectNum / 2, paint);
	}

	/**
	 * Sets the position directly, with no bounds check.
	 */
	public void move(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
