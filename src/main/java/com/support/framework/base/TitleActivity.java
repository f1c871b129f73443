/*
 * Activity base class that uses a custom window title and builds a new TitleBar each time content
 * is set. The title methods therefore work only after setContentView.
 */
package com.support.framework.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.support.framework.helper.TitleBar;

/**
 * 带标题栏的Activity基类
 *
 */
public abstract class TitleActivity extends BaseActivity {

    private TitleBar titleBar;

    public void setTitleText(String text) {
        titleBar.setTitleText(text);

    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        titleBar.hideTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because BaseActivity.onCreate reads the decor view and
        // window features cannot be requested once the decor exists.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Built after the content is set, because TitleBar looks up its views in the window.
        titleBar = new TitleBar(this);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        titleBar = new TitleBar(this);
    }

    /**
     * 设置标题栏中标题
     */
    @Override
    public void setTitle(int titleId) {
        setTitleText(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // title must be non-null, since toString is called on it.
        setTitleText(title.toString());
    }

}
