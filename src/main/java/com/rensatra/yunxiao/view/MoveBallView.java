/*
 * Custom view that animates floating balls joined by lines when close together. The constructors
 * set the ball count and link distance from screen density and, for the two-argument constructor,
 * from XML attributes. init then creates the balls and starts a MoveBallThread that moves them and
 * calls invalidate. onDraw draws the balls and the links. A touch adds a finger ball that draws
 * nearby balls toward it, and destroy stops the thread and clears the list.
 */
package com.rensatra.yunxiao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.rensatra.yunxiao.StyleAttrs;

import java.util.ArrayList;

public class MoveBallView extends View {

	ArrayList<Ball> ballList = new ArrayList<Ball>();
	private Ball mBall;// 指尖对象
	/**
	 * Created with the view but started only by init.
	 */
	private MoveBallThread ballThread = new MoveBallThread(this, this);

	int viewWidth; // 组件宽度
	int viewHeight;// 组件高度
	int ballColor = Color.parseColor("#CCCCCC");// 球的颜色
	private int lineColor = Color.parseColor("#CCCCCC");// 线的颜色
	int ballSize = 6;// 球的半径
	private int maxDistance = 200;// 线的最大连接距离，
	private int ballNum = 120;// 球的个数
	float ballSpeed = (float) 0.2;// 球运动的速度，数字大，速度可能就快
	private float fingerX, fingerY;// 指尖坐标
	private boolean isDynamicSize = false;// 是否需要动态扩张球球的大小,随着连接点增多,变大
	boolean isRandomSize = false;// 是否随机设置球球的大小
	/**
	 * Volatile, because the thread reads it while the UI thread sets it.
	 */
	volatile boolean isAlive = true;// 移动线程是否继续运行
	private Context context;

	public MoveBallView(Context context) {
		super(context);
		this.context = context;
		getBallNum(context);
		init();
	}

	public MoveBallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Runs before the attributes are read, so XML values override the density defaults.
		getBallNum(context);

		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleAttrs.MoveBall, 0, 0);
		ballColor = a.getColor(0, ballColor);
		lineColor = a.getColor(1, lineColor);
		viewWidth = a.getDimensionPixelOffset(2, getScreenSize()[0]);
		viewHeight = a.getDimensionPixelOffset(3, getScreenSize()[1]);
		ballSize = a.getInteger(4, ballSize);
		ballNum = a.getInteger(6, ballNum);
		maxDistance = a.getInteger(5, maxDistance);
		ballSpeed = a.getFloat(7, ballSpeed);
		isDynamicSize = a.getBoolean(8, isDynamicSize);
		isRandomSize = a.getBoolean(9, isRandomSize);
		a.recycle();
		// Last, so the balls use the final settings.
		init();
	}

	public MoveBallView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		getBallNum(context);
		init();
	}

	/**
	 * 根据屏幕密度动态设置球的数量和连线距离
	 * 
	 * @param context
	 */
	private void getBallNum(Context context) {
		int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		// Higher density gives more balls and a longer link distance, e.g. 320 dpi gives 40 balls
		// within 120 px and 480 dpi gives 80 within 160.
		if (densityDpi <= 160) {
			maxDistance = 40;
			ballNum = 20;
		} else if (160 < densityDpi && densityDpi <= 240) {
			maxDistance = 80;
			ballNum = 30;
		} else if (240 < densityDpi && densityDpi <= 320) {
			maxDistance = 120;
			ballNum = 40;
		} else if (320 < densityDpi && densityDpi <= 480) {
			maxDistance = 160;
			ballNum = 80;
		} else if (480 < densityDpi && densityDpi <= 600) {
			maxDistance = 200;
			ballNum = 100;
		} else if (600 < densityDpi && densityDpi <= 720) {
			maxDistance = 280;
			ballNum = 120;
		} else if (720 < densityDpi) {
			maxDistance = 320;
			ballNum = 150;
		}
	}

	/**
	 * 获取屏幕宽高
	 * 
	 * @return 数组—_—
	 */
	private int[] getScreenSize() {
		// 获取屏幕信息
		DisplayMetrics metric = new DisplayMetrics();
		metric = context.getResources().getDisplayMetrics();
		// Width and height in pixels, used only as defaults when the attributes are absent.
		return new int[] { metric.widthPixels, metric.heightPixels };
	}

	private void init() {
		for (int i = 0; i < ballNum; i++) {
			Ball ball = new Ball(this);
			ballList.add(ball);
		}
		ballThread.start();
	}

	/**
	 * 在不需要这个动画的时候，销毁。
	 */
	public void destroy(boolean isAlive) {
		// Passing false ends the thread loop; passing true does not restart it.
		this.isAlive = isAlive;
		ballList.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int len = ballList.size();
		for (int i = 0; i < len; i++) {
			Ball me = ballList.get(i);
			me.draw(canvas);
			// A ball's count is cleared just after it is drawn, so the size it draws with covers
			// neighbors counted since its last draw.
			ballList.get(i).connectNum = 0;
			for (int j = 0; j < len; j++) {
				Ball he = ballList.get(j);
				// 略过自己
				if (i == j) {
					continue;
				}

				float x = he.x;
				float y = he.y;
				float x2 = ballList.get(i).x;
				float y2 = ballList.get(i).y;
				float x_x2 = x - x2;
				float y_y2 = y - y2;
				// 横向或纵向超出最大连接距离的，不必计算
				if (x_x2 > maxDistance || y_y2 > maxDistance || x_x2 < -maxDistance
						|| y_y2 < -maxDistance) {
					continue;
				}

				float distance = (float) Math.sqrt(x_x2 * x_x2 + y_y2 * y_y2);
				if (distance < maxDistance) {
					// Width falls off with distance: with maxDistance 200, a gap of 50 gives 0.75
					// and a 2.45 px line; each pair is drawn twice, once from each end.
					float line_size = (maxDistance - distance) / maxDistance;
					Paint paint = new Paint();
					paint.setAntiAlias(true);
					paint.setColor(lineColor);
					paint.setStrokeWidth(line_size * 3.0F + 0.2F);
					canvas.drawLine(x, y, x2, y2, paint);
					if (ballList.get(i).isFinger) {
						// When ball i is the finger ball, the other ball moves 1% of the gap
						// toward it each frame, e.g. x 300 toward a finger at 200 becomes 299.
						he.x = (float) (he.x - (x_x2) * 0.01);
						he.y = (float) (he.y - (y_y2) * 0.01);
					}
					if (isDynamicSize) {
						he.connectNum++;
					}
				}
			}
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 手指按下时，记录下坐标,并添加一个镶入指尖的小球
			mBall = new Ball(this);
			mBall.isFinger = true;
			ballList.add(mBall);
			fingerX = event.getX();
			fingerY = event.getY();
			mBall.move(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_MOVE:
			// 手指移动时，记录下坐标
			fingerX = event.getX();
			fingerY = event.getY();
			mBall.move(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			ballList.remove(mBall);
			break;
		}
		// Returning true keeps the move and up events of this gesture coming.
		return true;
	}
}
