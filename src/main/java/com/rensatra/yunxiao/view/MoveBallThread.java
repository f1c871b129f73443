/*
 * Background loop that moves every ball of a MoveBallView each 30 ms tick, bouncing balls off the
 * edges and asking the view to redraw on the UI thread.
 */
package com.rensatra.yunxiao.view;

public class MoveBallThread extends Thread  {
	MoveBallView ballView;
	final MoveBallView owner;  
	
	public MoveBallThread(MoveBallView owner,MoveBallView ballView){
		super();
		this.owner=owner;
		this.ballView=ballView;
	}

	@Override
	public void run() {
		// isAlive is volatile in the view, so destroy(false) ends the loop after the current tick.
		while (owner.isAlive) {
			try {
				sleep(30);
				// Works on an array copy of the list, not on the list itself.
				Ball[] balls = ballView.ballList.toArray(new Ball[0]);
				for (int i = 0; i < balls.length; i++) {
					Ball he = balls[i];
					if (he == null) {
						continue;
					}
					float heNewX = he.x + he.xDir;
					float heNewY = he.y + he.yDir;

					// Next x outside [radius, width - radius] reverses the step; e.g. width 1080,
					// radius 6, x 1073.9, step 0.2 gives 1074.1, so x becomes 1073.7.
					if (heNewX >= owner.viewWidth - he.radius
							|| heNewX <= he.radius) {
						// 碰到边界时反转方向
						he.xDir = -he.xDir;
						heNewX = he.x + he.xDir;
					}

					// Both the measured height and the configured height are checked, so the
					// smaller bound applies.
					if (heNewY >= ballView.getHeight() - he.radius
							|| heNewY >= owner.viewHeight - he.radius
							|| heNewY <= he.radius) {
						he.yDir = -he.yDir;
						heNewY = he.y + he.yDir;
					}

					he.move(heNewX, heNewY);
					// 在UI线程中强制刷新
					ballView.post(new Runnable() {
						@Override
						public void run() {
							ballView.invalidate(); // 重绘
						}
					});
				}
			} catch (InterruptedException e) {
				// An interrupt is only printed; the loop keeps running while isAlive is true.
				e.printStackTrace();
			}
		}

	}

}
