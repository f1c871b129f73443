/*
 * ViewPager that wraps any adapter in CyclePagerAdapter and every page change listener, even null,
 * in CyclePageChangeListener. It advances on a Timer through CycleTimerTask. A touch pauses the
 * timer until the gesture ends. Detaching stops it, and it restarts on reattach only if it was
 * running.
 */
package com.support.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Timer;

public class CycleViewPager extends ViewPager {

	CyclePagerAdapter loopAdapter;
	private int intervalMillis = 3000;
	private Timer timer;
	private boolean timerEnabled = true;
	private boolean resumeOnAttach;

	public CycleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnPageChangeListener(null);
	}

	public CycleViewPager(Context context) {
		super(context);
		this.setOnPageChangeListener(null);
	}

	/**
	 * Cancelling first keeps at most one timer. With the default 3000 ms, the first tick comes
	 * after 6000 ms and then every 3000 ms, on the Timer's background thread.
	 */
	final synchronized void startTimer() {
		if (timer != null)
			timer.cancel();

		if (timerEnabled) {
			timer = new Timer();
			timer.schedule(new CycleTimerTask(this), this.intervalMillis * 2, this.intervalMillis);
		}
	}

	private synchronized void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void disableTimer() {
		stopTimer();
		timerEnabled = false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (resumeOnAttach) {
			resumeOnAttach = false;
			startTimer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Must be read before stopTimer clears the field.
		resumeOnAttach = timer != null;
		stopTimer();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Asks ancestors not to intercept touch before each key event.
		this.requestDisallowInterceptTouchEvent(true);
		boolean ret = super.dispatchKeyEvent(event);
		return ret;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Any touch pauses auto-advance. Lifting the finger or a cancelled gesture restarts it,
		// with the full initial delay.
		stopTimer();
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			startTimer();
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		this.loopAdapter = new CyclePagerAdapter(this, adapter);
		super.setAdapter(loopAdapter);
	}

	/**
	 * Only sets the interval and enables the timer; the change takes effect at the next
	 * startTimer.
	 */
	public void setNeedTimer(int time) {
		this.intervalMillis = time;
		this.timerEnabled = true;
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		super.setOnPageChangeListener(new CyclePageChangeListener(this, listener));
	}
}
