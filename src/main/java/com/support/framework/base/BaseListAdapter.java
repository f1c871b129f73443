/*
 * Base adapter for a flat list of T that keeps the list and context passed in and leaves getView
 * to subclasses. Its add, insert, remove and clear helpers each call notifyDataSetChanged. The
 * context serves resource lookups, inflation and toasts, and, when it implements LoadingCallback,
 * the loading indicator and destroyed check. Network results arrive through the RespondListener
 * callbacks, which hide loading and toast errors. showToastOnUiThread routes a toast through an
 * ActivityMessageRunnable on the Activity's UI thread.
 */
package com.support.framework.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.support.common.util.ImageDisplay;
import com.support.common.util.ToastUtil;
import com.support.common.util.ViewUtils;
import com.support.framework.base.callback.LoadingCallback;
import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.RequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个实体对应一个View类型
 */
public abstract class BaseListAdapter<T>  extends BaseAdapter implements RespondListener {

    /**
     * Holds the caller's list object itself, not a copy, so changes made through this adapter show
     * up in that list and vice versa. The field is null after setItems(null).
     */
    private List<T> items;
    private Context context;
    private LoadingCallback lifecycleCallback;

    public BaseListAdapter(Context context) {
        init(context, new ArrayList<T>());
    }
    public BaseListAdapter(Context context, List<T> items){
        init(context, items);
    }


    private void init(Context context, List<T> items) {
        this.items = items;
        this.context = context;
        if (context instanceof LoadingCallback) {
            lifecycleCallback = (LoadingCallback) context;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when anything is inserted or removed before
        // it.
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        // A null batch is ignored; otherwise the elements are appended in order and the view is
        // refreshed once.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void add(T t) {
        // Null elements are silently skipped, here and in addFirst and insert.
        if (t != null) {
            this.items.add(t);
            notifyDataSetChanged();
        }
    }

    public void addFirst(T t) {
        if (t != null) {
            this.items.add(0, t);
            notifyDataSetChanged();
        }
    }

    public void insert(int position, T t) {
        if (t != null) {
            // position must lie in 0..getCount(); outside that range List.add throws
            // IndexOutOfBoundsException.
            this.items.add(position, t);
            notifyDataSetChanged();
        }
    }

    public void removeAt(int position) {
        // Out-of-range positions are ignored instead of throwing; for example, with 3 items,
        // removeAt(3) and removeAt(-1) both change nothing.
        if (position >= 0 && this.items.size() > position) {
            this.items.remove(position);
            notifyDataSetChanged();
        }

    }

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
        return getInflater().inflate(layoutId, null);
    }
    protected void loadImage(ImageView view, String url) {
        ImageDisplay.display(view, url);
    }

    public void showLoading() {
        // Without a LoadingCallback context, these loading calls do nothing.
        if (lifecycleCallback != null) {
            lifecycleCallback.showLoading();
        }
    }

    public void hideLoading() {
        if (lifecycleCallback != null) {
            lifecycleCallback.hideLoading();
        }
    }
    protected <E extends View> E findView(View v, int id) {
        return ViewUtils.getCachedView(v, id);
    }

    protected void showToast(String message) {
        ToastUtil.show(getContext(), message);
    }

    protected void showToastOnUiThread(String message) {
        // Only an Activity context can post to the UI thread; for any other context the message is
        // dropped and no toast appears.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ActivityMessageRunnable(this, message));
        }
    }

    public String request(RequestInterface request, RespondListener listener) {
        // Unlike the expandable adapter, this shows no loading indicator; the caller opens it if
        // needed.
        return RequestHelper.getInstance().launchRequest(request, listener);
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void updateSuccess(String uuid, RespondInterface baseVO) {
        hideLoading();
    }

    @Override
    public void updateResponseError(String uuid, String error) {
        hideLoading();
        showToast(error);
    }

    @Override
    public void updateHttpFail(String uuid) {
        hideLoading();
        ToastUtil.showHttpError(getContext());
    }

    @Override
    public boolean isDestroyed() {
        return lifecycleCallback.isDestroyed();
    }
}
