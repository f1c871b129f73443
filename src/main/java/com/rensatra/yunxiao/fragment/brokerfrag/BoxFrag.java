/*
 * Shows a banner image and a grid of box entries fetched from one POST endpoint, with
 * pull-to-refresh. initViews wires the refresh header, banner and grid, then loads at once with a
 * loading indicator; later pulls go through BoxRefreshHandler, which calls loadData(false).
 * Replies come back through the base class's update callbacks, and every one of them (success,
 * HTTP failure or server error) ends the refresh animation so the header does not stay stuck.
 * Tapping a grid cell opens BoxDetailActivity for that entry.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.support.common.util.ImageDisplay;
import com.support.common.util.StringUtils;
import com.support.common.util.ViewUtils;
import com.support.common.image.ImageOptions;
import com.support.framework.base.BaseFrag;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.SaveInterfase;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.boxactivity.BoxDetailActivity;
import com.rensatra.yunxiao.adapter.BoxAgentAdapter;
import com.rensatra.yunxiao.bean.BoxList;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

public class BoxFrag extends BaseFrag implements AdapterView.OnItemClickListener {
    private PtrFrameLayout refreshLayout;
    private ImageView banner;
    private BoxAgentAdapter adapter;

    @Override
    protected void initViews(View view) {
        // The views must exist before loadData, because the reply handlers write to refreshLayout,
        // banner and adapter.
        initViews2(view);
        loadData(true);
    }

    private void initViews2(View view) {
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_box);
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPadding(0, 30, 0, 30);
        header.setColorSchemeColors(new int[]{Color.parseColor("#00BCEA")});
        refreshLayout.setHeaderView(header);
        // Registering the header as a UI handler lets it animate with the pull progress as well as
        // being displayed.
        refreshLayout.addPtrUIHandler(header);
        // Pinning keeps the content in place while only the header slides down.
        refreshLayout.setPinContent(true);
        refreshLayout.setPtrHandler(new BoxRefreshHandler(this));
        banner = (ImageView) view.findViewById(R.id.img_box_banner);

        GridView gridView = (GridView) view.findViewById(R.id.gv_box);
        adapter = new BoxAgentAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_box;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because updateSuccess only ever fills the adapter with DataBox entries.
        BoxList.Data.DataBox item = (BoxList.Data.DataBox) ViewUtils.getAdapterItem(parent, view, position, id);
        Intent intent = new Intent(getActivity(), BoxDetailActivity.class);
        // The detail screen receives the entry's id and title under these two keys.
        intent.putExtra("KEY_ID", item.getId());
        intent.putExtra("KEY_TITLE", item.getTitle());
        startActivity(intent);
    }

    @Override
    public void updateHttpFail(String errorStr) {
        super.updateHttpFail(errorStr);
        refreshLayout.refreshComplete();
    }

    @Override
    public void updateResponseError(String code, String msg) {
        super.updateResponseError(code, msg);
        refreshLayout.refreshComplete();
    }

    @Override
    public void updateSuccess(String tag, RespondInterface respond) {
        super.updateSuccess(tag, respond);
        BoxList response = (BoxList) respond;
        // A missing body or data section still ends the refresh, and leaves the banner and grid as
        // they were.
        if (response == null || null == response.getData()) {
            refreshLayout.refreshComplete();
            return;
        }

        if (StringUtils.isNotEmpty(response.getData().getLogo())) {
            ImageDisplay.display(banner, response.getData().getLogo(), ImageOptions.plainOptions);
        }
        if (null != response.getData().getData()) {
            // Items are replaced rather than appended, so a refresh never duplicates entries; a
            // null list leaves the old grid showing.
            adapter.getItems().clear();
            List<BoxList.Data.DataBox> items = response.getData().getData();
            adapter.addAll(items);

        }
        refreshLayout.refreshComplete();
    }

    void loadData(boolean isFirst) {
        PostMapJsonReq req = new PostMapJsonReq();
        req.setUrl("http://app.example/cloud_sales/magic-introduce/list-data");
        req.setCls(BoxList.class);
        // Only the first load shows the loading view and asks for SaveStyle.FIRST; pull refreshes
        // rely on the pull header instead.
        if (isFirst) {
            showLoading();
            req.setSaveStyle(SaveInterfase.SaveStyle.FIRST);
        }
        launchRequest(req, this);
    }
}
