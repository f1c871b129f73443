/*
 * Fetches the export list once when the screen opens and fills a list with it. A network failure
 * shows a no-data view with a hint to check the network. A null or empty reply shows the plain
 * no-data view. Otherwise the items are appended to the adapter, which was attached to the list
 * before the request went out.
 */
package com.rensatra.yunxiao.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.adapter.OutDataAdapter;
import com.rensatra.yunxiao.bean.OutData;

public class OutDataActivity extends TitleActivity {

    private OutDataAdapter exportAdapter;
    private String requestTag;


    /**
     * Shows the loading view, then posts with no parameters; the reply is parsed as OutData.
     */
    private void requestExport() {
        showLoading();
        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        postMapJsonReq.setUrl("http://api.example/cloud_sales/project-excel");
        postMapJsonReq.setCls(OutData.class);
        requestTag = this.launchRequest(postMapJsonReq, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_layout_listview);

        ListView listView = (ListView) findViewById(R.id.lv_center_out_data);
        exportAdapter = new OutDataAdapter(this);
        // The adapter is attached empty, before the request, so updateSuccess only has to append
        // to it.
        listView.setAdapter(exportAdapter);


        requestExport();
        this.setTitleText("一键导出");
    }

    @Override
    public void updateHttpFail(String tag) {
        super.updateHttpFail(tag);
        if (tag.equals(requestTag)) {
            this.showNoData(-1, "请检查网络...");
        }
    }

    /**
     * Items are appended, not replaced, and only replies with this screen's own tag are handled.
     */
    @Override
    public void updateSuccess(String tag, RespondInterface respondInterface) {
        super.updateSuccess(tag, respondInterface);
        if (tag.equals(requestTag)) {
            OutData outData = ((OutData) respondInterface);
            if (outData == null || outData.getData() == null || outData.getData().isEmpty()) {
                this.showNoData();
            } else {
                this.exportAdapter.addAll(outData.getData());
                this.exportAdapter.notifyDataSetChanged();
            }
        }
    }
}
