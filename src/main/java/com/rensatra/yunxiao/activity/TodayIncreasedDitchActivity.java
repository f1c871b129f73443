/*
 * Shows today's new data per channel for one project. onCreate reads the url, type, label and
 * project id from the starting intent, then posts the type and project_id to that url under a
 * fresh task id. Only a callback whose tag matches that id hides the progress bar, and a
 * successful one fills the list. Tapping a row opens one of three detail screens, chosen by words
 * in the url, for the channel at that position. readIntentExtras must run before requestData,
 * because requestData uses the progress bar and url that readIntentExtras sets up.
 */
package com.rensatra.yunxiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.support.common.util.StringUtils;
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
 * 今日新增渠道页
 */
public class TodayIncreasedDitchActivity extends TitleActivity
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
    /** 楼盘ID */
    private long           projectId;
    /** 进度条 */
    private DilatingDotsProgressBar progressBar;

    /**
     * 条目点击监听器，用来点击今日新增listview列表上的条目
     */
    private class DitchItemClickListener implements AdapterView.OnItemClickListener
    {
        /**
         * The response that built the list. Clicks index its data by row position, so it must
         * match the adapter's rows.
         */
        private SumProjectInfo  info;
        public DitchItemClickListener(SumProjectInfo info)
        {
            this.info = info;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id)
        {
            openDetail(info, position);
        }

    }

    /**
     * 填充ListView
     *
     * @param info 封装JSON返回数据的对象
     */
    private void populateList(SumProjectInfo info)
    {
        // A null response or null data leaves the list and its click listener unchanged.
        if (info != null && info.getData() != null)
        {
            listView.setAdapter(new TodayIncreasedAdapter(this, info.getData(),
                    titleText));
            listView.setOnItemClickListener(new DitchItemClickListener(
                    info));
        }
    }

    /**
     * 打开详情页
     */
    void openDetail(SumProjectInfo info, int position)
    {
        Class<?> clazz;
        // The url is tested for "crm" first, then for "agency". A url containing both opens
        // BroProjectDetailItemActivity, and one containing neither opens
        // DevProjectDetailItemActivity.
        if (url.contains("crm"))
            clazz = BroProjectDetailItemActivity.class;
        else if (url.contains("agency"))
            clazz = MedProjectDetailItemActivity.class;
        else
            clazz = DevProjectDetailItemActivity.class;
        Intent intent = new Intent(TodayIncreasedDitchActivity.this,
                clazz);
        // The channel id and name come from the clicked row, while project_id is the one this
        // screen was opened with; is_today is always true from here.
        intent.putExtra("project_id", projectId);
        intent.putExtra("ditch_id", info.getData().get(position)
                .getId());
        intent.putExtra("ditch_name", info.getData().get(position)
                .getName());
        intent.putExtra("type", sumType);
        intent.putExtra("position", position);
        intent.putExtra("is_today", true);
        startActivity(intent);
    }

    /**
     * 从Intent取数据给变量
     */
    private void readIntentExtras()
    {
        url = getIntent().getStringExtra("url");
        sumType = getIntent().getIntExtra("type", 0);
        titleText = getIntent().getStringExtra("text");
        // A missing project_id extra gives 0, which the request then sends as "0".
        projectId = getIntent().getLongExtra("project_id",0l);
        listView = (ListView) findViewById(R.id.listView);
        progressBar = (DilatingDotsProgressBar) findViewById(R.id.mProgress);
    }

    /**
     * 请求今日新增数据
     */
    private void requestData()
    {
        progressBar.showNow();
        Map<String, String> params = new HashMap<String, String>();
        // Values are sent as strings, so a type of 3 goes out as "3".
        params.put("type", sumType + "");
        params.put("project_id", projectId+"");
        PostMapJsonReq req = new PostMapJsonReq();
        req.setCls(SumProjectInfo.class);
        req.setParams(params);
        req.setUrl(url);
        // A new serial is made for each request; callbacks from any earlier request carry another
        // tag and are ignored below.
        taskId = StringUtils.generateSerial();
        req.setTaskId(taskId);
        req.setSaveStyle(SaveStyle.FIRST);
        launchRequest(req,TodayIncreasedDitchActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_today_increased);
        readIntentExtras();
        requestData();
        // The title is built from the text extra; if that extra is missing, the title shows
        // "null".
        setTitleText("渠道今日新增" + titleText + "数据");
    }

    @Override
    public void updateHttpFail(String tag)
    {
        super.updateHttpFail(tag);
        // The superclass handles every tag; only this screen's own request stops the progress bar.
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
        // The result is cast to SumProjectInfo, the class set on the request with setCls.
        if (tag.equals(taskId))
        {
            progressBar.hideNow();
            populateList((SumProjectInfo) result);
        }
    }
}
