/*
 * Shows one toolbox entry's details and launches that tool's screen. The entry id arrives as an
 * intent extra; onCreate builds the views and the id-to-activity table, then posts the detail
 * request, whose reply updateSuccess passes to bindDetail. Tapping the button looks the id up in
 * the table, logs the use with a request whose reply is ignored, opens the matching activity and
 * finishes this one.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvolia.horizontallistview.HorizontalListView;
import com.support.common.util.ImageDisplay;
import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.BaseRespond;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.base.SaveInterfase.SaveStyle;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.adapter.BoxDetailPicAdapter;
import com.rensatra.yunxiao.bean.BoxDetail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxDetailActivity extends TitleActivity implements
		View.OnClickListener {

	public static final String EXTRA_ID = "KEY_ID";
	public static final String EXTRA_TITLE = "KEY_TITLE";
	/**
	 * Maps box ids 1 to 8 to the screen each one opens; any other id opens nothing.
	 */
	private SparseArray<Class<?>> activityClasses;
	private int boxId;
	private String boxTitle;
	private ImageView logoView;
	private TextView titleView;
	private TextView descView;
	private TextView scenarioView;
	private TextView countView;
	private RatingBar ratingBar;
	private BoxDetailPicAdapter picAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_detail);
		// -1 marks a missing id; such an intent leaves the screen unbound and returns before
		// setTitleText.
		boxId = getIntent().getIntExtra(EXTRA_ID, -1);
		if (boxId != -1) {
			// Read before initViews, which shows it until the detail reply sets the title.
			boxTitle = getIntent().getStringExtra(EXTRA_TITLE);
			initViews();
			initActivityMap();
			loadDetail();
		} else {
			return;
		}
		setTitleText("拓客百宝箱");
	}

	private void bindDetail(BoxDetail.Data data) {
		if (data != null) {

			// 下载logo,显示
			ImageDisplay.display(logoView, data.getLogo());

			// 设置标题
			titleView.setText(data.getTitle());
			
			// Scenarios come as HTML markup and are rendered with Html.fromHtml.
			scenarioView.setText(Html.fromHtml(data.getScenarios()));

			// 设置描述
			descView.setText(data.getDesc());
			ratingBar.setRating(data.getStar());

			// 设置使用次数、完成率
			String doneRate = String.format("使用次数：%s次    报备成功率：%s%%",
					data.getUse_num(), data.getBaobei_lv());
			countView.setText(doneRate);

			//设置截图
			if(data.getPicture()==null||data.getPicture().length==0){
				// With no screenshots the whole strip is hidden instead of left empty.
				findViewById(R.id.hlv_box_deatil).setVisibility(View.GONE);
			}else{
				// Clearing first means a second reply replaces the pictures rather than appending
				// to them.
				picAdapter.getItems().clear();
				List<String> picList = Arrays.asList(data.getPicture());
				picAdapter.addAll(picList);
			}
		}
	}

	private void initViews() {
		findViewById(R.id.btn_box_detail).setOnClickListener(this);
		logoView = (ImageView) findViewById(R.id.img_box_detail);
		titleView = (TextView) findViewById(R.id.tv_box_detail_name);
		descView = (TextView) findViewById(R.id.tv_box_detail_context);
		scenarioView = (TextView) findViewById(R.id.tv_box_detail_app);
		countView = (TextView) findViewById(R.id.tv_box_detail_count_done);
		ratingBar = (RatingBar) findViewById(R.id.rb_box_detail_star);
		HorizontalListView listView = (HorizontalListView) findViewById(R.id.hlv_box_deatil);
		picAdapter = new BoxDetailPicAdapter(this);
		listView.setAdapter(picAdapter);
		titleView.setText(boxTitle);
	}

	private void initActivityMap() {
		activityClasses = new SparseArray<Class<?>>();
		activityClasses.append(1, BoxRedBagActivity.class);
		activityClasses.append(2, BoxReportActivity.class);
		activityClasses.append(3, BoxGreetCardActivity.class);
		activityClasses.append(4, BoxInvitationActivity.class);
		activityClasses.append(5, BoxPosterActivity.class);
		activityClasses.append(6, BoxLotteryActivity.class);
		activityClasses.append(7, BoxExpandActivity.class);
		activityClasses.append(8, BoxShakeActivity.class);
	}
	
	private void reportToolUsage(){
		PostMapJsonReq req = new PostMapJsonReq();
		req.setUrl("http://api.sales.example/cloud_sales/magic-introduce/tools-log");
		req.setCls(BaseRespond.class);
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", boxId+"");
		req.setParams(params);
		// No callback is passed, so this activity does not act on the reply.
		launchRequest(req,null);
	}
	

	private void loadDetail() {
		showLoading();
		PostMapJsonReq req = new PostMapJsonReq();
		req.setUrl("http://api.sales.example/cloud_sales/magic-introduce/detail-data");
		req.setCls(BoxDetail.class);
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", boxId + "");
		req.setParams(params);
		req.setSaveStyle(SaveStyle.FIRST);
		launchRequest(req, this);
	}

	@Override
	public void onClick(View v) {
		// The table and this click listener are only set up when an id was present, so
		// activityClasses is never null here.
		if(activityClasses.get(boxId) != null){
			reportToolUsage();
			startActivity(new Intent(this, activityClasses.get(boxId)));
			// Finishing means Back from the tool skips this detail screen.
			finish();
		}
	}

	@Override
	public void updateHttpFail(String msg) {
		super.updateHttpFail(msg);
	}
	
	@Override
	public void updateSuccess(String requestTag, RespondInterface result) {
		super.updateSuccess(requestTag, result);
		// Every reply is cast to BoxDetail because loadDetail is the only request here that passes
		// this activity as its callback.
		bindDetail(((BoxDetail) result).getData());
	}
}
