/*
 * Page that loads the projects for one co_id and lists them, each row opening that project's
 * detail screen. The constructor works in order: inflate views, post a circular reveal of the
 * root, send the request, hook up row clicks. A reply with the matching tag fills projects,
 * attaches ProjectListAdapter, which reads that list and the activity from this object, and
 * stretches the list to its full height. The owner marks teardown through setDestroyed, which
 * isDestroyed returns as part of RespondListener.
 */
package com.rensatra.yunxiao.fragment.mediationfrag;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.support.framework.net.base.RequestInterface;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.RespondListener;
import com.support.framework.net.client.PostMapJsonReq;
import com.support.framework.net.client.RequestHelper;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailActivity;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailItemActivity;
import com.rensatra.yunxiao.bean.ProjectData;
import com.rensatra.yunxiao.bean.ProjectInfo;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProjectDetailPager implements RespondListener {

    /**
     * Host activity; it also supplies the scroll view and the inflation context the adapter uses.
     */
    MedProjectDetailActivity activity;
    private int mode;
    /**
     * Company id sent as co_id in the request and passed on to each project's detail screen.
     */
    private long coId;
    public View rootView;

    private FrameLayout contentFrame;
    private ListView listView;
    private ScrollView scrollView;


    private TextView placeholderText;

    /**
     * Returned by isDestroyed; false until setDestroyed changes it.
     */
    private boolean destroyed;

    private DilatingDotsProgressBar progressBar;
    private TextView emptyHint;
    private String requestTag;

    private ProjectData projectData;
    /**
     * Rows from the last successful reply; null until then, and read directly by the adapter and
     * openProjectItem.
     */
    ArrayList<ProjectInfo> projects;


    /**
     * Row views written by ProjectListAdapter.getView; they hold whichever row was bound last.
     */
    ImageView projectImage;
    TextView projectName;
    TextView todayDealView;
    TextView weekDealView;
    TextView monthDealView;
    TextView tuokeView;
    TextView baobeiView;
    TextView chengjiaoView;

    public ProjectDetailPager(MedProjectDetailActivity activity, Object arg,int mode,long co_id) {
        this.activity = activity;
        this.mode=mode;
        this.coId=co_id;
        initViews();
        scheduleReveal();
        loadProjects(mode);
        bindItemClick();
    }
 
    private void initViews() {
        rootView = View.inflate(activity, R.layout.layout_pager_project_detail, null);
        listView = (ListView) rootView.findViewById(R.id.listView);
        // The scroll view is looked up in the activity's layout, not in this page's own view.
        scrollView =(ScrollView) activity.findViewById(R.id.scrollView);
        progressBar = (DilatingDotsProgressBar) rootView.findViewById(R.id.mProgress);
        emptyHint = (TextView) rootView.findViewById(R.id.tv_text);
        emptyHint.setVisibility(View.GONE);
    }

    private void loadProjects(int mode) {
        progressBar.showNow();
        Map<String,String> params=new HashMap<>();
        params.put("auth_client", "app");
        params.put("co_id",coId+"");
        PostMapJsonReq req=new PostMapJsonReq();
        req.setCls(ProjectData.class);
        req.setParams(params);
        req.setUrl("http://api.example/cloud_sales/agency/index-project");
        // The tag from RequestHelper is kept so updateSuccess can tell this reply from others.
        requestTag=sendRequest(req, this);
    }

    @SuppressLint("NewApi")
    void revealView(final View view){
        // The reveal grows from the view's centre to a radius equal to its height, e.g. 1080×600
        // gives centre (540, 300) and radius 0 to 600 over 500 ms.
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        int finalRadius = view.getHeight(); // 半径为View的高度
        // Circular reveal needs API 21, so older devices skip the animation and only set
        // visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.setVisibility(1);
        } else {
            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
            anim.setDuration(500);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addListener(new RevealAnimatorListener(this, view));
            anim.start();
        }
    }
    private void showProjects(ProjectData projectData) {
        this.projectData = projectData;
        if (this.projectData != null && this.projectData.getData() != null) {
            projects = this.projectData.getData();
            // An adapter is attached only for a non-empty list; otherwise the list keeps any
            // earlier adapter.
            if(projects!=null&& projects.size()>0){
                listView.setAdapter(new ProjectListAdapter(this));
            }
        }
        // Sizes the list to show every row without scrolling itself, then returns the activity's
        // scroll view to the top.
        fixListViewHeight(listView);
        scrollView.smoothScrollTo(0, 0);
    }

    private void bindItemClick(){
        listView.setOnItemClickListener(new ProjectItemClickListener(this));
    }

    final void openProjectItem(final int position) {
        // position comes from the list's item click and indexes projects directly; a null entry
        // opens nothing.
        ProjectInfo item = projects.get(position);
        if (item != null) {
            Intent intent = new Intent(activity, MedProjectDetailItemActivity.class);
            intent.putExtra("project_id", item.getProject_id());
            intent.putExtra("project_name", item.getProject_name());
            intent.putExtra("co_id",coId);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    }

    private void scheduleReveal(){
        // Posted instead of run now because a freshly inflated view still has zero width and
        // height, which would give a zero-radius reveal.
        rootView.post(new RevealPagerRunnable(this));
    }

    public String sendRequest(RequestInterface req, RespondListener listener) {

        return RequestHelper.getInstance().launchRequest(req, listener);
    }

    public void fixListViewHeight(ListView listView) {
        // 如果没有设置数据适配器，则ListView没有子项，返回。
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter or rows there is nothing to measure and the height is left unchanged.
        if (null == adapter || adapter.getCount() <= 0) {
            return;
        }
        int totalHeight = 0;
        // 计算子项View 的宽高
        View listItem = adapter.getView(0, null, listView);
        // Only the first row is measured, unconstrained, and its height is assumed for every row.
        listItem.measure(0, 0);
        // 计算所有子项的高度和
        totalHeight = listItem.getMeasuredHeight() * adapter.getCount();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: five rows of 200 px with a 2 px divider give 5×200 + 2×4 = 1008 px.
        int height = listView.getDividerHeight();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (height * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }
    @Override
    public boolean isDestroyed(){
        return destroyed;
    }
    @Override
    public void updateHttpFail(String error) {
        // Failures only stop the progress dots; the list and hint are left as they were.
        progressBar.hideNow();
    }

    @Override
    public void updateResponseError(String code, String error) {
        progressBar.hideNow();
    }

    @Override
    public void updateSuccess(String tag, RespondInterface res) {
        if(tag.equals(requestTag)){
            progressBar.hideNow();
            showProjects((ProjectData)res);
        }
    }
}
