/*
 * Loads a ranking of housing projects from the rank-project endpoint and shows it in a list, and
 * opens MedSalesBibleActivity for the project in a tapped row. onCreate sets up the list and
 * adapter first and then starts the one request, so the reply always has an adapter to fill. Both
 * reply callbacks act only when the port matches the stored request tag. A non-empty reply is
 * appended to the adapter, and a null or empty reply shows the empty view.
 */
package com.rensatra.yunxiao.activity.medactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.support.common.util.ViewUtils;
import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.adapter.HousesSalesAdapter;
import com.rensatra.yunxiao.bean.HousesSales;

/**
 * 楼盘销售排行榜
 */

public class MedHousesSalesActivity extends TitleActivity implements AdapterView.OnItemClickListener {
    /**
     * Created in onCreate before loadRankData runs, because updateSuccess adds the reply rows
     * straight into it.
     */
    private HousesSalesAdapter salesAdapter;
    private String requestTag;

    /**
     * The tag returned by launchRequest is stored so the callbacks below can tell this request's
     * replies apart from others that reach the same listener.
     */
    private void loadRankData() {
        showLoading();
        PostMapJsonReq req = new PostMapJsonReq();
        // No parameters are set on this request. setCls makes the reply arrive in updateSuccess as
        // a HousesSales object.
        req.setUrl("http://api.sales.example/cloud_sales/agency/rank-project");
        req.setCls(HousesSales.class);
        requestTag = launchRequest(req, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_layout_listview);
        ListView lv = (ListView) findViewById(R.id.lv_center_out_data);
        salesAdapter = new HousesSalesAdapter(this);
        lv.setAdapter(salesAdapter);
        lv.setOnItemClickListener(this);
        loadRankData();
        setTitleText("查看楼盘销售排行榜");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to HousesSales.Data because the adapter is filled only with the rows of
        // HousesSales.getData().
        HousesSales.Data item = (HousesSales.Data) ViewUtils.getAdapterItem(parent, view, position, id);
        Intent intent = new Intent(this, MedSalesBibleActivity.class);
        // Only the project id is passed on, under the key KEY_PROJECT_ID.
        intent.putExtra("KEY_PROJECT_ID", item.getProject_id());
        startActivity(intent);
    }

    @Override
    public void updateHttpFail(String port) {
        super.updateHttpFail(port);
        // Replies to other requests on the same listener only get the base handling.
        if (port.equals(requestTag)) {
            showNoData(-1, "请检查网络...");
        }
    }

    @Override
    public void updateSuccess(String port, RespondInterface res) {
        super.updateSuccess(port, res);
        if (port.equals(requestTag)) {
            final HousesSales salesList = (HousesSales) res;
            // A null reply, a null data list and an empty list all end in showNoData().
            if (salesList != null && salesList.getData() != null && !salesList.getData().isEmpty()) {
                salesAdapter.addAll(salesList.getData());
            } else {
                showNoData();
            }
        }
    }
}
