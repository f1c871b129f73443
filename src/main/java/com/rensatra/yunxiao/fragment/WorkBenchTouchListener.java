/*
 * Turns a horizontal swipe on the workbench header into a month change. Down and move events
 * record coordinates in the owner's fields. On up, a mostly horizontal gesture steps the month,
 * wraps it across year boundaries, recomputes the date range, calls refreshData and relabels the
 * month. Mostly vertical gestures and gestures with no movement leave everything unchanged.
 */
package com.rensatra.yunxiao.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.rensatra.yunxiao.util.DateRangeUtil;

/**
 * 页面切换监听，左滑右滑
 */
class WorkBenchTouchListener implements View.OnTouchListener {
    final BaseWorkBenchFrag owner;

    WorkBenchTouchListener(BaseWorkBenchFrag owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // X is the raw screen position, while Y is relative to the touched view.
                owner.downX = event.getRawX();
                owner.downY = event.getY();
                // Seeding the move point with the down point gives a tap with no move events zero
                // movement, so the up branch skips it.
                owner.moveX = owner.downX;
                owner.moveY = owner.downY;
                break;
            case MotionEvent.ACTION_MOVE:
                owner.moveX = event.getRawX();
                owner.moveY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Horizontal movement must be larger than vertical movement; equal deltas,
                // including a plain tap, do nothing.
                if (Math.abs(owner.moveX - owner.downX) > Math.abs(owner.moveY - owner.downY)) {
                    // A finger moving left (negative delta) goes forward one month, and moving
                    // right goes back one.
                    if (owner.moveX - owner.downX < 0) { //左滑
                        owner.month++;
                    } else { //右滑
                        owner.month--;
                    }
                    // Wraps across the year: month 12 plus a left swipe gives 13, so year rises
                    // and month becomes 1; month 1 plus a right swipe gives 0, so year falls and
                    // month becomes 12.
                    if (owner.month < 1) {
                        owner.year--;
                        owner.month = 12;
                    } else if (owner.month > 12) {
                        owner.year++;
                        owner.month = 1;
                    }
                    // getMonthRange returns the start at index 0 and the end at index 1, and it is
                    // called once for each.
                    owner.rangeStart = DateRangeUtil.getMonthRange(owner.year, owner.month)[0];
                    owner.rangeEnd = DateRangeUtil.getMonthRange(owner.year, owner.month)[1];
                    //刷新数据
                    owner.refreshData();
                    // The label is updated only after refreshData returns.
                    owner.monthText.setText(owner.year + "年  " + owner.month + "月数据");
                }
                break;

        }

        // Returning true consumes every event, which keeps the move and up events coming to this
        // listener after down.
        return true;
    }
}
