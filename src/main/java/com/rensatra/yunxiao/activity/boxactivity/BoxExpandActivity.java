/*
 * Drives a sharing screen: share data is requested on open, and a send tap either shares it at
 * once through scheduleShare or, if it has not loaded, requests it again and shares when it
 * arrives. A second button loads a picture and shows it in an overlay, which a tap hides and a
 * long press downloads through DownloadManager. The inherited sharing flag carries the pending
 * send across the request.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.AppConfig;
import com.support.common.util.FileUtils;
import com.support.common.util.ImageDisplay;
import com.support.framework.helper.TitleBar;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BoxEnpandPic;
import com.rensatra.yunxiao.bean.BoxEnpandShare;

import java.io.File;

/**
 * Share and picture data are each fetched once and kept; the tags from launchRequest tell the two
 * replies apart.
 */
public class BoxExpandActivity extends BoxBaseShareActivity implements View.OnClickListener {

	private TitleBar helper;

	private View picContainer;

	private ImageView picView;

	private TextView projectNameView;

	private BoxEnpandShare.Data shareData;

	private BoxEnpandPic.Data picData;

	private String shareRequestTag;

	private String picRequestTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, as window features must be.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_expand);

		// 设置标题
		helper = new TitleBar(this);
		helper.setTitleText("社会经纪人");

		// 绑定视图
		bindViews();
		
		//预先请求分享信息
		requestShare();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		//回收背景
		findViewById(R.id.ll_bg).setBackgroundResource(0);
		findViewById(R.id.img_box_expnd_title).setBackgroundResource(0);
		System.gc();
	}

	private void bindViews() {
		// 图片展示视图
		picView = (ImageView) findViewById(R.id.img_box_enpand_pic);

		// 项目名称
		projectNameView = (TextView) findViewById(R.id.tv_box_expand);

		// 图片容器
		picContainer = findViewById(R.id.fl_box_enpand_pic);

		// 发送按钮
		findViewById(R.id.btn_box_expand_send).setOnClickListener(this);

		// 请求并显示图片
		findViewById(R.id.btn_box_expand_report).setOnClickListener(this);

		// 点击隐藏图片
		picContainer.setOnClickListener(this);

		// 长按下载图片
		picContainer.setOnLongClickListener(new ExpandLongClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Clicks from the send button, the report button and the picture overlay arrive here;
		// other ids are ignored.
		switch (v.getId()) {
		case R.id.btn_box_expand_send:
			showShare();
			break;
		case R.id.btn_box_expand_report:
			requestPicture();
			break;
		case R.id.fl_box_enpand_pic:
			hidePicture();
			break;
		}
	}


	/**
	 * Does nothing until picData has loaded.
	 */
	final void savePicture() {
		if (picData != null) {
			// 获取系统的下载管理器
			DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			// The URL to download
			DownloadManager.Request request = new DownloadManager.Request(
					Uri.parse(picData.getSrc()));
			File dir = new File(Environment.getExternalStorageDirectory()
					.getPath() + AppConfig.configName);
			if (!dir.exists()) {
				if (dir.isDirectory()) {
					dir.mkdirs();
				}
			}
			String fileName = FileUtils.getFileName(picData.getSrc());

			// The download goes into the public external folder named by AppConfig.configName,
			// under the name FileUtils takes from the picture URL.
			request.setDestinationInExternalPublicDir(AppConfig.configName,
					fileName);

			// 通知栏的title
			request.setTitle(fileName);

			// 通知栏的说明
			request.setDescription(fileName);

			// The notification stays visible during the download and after it completes.
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

			// 加到下载队列里
			downloadManager.enqueue(request);

			showToast(fileName + "，" + "正在下载中...");
		}
	}

	private void requestShare() {
		showLoading();
		PostMapJsonReq req = new PostMapJsonReq();
		req.setUrl("http://api.sales.example/cloud_sales/magic/society-share");
		req.setCls(BoxEnpandShare.class);
		// Each call replaces the stored tag, so only the latest share reply is matched.
		shareRequestTag = launchRequest(req, this);
	}

	private void requestPicture() {
		// A picture already loaded is shown again without a new request.
		if (picData != null) {
			showPicture();
		} else {
			showLoading();
			PostMapJsonReq req = new PostMapJsonReq();
			req.setUrl("http://api.sales.example/cloud_sales/magic/society-picture");
			req.setCls(BoxEnpandPic.class);
			picRequestTag = launchRequest(req, this);
		}
	}

	private void showShare() {
		// 如果没有数据，请求一次分享数据
		if (shareData == null) {
			// Until share data exists, each send tap sends another request.
			requestShare();
			// 当请求分享数据的时候标记sharing为true,请求返回之后，再调用一次
			setSharing(true);
		} else {
			scheduleShare(shareData);
		}
	}

	private void showPicture() {
		picContainer.setVisibility(View.VISIBLE);
		ImageDisplay.display(picView, picData.getSrc());
	}

	private void hidePicture() {
		picContainer.setVisibility(View.GONE);
	}

	@Override
	public void updateSuccess(String code, RespondInterface result) {
		super.updateSuccess(code, result);
		// Every share reply, including the one sent on open, sets the project name; the send only
		// runs if the flag was raised.
		if (code.equals(shareRequestTag)) {
			shareData = ((BoxEnpandShare) result).getData();
			projectNameView.setText(shareData.getProject_name());
			if (isSharing()) {
				// shareData is now set, so showShare goes straight to scheduleShare.
				showShare();
				//条用完分享之后，重置标记
				setSharing(false);
			}
		} else if (code.equals(picRequestTag)) {
			// Keeping picData lets requestPicture skip the network next time.
			picData = ((BoxEnpandPic) result).getData();
			showPicture();
		}
	}

}
