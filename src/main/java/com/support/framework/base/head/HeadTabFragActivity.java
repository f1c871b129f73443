/*
 * Tabbed activity with a header that can be pulled down. onCreate asks the subclass for the tabs'
 * background drawable. setupDragHead then inserts the subclass's header at the top of the drag
 * layout, wraps the drawable in a ColorOverlayDrawable behind the radio group and hides the title
 * bar. As the user pulls, onPull fades the header in and the title bar out, and recolors the
 * overlay from the same offset.
 */
package com.support.framework.base.head;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.nineoldandroids.view.ViewHelper;
import com.support.BaseApp;
import com.support.common.util.ColorUtils;
import com.support.common.view.DragHeadLinearLayout;
import com.support.common.view.DragHeadPullListener;
import com.support.framework.base.tab.TabFragActivity;
import com.support.framework.base.tab.TabItem;
import com.support.resources.ColorRes;

import java.util.List;

/**
 * 有点击标签、头部可以前拉的FragmentActivity
 */
public abstract class HeadTabFragActivity extends TabFragActivity implements DragHeadPullListener {

    /**
     * Resolved once, when the class loads, through the application context, so BaseApp must have
     * its context ready before this class is first used.
     */
    private static final int transparentColor = BaseApp.getAppContext().getResources().getColor(ColorRes.transparent);

    public abstract Drawable setupTabs();

    private DragHeadLinearLayout dragLayout;

    @SuppressLint("NewApi")
    private void setupDragHead(Drawable drawable) {
        dragLayout.setDragHeadPullListener(this);
        //取头部
        headView = initViews();
        // Dragging is enabled only when initViews returns a header.
        if (headView != null) {
            dragLayout.addView(headView, 0);
            dragLayout.setDragEnabled(true);
        }

        initRadioButtons();

        overlay = new ColorOverlayDrawable(this, drawable);
        radioGroup.setBackgroundDrawable(overlay);

            ViewHelper.setAlpha(getTitleBar().getTitleLayout(), 0);
    }

    private void initRadioButtons() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setBackgroundColor(transparentColor);

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        super.onCheckedChanged(group, checkedId);
        if  (getCurrentFragment() != null && dragLayout != null){
            dragLayout.setSonView(getCurrentFragment().getView());
        }
    }

    public abstract ViewGroup initViews();


    private ColorOverlayDrawable overlay;
    private ViewGroup headView;

    /**
     * Header alpha follows offset and title alpha its complement: offset 0.25 shows the header at
     * 0.25 and the title at 0.75. The overlay color comes from ColorUtils.blend with 1 - offset.
     */
    @Override
    public void onPull(float offset) {
        //添加渐变层
        overlay.setOverlayAlpha(ColorUtils.blend(1 - offset, 0, -7355617));

        //渐显头部
        if (headView != null)
            ViewHelper.setAlpha(headView, offset);

        //渐隐标题栏
            ViewHelper.setAlpha(getTitleBar().getTitleLayout(), 1 - offset);
    }


    @Override
    public void setTabs(List<TabItem> tabItems) {
        super.setTabs(tabItems);
        // Re-applies the transparent background to every radio button present after the inherited
        // tab setup.
        initRadioButtons();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDragHead(setupTabs());
    }
}
