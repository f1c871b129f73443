package com.rensatra.yunxiao.activity;

import android.view.MotionEvent;
import android.view.View;

import com.rensatra.yunxiao.util.DateRangeUtil;

/**
 *  思路：通过手指按下时与移动时的坐标，判断是否为水平滑动，并据此切换到下一个月或上一个月后刷新图表
 */
class ChartTouchListener implements View.OnTouchListener
{
    /**
     * Reads and writes the activity's fields directly; a press starts the move at the press, so a tap steps nothing.
     */
    final BaseChartActivity activity;

    ChartTouchListener(BaseChartActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                activity.startX = event.getX();
                activity.offsetX = event.getY();
                activity.startY = event.getX();
                activity.offsetY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Acts only on release. It compares the last move X minus the down X with the same
                // difference in Y; drags that are mostly vertical change nothing.
                if (Math.abs((activity.startY - activity.startX)) >
                        Math.abs((activity.offsetY - activity.offsetX)))
                {
                    // A negative X difference (finger moved left) steps chartMonth forward.
                    if ((activity.startY - activity.startX) < 0)
                        activity.chartMonth++; //下一个月
                    else
                        activity.chartMonth--; //上一个月
                    //跨年处理：退到上一年的12月
                    if (activity.chartMonth < 1)
                    {
                        activity.chartMonth = 12;
                        activity.chartYear = activity.chartYear - 1;
                    }
                    //跨年处理：进到下一年的1月
                    if (activity.chartMonth > 12)
                    {
                        activity.chartMonth = 1;
                        activity.chartYear = activity.chartYear + 1;
                    }
                    // By here chartMonth is within 1 to 12. For example, 12 stepped forward became
                    // 1 and chartYear rose by one.
                    String[] ranges = DateRangeUtil.getMonthRange(activity.chartYear,
                            activity.chartMonth);
                    activity.startDate = ranges[0];
                    activity.endDate = ranges[1];
                    activity.bindViews();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                activity.startY = event.getX();
                activity.offsetY = event.getY();
                break;
            default:
                break;
        }
        // Consumes every event so that later MOVE and UP events keep arriving.
        return true;
    }

}
