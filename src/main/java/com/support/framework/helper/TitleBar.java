/*
 * Wraps an activity's custom window title, finding its left, right and centre views by id and
 * offering setters that switch each side between text and image. The constructor installs the
 * title layout, so the activity must have requested FEATURE_CUSTOM_TITLE and set its content
 * first. Both left views start with a listener that finishes the activity. Each setter that
 * changes visibility shows one view of its side and hides the other.
 */
package com.support.framework.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.ImageDisplay;
import com.support.common.util.StringUtils;
import com.support.resources.IdRes;
import com.rensatra.yunxiao.LayoutRes;

/**
 * 标题栏
 *
 */
public class TitleBar {

    /**
     * Package-private so BackClickListener can reach it.
     */
    Activity activity;

    private TextView leftText;

    private ImageView leftImage;

    private TextView rightText;

    private ImageView rightImage;

    private TextView titleText;

    private ViewGroup titleLayout;

    @SuppressLint("InflateParams")
    public TitleBar(Activity activity) {
        // Installs base_layout_title as the custom title; the id lookups below find the title
        // views only after this call.
        activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, LayoutRes.base_layout_title);
        this.activity = activity;
        leftText = (TextView) this.activity.findViewById(IdRes.base_title_tv_left);
        leftImage = (ImageView) this.activity.findViewById(IdRes.base_title_img_left);
        rightText = (TextView) this.activity.findViewById(IdRes.base_title_tv_right);
        rightImage = (ImageView) this.activity.findViewById(IdRes.base_title_img_right);
        titleText = (TextView) this.activity.findViewById(IdRes.base_title_tv);
        titleLayout = (ViewGroup) this.activity.findViewById(IdRes.base_title_layout);
        // One shared listener on both left views, so the left side finishes the activity until a
        // setter replaces it.
        BackClickListener backlistener = new BackClickListener(this);
        leftText.setOnClickListener(backlistener);
        leftImage.setOnClickListener(backlistener);
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * @param string_id
     */
    public void setTitle(int string_id) {
        // Resolves the string resource through the activity.
        setTitleText(activity.getString(string_id));
    }

    /**
     * 设置标题栏左侧icon样式和点击事件
     *
     * @param drawableInt
     * @param clickListener
     */
    public void setLeftImage(int drawableInt, OnClickListener clickListener) {
        // 没有设置点击时间 则沿用基类提供的点击事件
        if (clickListener != null) {
            // A null listener keeps the current one, which is the back listener by default. Only
            // the image receives the new listener.
            leftImage.setOnClickListener(clickListener);
        }
        leftImage.setImageResource(drawableInt);
        leftImage.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
    }

    /**
     * 设置标题栏左侧按钮点击事件(点击事件)
     *
     * @param clickListener
     */
    public void setLeftClickListener(OnClickListener clickListener) {
        // Replaces the listener on both left views; passing null removes the back action.
        leftImage.setOnClickListener(clickListener);
        leftText.setOnClickListener(clickListener);
    }

    /**
     * @param title
     */
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * 设置标题栏左侧文字展示和点击事件
     *
     * @param text
     * @param clickListener
     */
    public void setLeftText(String text, OnClickListener clickListener) {
        // Unlike setLeftImage, the listener is always set, so null leaves the left side with no
        // click action.
        leftImage.setOnClickListener(clickListener);
        leftImage.setVisibility(View.GONE);
        leftText.setOnClickListener(clickListener);
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(text);

    }

    /**
     * 设置标题栏 左边图片异步加载
     *
     * @param imgurl
     * @param title
     * @param clickListener
     */
    public void setLeftImageAndText(String imgurl, String title, OnClickListener clickListener) {
        if (StringUtils.isNotEmpty((CharSequence) imgurl)) {
            // Loads from the URL only when one is given; otherwise the current image stays.
            ImageDisplay.display(leftImage, imgurl);
        }
        leftImage.setOnClickListener(clickListener);
        leftText.setOnClickListener(clickListener);
        // Also sets the centre title.
        setTitleText(title);
        leftImage.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
    }

    public TextView getTitleView() {
        return titleText;
    }

    /**
     * 改变标题栏右侧图标以及相应事件(图片加展示)
     *
     * @param drawableInt
     * @param clickListener
     */
    public void setRightImage(int drawableInt, OnClickListener clickListener) {
        // The listener is set unconditionally, so null clears the right image's click action.
        rightImage.setOnClickListener(clickListener);
        rightImage.setImageResource(drawableInt);
        rightImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
    }

    /**
     * 改变标题栏右侧为文字展示以及相应事件
     *
     * @param text
     * @param clickListener
     */
    public void setRightText(String text, OnClickListener clickListener) {
        rightText.setOnClickListener(clickListener);
        rightText.setVisibility(View.VISIBLE);
        this.rightText.setText(text);
        rightImage.setVisibility(View.GONE);
    }

    public void hideRight() {
        rightText.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
    }

    public void hideLeft() {
        leftText.setVisibility(View.GONE);
        leftImage.setVisibility(View.GONE);
    }

    /**
     * Hides or shows the window's title bar; the window features themselves stay as requested.
     */
    public void hideTitleBar() {
        ((View) titleLayout.getParent()).setVisibility(View.GONE);
    }

    /**
     * Makes the same parent container visible again, undoing hideTitleBar.
     */
    public void showTitleBar() {
        ((View) titleLayout.getParent()).setVisibility(View.VISIBLE);
    }

    public ViewGroup getTitleLayout() {
        return titleLayout;
    }

}
