/*
 * Lists projects with an export button on each row and downloads the exported file when a button
 * is pressed. A click goes through OutDataClickListener to startRequest, which asks for the file
 * URL with this adapter as the callback. updateSuccess then receives the parsed OutDataUrl and
 * passes its file name to downloadFile, which queues it with the system DownloadManager.
 */
package com.rensatra.yunxiao.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.AppConfig;
import com.support.common.util.FileUtils;
import com.support.common.util.StringUtils;
import com.support.framework.base.TemplateListAdapter;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.OutData;
import com.rensatra.yunxiao.bean.OutDataUrl;

import java.io.File;

public class OutDataAdapter extends TemplateListAdapter<OutData.Data> {

    private Button btn_item_out_data;
    private ImageView img_item_out_data;
    private TextView tv_item_out_data_name, tv_item_out_data_count;

    public OutDataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_center_out_data;
    }

    @Override
    public void bindView(View view, OutData.Data item, int position) {

        img_item_out_data = findView(view, R.id.img_item_out_data);
        btn_item_out_data = findView(view, R.id.btn_item_out_data);
        tv_item_out_data_name = findView(view, R.id.tv_item_out_data_name);
        tv_item_out_data_count = findView(view, R.id.tv_item_out_data_count);

        loadImage(img_item_out_data, item.getProject_img());
        tv_item_out_data_name.setText(item.getProject_name());
        // Appending "" turns the count into text before it reaches setText.
        tv_item_out_data_count.setText(item.getChengjiao() + "");

        // A new listener on each bind captures this row's item, so a reused view acts on the data
        // it currently shows.
        btn_item_out_data.setOnClickListener(new OutDataClickListener(this, item));

    }

    @Override
    public void updateSuccess(String json, RespondInterface r) {
        super.updateSuccess(json, r);
        // The cast holds because startRequest is the only request made here, and it sets
        // OutDataUrl as the response class.
        OutDataUrl outDataUrl = (OutDataUrl) r;
        // The file_name field is used as the full download URL.
        downloadFile(outDataUrl.getData().getFile_name());
    }

    void startRequest(String url) {
        GetMapJsonReq getMapJsonReq = new GetMapJsonReq();
        getMapJsonReq.setUrl(url);
        getMapJsonReq.setCls(OutDataUrl.class);
        request(getMapJsonReq, OutDataAdapter.this);
        showLoading();
    }

    private void downloadFile(String url) {
        // An empty value from the server ends in a toast and no download.
        if (StringUtils.isEmpty(url)) {
            showToast("文件不存在。");
            return;
        }
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Creates the folder named by AppConfig.configName under external storage, the same folder
        // the request targets below.
        File parentFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConfig.configName);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        String fileName = FileUtils.getFileName(url);
        request.setDestinationInExternalPublicDir(AppConfig.configName, fileName);
        request.setTitle(fileName);
        request.setDescription(fileName);
        // Sends the cookie string kept by the WebView CookieManager, followed by a fixed domain
        // attribute, with the download request.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie("cookie") + ";domain=files.example");
        // The system notification stays visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
        showToast(fileName + "，正在下载中...");
    }
}
