/*
 * List adapter in which every row uses the one layout from getLayoutId. getView recycles or
 * inflates that layout and hands it to bindView with the item at that position. Row controls wired
 * through bindClickListener report clicks to setTitleBarState with the view id and the row
 * position.
 */
package com.support.framework.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.support.framework.net.base.RespondListener;

import java.util.List;

/**
 * 针对特殊业务实现的Adapter，列表View展示一种类型的View
 */
public abstract class TemplateListAdapter<T> extends BaseListAdapter<T> implements ActivityCallback, RespondListener {

    public TemplateListAdapter(Context context) {
        super(context);
    }

    public TemplateListAdapter(Context context, List<T> items){
        super(context, items);
    }

    public abstract int getLayoutId();
    public abstract void bindView(View view, T item, int position);
    //这个可以聚合类似点击事件，重写实现不同控件不同的点击反应
    @Override
    public void setTitleBarState(int id, int position) {

    }

    public void bindClickListener(View view, int position) {
        // Each bind installs a new listener that replaces the view's previous one, so a recycled
        // row reports its current position.
        view.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override public View getView(int position, View view, ViewGroup parent) {
        View v = view != null ? view : inflate(getLayoutId());
        bindView(v, getItem(position), position);
        return v;
    }

}
