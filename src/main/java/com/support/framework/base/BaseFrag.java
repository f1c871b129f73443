/*
 * Base fragment that wraps each subclass layout in a base_frag root that holds a loading view, and
 * adds a no-data view on demand into its base_frag_fl_body container. onCreateView builds that
 * root from getLayoutId, then onViewCreated hands it to initViews; both are final, so subclasses
 * do their setup in initViews. Fragment helpers track the tags they added in their own list and
 * are stopped by a destroyed flag set in onDestroy. Network callbacks hide the loading view and
 * toast errors, and an optional TabMessageListener is kept for tab containers.
 */
package com.support.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.common.log.Logger;
import com.support.common.util.StringUtils;
import com.support.common.util.ToastUtil;
import com.support.framework.base.callback.LoadingCallback;
import com.support.framework.base.tab.TabMessageListener;
import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.RequestHelper;
import com.support.resources.AnimRes;
import com.support.resources.IdRes;
import com.rensatra.yunxiao.LayoutRes;

import java.util.ArrayList;

/**
 * Frag基类<br>
 * <p/>
 * 注意1：在 onCreate（）或者 onAttach（）之外访问 Fragment 的 getResources()或者
 * getString（）等方法，在 android 手机中应该经常遇到过如下异常：
 * java.lang.IllegalStateException: Fragment not attached to Activity， 原因为：<br>
 * </p>
 * 注意2：使用本BaseFrag时，原有子frag中的View对象wrapper为本基类加载，name为client_layout_loading，子frag
 * 中初始化的View对象为用户自定义
 */
public abstract class BaseFrag extends Fragment implements LoadingCallback, RespondListener {

    // 是否被销毁
    private boolean destroyed = false;

    // 嵌套的tab帧上次显示的fragment标签
    private ArrayList<String> fragmentTags = new ArrayList<String>();

    // 加载视图
    private View contentRoot;

    // 内容视图
    private View loadingView;

    // 无数据展示视图
    private ViewGroup noDataView;

    /**
     * Set by the embedding container through setTabCallback; it stays null otherwise, and
     * getTabCallback logs that case.
     */
    private TabMessageListener tabCallback;

    public <E extends View> E findView(int resId) {
        // Searches the view returned by onCreateView, so it works only while that view exists;
        // before onCreateView, getView() is null.
        return (E) getView().findViewById(resId);
    }


    public String launchRequest(RequestInterface queryInfoRequest, RespondListener uIUpdateInterface) {
        // Pass this fragment as the listener to have the update callbacks below hide its loading
        // view.
        return RequestHelper.getInstance().launchRequest(queryInfoRequest, uIUpdateInterface);
    }

    public void showNoData() {
        // -1 and null keep the no-data view's current image and text.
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
            // Uses the activity's support manager, while the show, add and clear helpers use
            // getFragmentManager(). The tag and back-stack name are fragment.toString(), and the
            // tag is not tracked.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment, fragment.toString());
            transaction.addToBackStack(fragment.toString());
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
            // getFragmentManager() is the manager that holds this fragment, not its child manager,
            // so the fragments shown here are siblings of this one.
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // A fragment already under this tag is reused, and the fragment argument is ignored.
            Fragment fragmentByTag = manager.findFragmentByTag(tag);
            if (fragmentByTag != null) {
                // Hides every tracked fragment, then shows the target in the same transaction, so
                // among the tracked fragments only the target stays visible.
                for (int i = 0; i < fragmentTags.size(); i++) {
                    Fragment shown = manager.findFragmentByTag(fragmentTags.get(i));
                    if (shown != null) {
                        transaction.hide(shown);
                    }
                }
                transaction.show(fragmentByTag);
            } else {
                // A new tag is tracked and added without hiding the other fragments. The
                // back-stack name is the tag the fragment reports before this add.
                fragmentTags.add(tag);
                if (includeBackStack) {
                    transaction.addToBackStack(fragment.getTag());
                }
                transaction.add(containerId, fragment, tag);
            }
            // The commit is allowed after state is saved; the change may be lost if the activity
            // is recreated.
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
        // The hash code as text is the tag, so the same instance is added once and only shown on
        // later calls.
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
            // Inflated once per view hierarchy, because onCreateView resets it. It is appended
            // last in base_frag_fl_body, so it draws above that container's other children.
            noDataView = (ViewGroup) inflateView(LayoutRes.client_layout_nodata);
            ViewGroup parent = (ViewGroup) getView().findViewById(IdRes.base_frag_fl_body);
            parent.addView(noDataView, parent.getChildCount());
        }
        for (int i = 0; i < noDataView.getChildCount(); i++) {
            // The image is set only when imgResId is not -1 and the text only when tip is
            // non-empty; otherwise earlier values remain.
            if (noDataView.getChildAt(i) instanceof ImageView && imgResId != -1) {
                ((ImageView) noDataView.getChildAt(i)).setImageResource(imgResId);
            } else if (noDataView.getChildAt(i) instanceof TextView && StringUtils.isNotEmpty((CharSequence) tip)) {
                ((TextView) noDataView.getChildAt(i)).setText(tip);
            }

        }
        noDataView.setVisibility(View.VISIBLE);
        // A null listener keeps whatever listener an earlier call set.
        if (listener != null) {
            noDataView.setOnClickListener(listener);
        }
        // Hides the subclass layout added in onCreateView but keeps its space. That view exists
        // only when getLayoutId() is positive.
        loadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化View方法
     *
     * @param fragmentView
     */
    protected abstract void initViews(View fragmentView);

    public void setTabCallback(TabMessageListener tabCallback) {
        // Must be set by the tab container before getTabCallback is used.
        this.tabCallback = tabCallback;
    }

    /**
     * 打开指定的activity
     *
     * @param cls
     */
    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        // Goes through this fragment's startActivity override, which adds the shared transition.
        startActivity(intent);
    }

    /**
     * 显示提示信息
     *
     * @param msg
     */
    protected void showToast(String msg) {
        // getActivity() supplies the context, so the fragment must be attached.
        ToastUtil.showToast(getActivity(), msg);
    }

    protected final View inflateView(int resId) {
        // Inflates with no parent, so the layout's root parameters are dropped until the view is
        // added to a container.
        return getActivity().getLayoutInflater().inflate(resId, null);
    }

    /**
     * 隐藏空数据视图
     */
    public void hideNoData() {
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        // Makes the subclass layout visible again, whether or not showNoData ran before.
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 添加fragment View
     *
     * @param containerId fragment添加到的容器id
     * @param fragment    待显示的fragment
     */
    public final void addFragment(int containerId, Fragment fragment) {
        if (!destroyed) {
            // Uses the hash-code tag and no back stack, so passing the same instance twice shows
            // it instead of adding it again.
            showFragment(containerId, fragment, fragment.hashCode() + "");
        }
    }

    /**
     * 在UI线程中显示提示信息
     *
     * @param msg
     */
    protected void showToastOnUiThread(final String msg) {
        // Posts the toast to the main thread so background work can call this; getActivity() must
        // be non-null when the call is made.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    /**
     * get color by id
     *
     * @param resId
     * @return
     */
    protected int getColorValue(int resId) {
        // Resources come from the attached activity, so the fragment must be attached.
        return getResources().getColor(resId);
    }

    /**
     * 清楚所有fragment
     */
    protected void clearFragments() {
        if (!destroyed) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Removes all tracked fragments in one transaction, skipping tags with no fragment,
            // then forgets every tag.
            for (int i = 0; i < fragmentTags.size(); i++) {
                Fragment fragment = getFragmentManager().findFragmentByTag(fragmentTags.get(i));
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            fragmentTags.clear();
        }
    }

    /**
     * get dimension by id
     *
     * @param resId
     * @return
     */
    protected float getDimensionValue(int resId) {
        // Returns the dimension already converted to pixels for the current display metrics.
        return getResources().getDimension(resId);
    }

    @Override
    public void showLoading() {
        // Toggles the view found by client_layout_loading in onCreateView; the null check covers
        // calls made before onCreateView.
        if (!destroyed && contentRoot != null) {
            contentRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (!destroyed && contentRoot != null) {
            contentRoot.setVisibility(View.GONE);
        }
    }

    // 显示所在Activity的加载视图
    public void notifyTabShown() {
        // instanceof is false for a null activity, so a detached fragment does nothing here.
        if (getActivity() instanceof LoadingCallback) {
            ((LoadingCallback) getActivity()).showLoading();
        }
    }

    // 隐藏所在Activity的加载视图
    public void notifyTabHidden() {
        if (getActivity() instanceof LoadingCallback) {
            ((LoadingCallback) getActivity()).hideLoading();
        }
    }

    /**
     * 获取主内容layoutid
     *
     * @return
     */
    protected abstract int getLayoutId();

    public TabMessageListener getTabCallback() {

        if (tabCallback == null) {
            // Logs the problem but still returns null, so callers must handle a missing callback.
            Logger.logError(this, "getInsideFragCallBack（） 为空，请在TabFrag或者TabFragActivity嵌入时使用");
        }
        return tabCallback;
    }

    @Override
    public boolean isDestroyed() {
        // Own flag, false from onCreate until onDestroy.
        return destroyed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared so the fragment helpers are active from creation on.
        destroyed = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager attaches the returned view itself.
        ViewGroup contentView = (ViewGroup) inflater.inflate(LayoutRes.base_frag, container, false);
        contentRoot = contentView.findViewById(IdRes.client_layout_loading);
        // Any no-data view belonged to an earlier view hierarchy, so it is dropped and inflated
        // again on the next showNoData.
        noDataView = null;
        // A non-positive id skips the subclass layout, so showNoData and hideNoData need a
        // positive id.
        if (getLayoutId() > 0) {
            // getLayoutId is called twice and must return the same value both times. The layout
            // goes in at index 0, before the base_frag children.
            loadingView = inflater.inflate(getLayoutId(), null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            contentView.addView(loadingView, 0, layoutParams);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so the helpers stop even during teardown.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews receives the base_frag root, so subclass views are found through it or through
        // findView.
        initViews(view);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // getActivity() is used right after the start, so the fragment must still be attached.
        getActivity().overridePendingTransition(AnimRes.base_activity_start_enter, AnimRes.base_activity_start_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(AnimRes.base_activity_start_enter, AnimRes.base_activity_start_exit);
    }

    @Override
    public void updateHttpFail(String hashCode) {
        // Every response callback hides this fragment's loading view first; on failure the shared
        // network-error toast is also shown.
        hideLoading();
        ToastUtil.showNetError(getActivity());
    }

    @Override
    public void updateResponseError(String hashCode, String msg) {
        hideLoading();
        showToast( msg);
    }

    @Override
    public void updateSuccess(String hashCode, RespondInterface queryInfoResponse) {
        // Only hides the loading view; subclasses override this method to use the response.
        hideLoading();
    }

}
