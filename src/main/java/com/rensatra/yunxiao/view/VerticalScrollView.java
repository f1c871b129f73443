/*
 * ScrollView that does not take over a touch gesture once its total horizontal movement passes its
 * vertical movement, so children that scroll sideways keep getting those events. It also never
 * scrolls by itself to bring a focused child's rectangle into view.
 */
package com.rensatra.yunxiao.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView{
    private GestureDetector mGestureDetector;//定义手势识别器
    private float xLast; //上次的X坐标
  private float yLast; //上次的Y坐标
  private float yDistance; //保存Y轴滑动的距离
  private float xDistance; //保存X轴滑动的距离


    //定义构造方法，并为手势识别器赋值
    public VerticalScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }
    
    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }
    
    public VerticalScrollView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }


    class YScrollDetector extends GestureDetector.SimpleOnGestureListener{
        /**
         * Y轴上的滑动距离大于X轴上的滑动距离时返回true
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {

            if(Math.abs(distanceY) > Math.abs(distanceX)){
                return true;
            }
            return false;
        }
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 stops focus changes, such as focusing an input field, from moving the scroll
        // position.
        return 0;
    }

    //触屏监听
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        switch(ev.getAction()){
        case MotionEvent.ACTION_DOWN:{
            // Both totals are reset on each ACTION_DOWN, so they measure one gesture at a time.
            xDistance = yDistance = 0f;
            xLast = ev.getX();
            yLast = ev.getY();
            break;
        }
        case MotionEvent.ACTION_MOVE:{
            final float curX = ev.getX();
            final float curY = ev.getY(); 
            // Absolute steps are added up. For example, moves of (dx 5, dy 2) and then (dx -3, dy
            // 4) give x = 8 and y = 6, so the event is not intercepted.
            xDistance += Math.abs(curX - xLast);
            yDistance += Math.abs(curY - yLast);
            xLast = curX;
            yLast = curY;
         // Returning false leaves the event with the child. Otherwise ScrollView's own check still
         // decides whether to intercept.
         if(xDistance > yDistance){
          return false;
         }
        }
    }
        return super.onInterceptTouchEvent(ev);
    }


}
