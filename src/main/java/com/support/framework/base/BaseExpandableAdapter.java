/*
 * Base adapter for two-level expandable lists. For each group or child row it reuses the recycled
 * view or inflates the subclass's layout, then hands it to bindGroupView or bindChildView. The
 * context given at construction serves resource lookups, inflation and toasts. When that context
 * also implements LoadingCallback, it drives a loading indicator and the destroyed check. request
 * opens that indicator before handing the request to RequestHelper, and the three response
 * callbacks close it, toasting on failure.
 */
package com.support.framework.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.support.common.util.ImageDisplay;
import com.support.common.util.ToastUtil;
import com.support.common.util.ViewUtils;
import com.support.framework.base.callback.LoadingCallback;
import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.RequestHelper;

public abstract class BaseExpandableAdapter<G,C> extends BaseExpandableListAdapter implements RespondListener {
    private Context context;
    private LoadingCallback lifecycleCallback;

    public BaseExpandableAdapter(Context context) {
        this.context = context;

        // The loading hooks come from the context itself, so the hosting Activity must implement
        // LoadingCallback for showLoading, hideLoading and isDestroyed to work.
        if (context instanceof LoadingCallback) {
            lifecycleCallback = (LoadingCallback) context;
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child's position within its group, so the same id repeats across
        // groups.
        return childPosition;
    }

    public abstract int getChildLayoutId();

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Reuses the recycled row when the list offers one, otherwise inflates getChildLayoutId();
        // the unchecked cast assumes getChild returns a C.
        View v = convertView != null ? convertView : inflate(getChildLayoutId());
        bindChildView(v, (C) getChild(groupPosition, childPosition), groupPosition, childPosition);
        return v;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public abstract int getGroupLayoutId();

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : inflate(getGroupLayoutId());
        bindGroupView(v, (G) getGroup(groupPosition), groupPosition);
        return v;
    }


    public abstract void bindChildView(View view, C child, int groupPosition, int childPosition);

    public abstract void bindGroupView(View view, G group, int groupPosition);



    public Context getContext() {
        return context;
    }

    protected String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    protected float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }

    protected int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    protected Drawable getDrawable(int resId) {
        return getContext().getResources().getDrawable(resId);
    }

    protected LayoutInflater getInflater() {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected View inflate(int layoutId) {
        // Inflates with no parent, so the root element's layout_ attributes have no parent to
        // resolve against.
        return getInflater().inflate(layoutId, null);
    }

    public void showLoading() {
        lifecycleCallback.showLoading();
    }

    public void hideLoading() {
        lifecycleCallback.hideLoading();
    }


    protected <E extends View> E findView(View v, int id) {
        return ViewUtils.getCachedView(v, id);
    }

    protected void showToast(String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public boolean isDestroyed() {
        return lifecycleCallback.isDestroyed();
    }

    public String request(RequestInterface request, RespondListener listener) {
        // Loading is shown only for a non-null listener; when that listener is this adapter, one
        // of the three callbacks below hides it again. The string from launchRequest is passed
        // back unchanged.
        if (listener != null) {
            showLoading();
        }
        return RequestHelper.getInstance().launchRequest(request, listener);
    }

    @Override
    public void updateSuccess(String uuid, RespondInterface baseVO) {
        hideLoading();
    }

    @Override
    public void updateResponseError(String uuid, String error) {
        // The server-reported error text is shown as a toast after the loading indicator closes.
        hideLoading();
        showToast(error);
    }

    @Override
    public void updateHttpFail(String uuid) {
        // Transport failures carry no text, so ToastUtil's generic HTTP error toast is shown
        // instead.
        hideLoading();
        ToastUtil.showHttpError(getContext());
    }

    protected void loadImage(ImageView view, String url) {
        ImageDisplay.display(view, url);
    }
}
