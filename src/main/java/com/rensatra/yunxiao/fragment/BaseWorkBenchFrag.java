/*
 * Base for month-based workbench fragments: initViews binds the shared header, footer, month label
 * and progress views, starts the ring rotation and installs a StoreHouseHeader pull-to-refresh
 * header. It then calls the subclass hooks initContent, loadData and updateContent in that order,
 * and attaches a swipe listener to the header last. The current year and month live in public
 * fields that WorkBenchTouchListener changes on each horizontal swipe, after which it fills
 * rangeStart and rangeEnd and calls refreshData. The host activity must implement
 * WorkBenchCallback, because onAttach casts it.
 */
package com.rensatra.yunxiao.fragment;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.framework.base.BaseFrag;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.util.DateRangeUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

/**
 * 首页抽象fragment，主要实现了刷新加载、滑动切换页面等功能
 */
public abstract class BaseWorkBenchFrag extends BaseFrag {
    public LinearLayout headerLayout; //头布局
    public LinearLayout bottomLayout; //底布局
    public int year;  //年
    /**
     * Kept within 1 to 12 by WorkBenchTouchListener, which moves year forward or back when a swipe
     * steps past December or January.
     */
    public int month; //月
    /**
     * Filled from DateRangeUtil.getMonthRange by the swipe handler; bindViews sets only year and
     * month.
     */
    public String rangeStart; //开始时间
    public String rangeEnd; //结束时间

    public PtrFrameLayout refreshLayout;
    public DilatingDotsProgressBar progressBar;
    public WorkBenchCallback callback; //回调接口

    private ImageView ringView;
    TextView monthText; //年月文本框
    /**
     * Package-private so WorkBenchTouchListener can record the gesture's start point and latest
     * point here.
     */
    float downX = 0f;
    float moveX = 0f;

    float downY = 0f;
    float moveY = 0f;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity != null) {
            // Throws ClassCastException if the activity does not implement WorkBenchCallback.
            callback = (WorkBenchCallback) activity;
        }
    }

    /**
     * 绑定视图
     *
     * @param view
     */
    private void bindViews(View view) {
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.ptrFrameLayout);
        progressBar = (DilatingDotsProgressBar) view.findViewById(R.id.progress);
        monthText = (TextView) view.findViewById(R.id.month_text);
        ringView = (ImageView) view.findViewById(R.id.ring);
        headerLayout = (LinearLayout) view.findViewById(R.id.ll);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ll2);

        // The month display starts at today's year and month, and swipes step from there.
        year = DateRangeUtil.getCurrentYear();
        month = DateRangeUtil.getCurrentMonth();
        monthText.setText(year + "年  " + month + "月数据");
        progressBar.showNow();
    }

    /**
     * 开启环形动画效果
     */
    private void startRingAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        if (animation != null) {
            ringView.startAnimation(animation);
        }
    }

    /**
     * 初始化刷新头布局
     */
    private void initRefreshHeader() {
        StoreHouseHeader header = new StoreHouseHeader(getActivity());
        //define padding
        header.setPadding(0, 30, 0, 10);
        header.setLineWidth(in.srain.cube.views.ptr.util.PtrLocalDisplay.dp2px(2.0F));
        header.initWithString("yunchengjiao");
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Keeps the content view in place while the header is pulled down.
        refreshLayout.setPinContent(true);
    }

    /**
     * 添加手势监听，左右滑动切换月份，切换之后更新数据
     */
    private void setSwipeListener() {
        headerLayout.setOnTouchListener(new WorkBenchTouchListener(this));
    }

    @Override
    protected void initViews(View view) {
        // bindViews must run first, because initContent, the later hooks and setSwipeListener all
        // use the fields it fills.
        bindViews(view);
        initContent(view);
        startRingAnimation();
        initRefreshHeader();
        loadData();
        updateContent();
        setSwipeListener();
    }

    /**
     * 初始化页面内容
     *
     * @param view 根布局
     */
    public abstract void initContent(View view);

    /**
     * 数据加载
     */
    public abstract void loadData();


    /**
     * 刷新数据
     */
    public abstract void refreshData();


    /**
     * 加载数据完毕后，绑定更新数据到界面
     */
    public abstract void updateContent();


}
