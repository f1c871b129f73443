/*
 * Base activity that wraps every subclass layout in the window's content frame, stacking a loading
 * view above it and, on demand, a lazily inflated no-data view on top. onCreate must run first: it
 * finds that frame and registers the activity with BaseApp. onDestroy unregisters it and sets the
 * destroyed flag that stops the fragment and loading helpers. The fragment helpers keep a list of
 * the tags they added, so tracked fragments can later be hidden or removed together. Network
 * callbacks hide the loading view and report errors as toasts, and activity starts use one shared
 * transition animation.
 */
package com.support.framework.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.BaseApp;
import com.support.common.util.StringUtils;
import com.support.common.util.ToastUtil;
import com.support.framework.base.callback.LoadingCallback;
import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.RequestHelper;
import com.support.resources.AnimRes;
import com.rensatra.yunxiao.LayoutRes;

import java.util.ArrayList;

/**
 * Activity基类
 *
 */
public class BaseActivity extends SkinActivity implements LoadingCallback, RespondListener {

    // 内容容器
    private ViewGroup contentContainer;

    // 内容视图
    private View contentView;

    // 加载视图
    private View loadingView;

    // 无数据展示视图
    private ViewGroup noDataView;

    // activity是否被销毁
    private boolean destroyed = false;

    // 所有fragment标签保存
    private ArrayList<String> fragmentTags = new ArrayList<String>();

    // 嵌入显示内容
    private void attachContent(View contentView) {
        // 保存内容视图和加载视图
        this.contentView = contentView;

        // 添加内容视图到容器
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Index 0 puts the content below anything else in the frame, so views added later, such as
        // the loading and no-data views, draw over it.
        contentContainer.addView(contentView, 0, layoutParams);

        // 嵌入加载视图
        loadingView = inflateView(LayoutRes.client_layout_loading);
        // Adding at the current child count makes the loading view the top child, so it covers the
        // content whenever it is visible.
        contentContainer.addView(loadingView, contentContainer.getChildCount(), layoutParams);
    }

    public <E extends View> E findView(int resId) {
        // Unchecked cast to whatever type the caller assigns to, so a wrong type fails with
        // ClassCastException at the call site, and a missing id gives null.
        return (E) findViewById(resId);
    }

    public String launchRequest(RequestInterface queryInfoRequest, RespondListener uIUpdateInterface) {
        // Delegates to the shared RequestHelper and returns its string; passing this activity as
        // the listener routes the result to the update callbacks below.
        return RequestHelper.getInstance().launchRequest(queryInfoRequest, uIUpdateInterface);
    }

    public void showNoData() {
        // -1 and null tell the full overload to keep the no-data view's current image and text.
        showNoData(-1, (String) null);
    }

    /**
     * 无fragment管理的方式替换fragment
     *
     * @param containerId fragment添加到的容器id
     * @param fragment    待显示的fragment
     */
    public final void replaceFragment(int containerId, Fragment fragment) {
        if (!destroyed) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The tag and the back-stack name are both fragment.toString(). The tag is not added
            // to fragmentTags, so clearFragments and showFragmentWithTag never touch a fragment
            // placed this way.
            transaction.replace(containerId, fragment, fragment.toString());
            transaction.addToBackStack(fragment.toString());
            // commitAllowingStateLoss commits even after the state has been saved instead of
            // throwing; the change may then be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 显示fragment方式
     *
     * @param containerId fragment添加到的容器id
     * @param fragment    待显示的fragment
     * @param tag         fragment的tag
     */
    public final void showFragment(int containerId, Fragment fragment, String tag) {
        showFragmentWithTag(containerId, fragment, tag, false);
    }

    /**
     * 显示fragment方式
     *
     * @param containerId      fragment添加到的容器id
     * @param fragment         待显示的fragment
     * @param tag              fragment的tag
     * @param includeBackStack 是否加入回退栈
     */
    public final void showFragmentWithTag(int containerId, Fragment fragment, String tag, boolean includeBackStack) {
        if (!destroyed) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // A fragment already under this tag is reused, and the fragment argument is ignored in
            // this branch.
            Fragment fragmentByTag = manager.findFragmentByTag(tag);
            if (fragmentByTag != null) {
                // Hides every tracked fragment still in the manager, including the target; the
                // show call in the same transaction then makes the target the only visible one
                // among them.
                for (int i = 0; i < fragmentTags.size(); i++) {
                    Fragment tracked = manager.findFragmentByTag(fragmentTags.get(i));
                    if (tracked != null) {
                        transaction.hide(tracked);
                    }
                }
                transaction.show(fragmentByTag);
            } else {

                // A new tag is recorded before the add so later calls can hide or remove it.
                // Fragments already shown are not hidden here, so the new one is added on top of
                // them.
                fragmentTags.add(tag);
                if (includeBackStack) {
                    // The back-stack entry is named with the tag the fragment reports before this
                    // add, not with the tag argument.
                    transaction.addToBackStack(fragment.getTag());
                }
                transaction.add(containerId, fragment, tag);
            }
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * 显示fragment方式
     *
     * @param containerId      fragment添加到的容器id
     * @param fragment         待显示的fragment
     * @param includeBackStack 是否加入回退栈
     */
    public final void showFragment(int containerId, Fragment fragment, boolean includeBackStack) {
        // The fragment's hash code as text is the tag, so calling again with the same instance
        // shows it instead of adding it twice; a hash of 12345 gives tag "12345".
        showFragmentWithTag(containerId, fragment, fragment.hashCode() + "", includeBackStack);
    }

    /**
     * 显示空数据视图
     *
     * @param imgResId     图片资源id
     * @param tip          提示信息
     */
    public void showNoData(int imgResId, String tip) {
        showNoData(imgResId, tip, null);
    }

    /**
     * 显示空数据视图
     *
     * @param imgResId      图片资源id
     * @param tip           提示信息
     * @param listener 重新加载点击事件接口
     */
    public void showNoData(int imgResId, String tip, OnClickListener listener) {
        if (noDataView == null) {
            // Inflated once and kept. It is added as the last child, so it covers both the content
            // and the loading view.
            noDataView = (ViewGroup) inflateView(LayoutRes.client_layout_nodata);
            contentContainer.addView(noDataView, contentContainer.getChildCount());
        }
        for (int i = 0; i < noDataView.getChildCount(); i++) {
            // Each direct child is updated by type: an ImageView only when imgResId is not -1, and
            // a TextView only when tip is non-empty. Otherwise the earlier image or text stays.
            if (noDataView.getChildAt(i) instanceof ImageView && imgResId != -1) {
                ((ImageView) noDataView.getChildAt(i)).setImageResource(imgResId);
            } else if (noDataView.getChildAt(i) instanceof TextView && StringUtils.isNotEmpty((CharSequence) tip)) {
                ((TextView) noDataView.getChildAt(i)).setText(tip);
            }

        }
        noDataView.setVisibility(View.VISIBLE);
        // A null listener leaves any listener set by an earlier call in place.
        if (listener != null) {
            noDataView.setOnClickListener(listener);
        }
        // INVISIBLE keeps the content's layout space. contentView must already be set by
        // setContentView.
        contentView.setVisibility(View.INVISIBLE);
    }

    /**
     * 打开指定的activity
     *
     * @param cls
     */
    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Goes through the overridden startActivity, so the shared transition animation applies.
        startActivity(intent);
    }

    /**
     * 显示提示信息
     *
     * @param msg
     */
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    protected final View inflateView(int resId) {
        // Inflating with a null root gives the view no parent, so the layout's root layout
        // parameters are not applied until a caller adds it to a container.
        return getLayoutInflater().inflate(resId, null);
    }

    /**
     * 隐藏空数据视图
     */
    public void hideNoData() {
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        // Shows the content even if showNoData never ran; only the no-data view is null-checked.
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 添加fragment View
     *
     * @param containerId fragment添加到的容器id
     * @param fragment    待显示的fragment
     */
    public final void addFragment(int containerId, Fragment fragment) {
        if (!destroyed) {
            // Uses the hash-code tag and no back stack.
            showFragment(containerId, fragment, fragment.hashCode() + "");
        }
    }

    /**
     * 清楚所有fragment
     */
    protected void clearFragments() {
        if (!destroyed) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // All tracked fragments are removed in one transaction, and tags whose fragment is
            // already gone are skipped. The list is emptied afterwards, so later show calls start
            // fresh.
            for (int i = 0; i < fragmentTags.size(); i++) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTags.get(i));
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            fragmentTags.clear();
        }
    }

    @Override
    public void showLoading() {
        if (!destroyed) {
            // loadingView exists only after setContentView, so this method and hideLoading need a
            // layout to have been set.
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (!destroyed) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean isDestroyed() {
        // Returns this class's own flag, which is false from onCreate until onDestroy, instead of
        // the platform's value.
        return destroyed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content frame is looked up only here, so setContentView must be called after this
        // onCreate has run.
        contentContainer = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        destroyed = false;
        // 保存activity
        BaseApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy. From here on the fragment and loading helpers do nothing.
        destroyed = true;
        // 移除aactivity
        BaseApp.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResId) {
        // The view is inflated without a parent and handed to attachContent, which places it in
        // the content frame below the loading view instead of using the platform setContentView.
        attachContent(inflateView(layoutResId));
    }

    @Override
    public void setContentView(View contentView) {
        attachContent(contentView);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after the start, so these enter and exit animations replace the default
        // transition for this launch.
        overridePendingTransition(AnimRes.base_activity_start_enter, AnimRes.base_activity_start_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(AnimRes.base_activity_start_enter, AnimRes.base_activity_start_exit);
    }

    @Override
    public void updateHttpFail(String hashCode) {
        // Every response callback hides the loading view first, whatever the outcome. hashCode
        // identifies the request and is not used here.
        hideLoading();
        ToastUtil.showNetError(this);
    }

    @Override
    public void updateResponseError(String hashCode, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void updateSuccess(String hashCode, RespondInterface queryInfoResponse) {
        // On success the loading view is only hidden; subclasses override this method to use the
        // response.
        hideLoading();
    }

}
