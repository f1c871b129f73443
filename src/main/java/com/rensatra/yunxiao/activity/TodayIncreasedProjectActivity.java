/*
 * Lists today's new data per project. onCreate reads the url, type, label and two routing flags
 * from the intent, posts the type to the url, and keeps the task id that launchRequest returns.
 * Only callbacks with that tag hide the progress bar, and a successful one fills the list.
 * Depending on hasDitch and skipDitch, tapping a row either opens TodayIncreasedDitchActivity for
 * that project's channels or goes straight to a detail screen chosen by words in the url.
 */
package com.rensatra.yunxiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.SaveInterfase.SaveStyle;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.broactivity.BroProjectDetailItemActivity;
import com.rensatra.yunxiao.activity.devavtivity.DevProjectDetailItemActivity;
import com.rensatra.yunxiao.activity.medactivity.MedProjectDetailItemActivity;
import com.rensatra.yunxiao.adapter.TodayIncreasedAdapter;
import com.rensatra.yunxiao.bean.SumProjectInfo;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 今日新增楼盘页（进入渠道选择页）
 */
public class TodayIncreasedProjectActivity extends TitleActivity
{
    private ListView       listView;
    /** 请求页面的URL */
    private String         url;
    /** 请求的统计类型 */
    private int            sumType;
    /** 分类标签文字，用于标题和列表 */
    private String         titleText;
    /** 请求当前列表的ID，请求成功时用以区别是否是当前列表请求 */
    private String         taskId;

    private DilatingDotsProgressBar progressBar;

    // 点击条目时是否先进入渠道列表
    boolean hasDitch;
    /**
     * Comes from the skip_ditch extra and is false when that extra is absent. When true, rows go
     * to the detail screen even if hasDitch is true.
     */
    boolean skipDitch;

    /**
     * 楼盘条目点击监听器
     */
    private class ProjectItemClickListener implements AdapterView.OnItemClickListener
    {
        /**
         * The response that built the list; row positions index its data.
         */
        private SumProjectInfo  info;
        public ProjectItemClickListener(SumProjectInfo info)
        {
            this.info = info;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id)
        {
            // Either branch indexes info.getData() with the clicked row position. skipDitch goes
            // straight to the detail as well.
            if (!hasDitch || skipDitch)
            {
                openDetail(info, position);
            }
            else
            {
                // Reached only when hasDitch is true and skipDitch is false, which are the
                // defaults when neither extra is given.
                openDitch(info, position);
            }
        }

    }

    /**
     * 为列表填充数据
     *
     * @param info 封装JSON数据的实体类
     */
    private void populateList(SumProjectInfo info)
    {
        // A null response or null data leaves the list and its click listener as they were.
        if (info != null && info.getData() != null)
        {
            listView.setAdapter(new TodayIncreasedAdapter(this, info.getData(),
                    titleText));
            listView.setOnItemClickListener(new ProjectItemClickListener(info));
        }
    }

    /**
     * 打开渠道列表界面
     *
     * @param info 封装JSON数据的实体类
     * @param position 当前选择的位置
     */
    void openDitch(SumProjectInfo info, int position)
    {
        Intent intent = new Intent(TodayIncreasedProjectActivity.this,
                com.rensatra.yunxiao.activity.TodayIncreasedDitchActivity.class);
        // Passes the four extras that TodayIncreasedDitchActivity reads: project_id from the
        // clicked row, a fixed channel-summary url, and this screen's type and text.
        intent
                .putExtra("project_id", info.getData().get(position)
                        .getProject_id());
        // This url contains neither "crm" nor "agency", so detail pages opened from the channel
        // list go to DevProjectDetailItemActivity.
        intent.putExtra("url", "http://api.sales.example/cloud_sales/sum-ditch");
        intent.putExtra("type", sumType);
        intent.putExtra("text", titleText);
        startActivity(intent);
    }

    /**
     * 打开详情页
     *
     * @param info 封装JSON数据的实体类
     * @param position 当前选择的位置
     */
    void openDetail(SumProjectInfo info, int position)
    {
        Class<?> clazz;
        // Same routing as the channel screen: "crm" is checked before "agency", and any other url
        // opens DevProjectDetailItemActivity.
        if (url.contains("crm"))
            clazz = BroProjectDetailItemActivity.class;
        else if (url.contains("agency"))
            clazz = MedProjectDetailItemActivity.class;
        else
            clazz = DevProjectDetailItemActivity.class;
        Intent intent = new Intent(TodayIncreasedProjectActivity.this, clazz);
        intent.putExtra("project_id", info.getData().get(position).getProject_id());
        intent.putExtra("project_name", info.getData().get(position).getName());
        // The channel id sent as ditch_id is the row's co_id. The name goes under project_name,
        // while the channel screen sends ditch_name.
        intent.putExtra("ditch_id", info.getData().get(position).getCo_id());
        intent.putExtra("type", sumType);
        intent.putExtra("position", position);
        intent.putExtra("is_today", true);
        startActivity(intent);
    }

    /**
     * 从Intent取数据赋值给类变量
     */
    private void readIntentExtras()
    {
        url = getIntent().getStringExtra("url");
        sumType = getIntent().getIntExtra("type", 0);
        titleText = getIntent().getStringExtra("text");
        // hasDitch defaults to true, so rows lead to the channel list unless an extra says
        // otherwise.
        hasDitch = getIntent().getBooleanExtra("hasDitch", true);
        skipDitch = getIntent().getBooleanExtra("skip_ditch", false);
        listView = (ListView) findViewById(R.id.listView);
        progressBar = (DilatingDotsProgressBar) findViewById(R.id.mProgress);
    }

    /**
     * 请求今日新增楼盘页数据
     */
    private void requestData()
    {
        progressBar.showNow();
        Map<String, String> params = new HashMap<String, String>();
        // Only the type is sent; unlike the channel screen, no project_id goes with it.
        params.put("type", sumType + "");
        PostMapJsonReq req = new PostMapJsonReq();
        req.setCls(SumProjectInfo.class);
        req.setParams(params);
        req.setUrl(url);
        req.setSaveStyle(SaveStyle.FIRST);
        // The id returned by launchRequest is kept to match callbacks. A callback with another
        // tag comes from an earlier request and leaves the list alone.
        taskId = launchRequest(req,TodayIncreasedProjectActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_today_increased);
        readIntentExtras();
        requestData();
        // If the text extra is missing, the title shows "null" in its place.
        setTitleText("楼盘今日新增" + titleText + "数据");
    }

    @Override
    public void updateHttpFail(String tag)
    {
        super.updateHttpFail(tag);
        // The superclass handles every tag; the progress bar stops only for this screen's own
        // request.
        if (tag.equals(taskId))
        {
            progressBar.hideNow();
        }
    }

    @Override
    public void updateResponseError(String tag, String msg)
    {
        super.updateResponseError(tag, msg);
        if (tag.equals(taskId))
        {
            progressBar.hideNow();
        }
    }

    @Override
    public void updateSuccess(String tag, RespondInterface result)
    {
        super.updateSuccess(tag, result);
        if (tag.equals(taskId))
        {
            progressBar.hideNow();
            // The result is cast to SumProjectInfo, the class set on the request with setCls.
            populateList((SumProjectInfo) result);
        }
    }

}
