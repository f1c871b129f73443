/*
 * Shows the lucky-draw prizes in a grid and the rules text, fetched once when the screen opens.
 * The send button shares the loaded data. If none has arrived yet, it requests again and sets the
 * sharing flag. updateSuccess then fills the grid and shares once the flag is set.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.support.framework.helper.TitleBar;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.adapter.BoxLotteryAdapter;
import com.rensatra.yunxiao.bean.BoxLottery;
import com.rensatra.yunxiao.bean.BoxLottery.Data;
import com.rensatra.yunxiao.bean.BoxLottery.Data.Product;

/**
 * 幸运抽奖界面
 */
public class BoxLotteryActivity extends BoxBaseShareActivity implements View.OnClickListener {
	/** 标题栏 */
	private TitleBar titleBar;
	/** 活动内容 */
	private TextView contentText;
	/** 奖品列表适配器 */
	private BoxLotteryAdapter prizeAdapter;
	/** 幸运抽奖数据 */
	private Data lotteryData;

	/**
	 * 初始化界面
	 */
	private void initViews() {
		findViewById(R.id.btn_box_lottery_send).setOnClickListener(this);
		contentText = (TextView) findViewById(R.id.tv_lottery_content);
		GridView gridView = (GridView) findViewById(R.id.gv_box_lottery);
		prizeAdapter = new BoxLotteryAdapter(this);
		gridView.setAdapter(prizeAdapter);
	}

	/**
	 * 请求抽奖数据
	 */
	private void requestLotteryData() {
		showLoading();
		PostMapJsonReq req = new PostMapJsonReq();
		req.setUrl("http://sales.example/cloud_sales/magic/lucky-draw-data");
		req.setCls(BoxLottery.class);
		launchRequest(req, this);
	}

	/**
	 * 分享抽奖
	 */
	private void drawLottery() {
		if (lotteryData == null) {
			requestLotteryData();
			// Marks the share as pending, so updateSuccess shares as soon as the requested data
			// arrives.
			setSharing(true);
		} else {
			scheduleShare(lotteryData);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_box_lottery_send:
			drawLottery();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature must be requested before the content view is set, so TitleBar
		// can use it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_lottery);
		titleBar = new TitleBar(this);
		titleBar.setTitleText("幸运抽奖");
		initViews();
		requestLotteryData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		findViewById(R.id.img_lottery_banner).setBackgroundResource(0);
		findViewById(R.id.gv_box_lottery).setBackgroundResource(0);
		System.gc();
	}

	@Override
	public void updateSuccess(String tag, RespondInterface response) {
		super.updateSuccess(tag, response);
		lotteryData = ((BoxLottery) response).getData();
		// With exactly eight prizes, an empty Product is inserted at index 4, giving nine entries
		// with the blank one fifth.
		if (lotteryData.getProduct().size() == 8) {
			lotteryData.getProduct().add(4, new Product());
		}
		// Clearing first means a repeat fetch replaces the grid instead of appending to it.
		prizeAdapter.clear();
		prizeAdapter.addAll(lotteryData.getProduct());
		// The rules come as HTML and are rendered into styled text.
		contentText.setText(Html.fromHtml(lotteryData.getRule()));
		// A send tapped before the data arrived shares it now.
		if (isSharing()) {
			setSharing(false);
			scheduleShare(lotteryData);
		}
	}
}
