/*
 * Lays children out left to right, like text, and wraps to a new row when the next child would
 * exceed the width. onMeasure walks the children to work out the size needed when not EXACTLY.
 * onLayout regroups the visible children into rows, records each row's tallest child, and then
 * positions them row by row. Both passes count each child as its measured size plus margins plus
 * one spacing. Both also cast to MarginLayoutParams, which the generateLayoutParams overrides
 * supply.
 */
package com.support.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.support.resources.Styleable;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt from scratch on every onLayout; rows.get(i) pairs with rowHeights.get(i).
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    private List<Integer> rowHeights = new ArrayList<Integer>();

    private int verticalSpacing;
    private int horizontalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both spacings default to 0 when the attributes are absent.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FlowLayout);
        verticalSpacing = a.getDimensionPixelOffset(Styleable.FlowLayout_verticalSpacing, 0);
        horizontalSpacing = a.getDimensionPixelSize(Styleable.FlowLayout_horizontalSpacing, 0);

        a.recycle();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        rows.clear();
        rowHeights.clear();

        // 每一行的宽度，如果其中一个childView的宽度超过了该值就进行换行处理
        final int width = getWidth();
        // 当前行已经占用的宽度
        int lineWidthUsed = horizontalSpacing;
        // 当前行的childView
        List<View> lineViews = new ArrayList<View>();
        // 当前所在行的高度
        int lineHeight = 0;

        int cCount = getChildCount();

        // 遍历子视图, 进行换行设置
        for (int i = 0; i < cCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Each child's slot includes its margins and one spacing on each axis; for example,
            // width 50, side margins 5 each and spacing 10 take 70.
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalSpacing;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + verticalSpacing;

            // Greedy wrap closes the current row first. If the first child on a row is already too
            // wide, an empty row of height 0 is closed and the child goes alone onto the new row.
            if (lineWidthUsed + childWidth > width) {
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                lineWidthUsed = horizontalSpacing;
                lineViews = new ArrayList<View>();
                lineHeight = 0;
            }

            lineViews.add(child);
            lineWidthUsed += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row; with no visible children this adds one empty row.
        rowHeights.add(lineHeight);
        rows.add(lineViews);

        int left = 0;
        int top = 0;

        // 行数
        int lineNum = rows.size();
        for (int i = 0; i < lineNum; i++) {
            // 当前行的views和高度
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            int currentLineWidth = 0;// 当前行已排布的宽度
            // 遍历当前行所有view, 然后根据它们的leftMargin topMargin(进行适当缩进)设置位置
            for (int j = 0; j < lineViews.size(); j++) {
                final View chlidView = lineViews.get(j);

                int cl = 0, ct = 0, cr = 0, cb = 0;

                // 当View隐藏不参与排版
                if (chlidView.getVisibility() != View.GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) chlidView.getLayoutParams();

                    // x starts one spacing in and adds a spacing before each later child. With
                    // spacing 10 and two 50px children without margins, they land at 10 to 60 and
                    // 70 to 120.
                    cl = left + currentLineWidth + lp.leftMargin + horizontalSpacing * (j + 1);
                    // Children sit one vertical spacing below the row top, and rows stack by their
                    // recorded height, which already includes that spacing.
                    ct = top + lp.topMargin + verticalSpacing;

                    cr = cl + chlidView.getMeasuredWidth();
                    cb = ct + chlidView.getMeasuredHeight();
                    chlidView.layout(cl, ct, cr, cb);

                    // Spacing is left out here because the j+1 term above supplies it.
                    currentLineWidth += chlidView.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
                }
            }

            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 如果是wrap_content设置为我们计算的值
        // 否则：直接设置为父容器计算的值
        int width = 0;
        // Starts with one vertical spacing, which is added on top of the row heights.
        int height = verticalSpacing;
        int cCount = getChildCount();

        // Width used on the current row, starting with one leading spacing as in onLayout.
        int widthItem = horizontalSpacing;
        int heightItem = 0;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // 测量子view的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 子view占据的宽度
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            boolean gone = child.getVisibility() == View.GONE;
            // Gone children count as zero size, so they take the stacking branch and change
            // nothing.
            int childWidth = gone ? 0 : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalSpacing;
            int childHeight = gone ? 0 : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + verticalSpacing;

            // 换行时候
            if (!gone && widthItem + childWidth > selfWidth) {
                // On a wrap, the finished row's width is kept if larger, and the new row starts
                // with the child plus a spacing. Example: available 120, spacing 10 and two 50px
                // children. The first child brings the row to 70; the second would make 130, so
                // the width becomes 70 and the new row is 70.
                width = Math.max(width, Math.max(widthItem, childWidth));// 取最大的
                widthItem = childWidth + horizontalSpacing;
                height += heightItem;
                heightItem = childHeight;
            } else { // 叠加
                widthItem += childWidth;
                heightItem = Math.max(heightItem, childHeight);
            }
            // 最后一个控件
            if (i == cCount - 1) {
                // The last child closes the final row, even when that child is gone.
                width = Math.max(width, widthItem);
                height += heightItem;
            }
        }
        // EXACTLY uses the parent's size; AT_MOST and UNSPECIFIED both use the computed size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? selfWidth : width,
                heightMode == MeasureSpec.EXACTLY ? selfHeight : height);
    }
}
