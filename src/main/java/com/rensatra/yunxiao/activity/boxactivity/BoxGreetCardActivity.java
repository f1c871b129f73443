/*
 * Lets the user pick a greeting-card style and submit the card text, then opens the preview screen
 * for the saved card. The field position is the single selection index: the list, the up/down
 * buttons and the item click all change it, and refreshCard must run after each change so
 * templateId, the card image, the adapter highlight and the hint text follow it. Submitting posts
 * the label, template id and text. The server answers through updateSuccess, which forwards the
 * sent text, the template id and the returned record id to BoxGreetCardSeeActivity.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.support.common.util.StringUtils;
import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.adapter.BoxGreetCardAdapter;
import com.rensatra.yunxiao.bean.BoxGreetCardAdd;

import java.util.HashMap;
import java.util.Map;

/**
 * 节日贺卡
 */
public class BoxGreetCardActivity extends TitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/** 贺卡图面风格id */
	public static final int[] templateIds = { 6, 1, 2, 3, 4, 5 };
	/** 分类列表适配器 */
	private BoxGreetCardAdapter adapter;
	/** 分类列表 */
	private ListView listView;
	/** 贺卡图片 */
	private ImageView cardImage;
	/** 向上图标 */
	private ImageButton upButton;
	/** 向下图标 */
	private ImageButton downButton;
	/** 贺卡、内容标题图片名称 */
	private String[] imageNames = { "img_greet_card_id_6", "img_greet_card_id_1",
			"img_greet_card_id_2", "img_greet_card_id_3", "img_greet_card_id_4",
			"img_greet_card_id_5" };
	/** 选择项 */
	private int templateId = templateIds[0];
	/** 选择位置 */
	private int position = 0;
	/** 贺卡内容 */
	EditText contentEdit;
	/** 字符个数 */
	TextView countText;
	int textCount;
	/** 贺卡标题 */
	private String title;
	/** 贺卡id */
	private int recordId;
	/** 贺卡内容 */
	private String content;

	/**
	 * 刷新贺卡
	 * 
	 * @param scrollListView 是否滚动列表到选择位置
	 */
	private void refreshCard(boolean scrollListView) {
		// Drops the current drawables before loading the next image, then asks for a garbage
		// collection, so two full-size card bitmaps are not held at once.
		cardImage.setBackgroundResource(0);
		upButton.setImageResource(0);
		downButton.setImageResource(0);
		System.gc();
		// Clamps position to the adapter range and greys the arrow that cannot move further. With
		// six items, position 0 greys up, 5 greys down, and 1 to 4 leave both blue.
		if (position <= 0) {
			position = 0;
			upButton.setImageResource(R.drawable.ic_box_greet_card_grey_up);
			downButton.setImageResource(R.drawable.ic_box_greet_card_blue_down);
		} else if (position >= adapter.getCount() - 1) {
			position = adapter.getCount() - 1;
			upButton.setImageResource(R.drawable.ic_box_greet_card_blue_up);
			downButton.setImageResource(R.drawable.ic_box_greet_card_grey_down);
		} else {
			upButton.setImageResource(R.drawable.ic_box_greet_card_blue_up);
			downButton.setImageResource(R.drawable.ic_box_greet_card_blue_down);
		}
		// imageNames and templateIds share one order, so position indexes both. Position 0 gives
		// template 6.
		templateId = templateIds[position];
		// The drawable is looked up by the adapter item's name. If the name has no resource,
		// getIdentifier gives 0 and the background is left empty.
		cardImage.setBackgroundResource(getResources().getIdentifier(adapter.getItem(position),
				"drawable", getPackageName()));
		adapter.setSelectigItem(position);
		// The hint index is template id minus one. Position 0 gives template 6 and array index 5,
		// so box_greet_card_txt needs at least six entries.
		contentEdit.setHint(getResources()
				.getStringArray(R.array.box_greet_card_txt)[templateIds[position] - 1]);
		// Only button navigation scrolls the list. An item click already has the chosen row on
		// screen.
		if (scrollListView) {
			listView.setSelection(position);
		}
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		cardImage = (ImageView) findViewById(R.id.img_box_greet_card);
		upButton = (ImageButton) findViewById(R.id.imgbtn_box_greet_card_up);
		downButton = (ImageButton) findViewById(R.id.imgbtn_box_greet_card_downs);
		contentEdit = (EditText) findViewById(R.id.et_box_greet_card_content);
		countText = (TextView) findViewById(R.id.tv_box_greet_card_content_count);
		upButton.setOnClickListener(this);
		downButton.setOnClickListener(this);
		findViewById(R.id.btn_box_greet_card).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_box_greet_card);
		// The adapter holds the image names, so adapter.getItem(position) is the drawable name for
		// that position.
		adapter = new BoxGreetCardAdapter(this, imageNames);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		// Asks parent views not to steal touch events from the list, so the list keeps its own
		// scrolling.
		listView.requestDisallowInterceptTouchEvent(true);
		/* 初始化图片 */
		cardImage.setBackgroundResource(0);
		System.gc();
		// Sets the first card and hint directly, without refreshCard, so the arrow icons stay as
		// the layout defines them until the first move.
		cardImage.setBackgroundResource(getResources().getIdentifier(adapter.getItem(0), "drawable",
				getPackageName()));
		contentEdit.setHint(getResources()
				.getStringArray(R.array.box_greet_card_txt)[templateIds[position] - 1]);
		contentEdit.addTextChangedListener(new GreetCardTextWatcher(this));
	}

	/**
	 * 提交贺卡内容
	 */
	private void submitCard() {
		showLoading();
		PostMapJsonReq req = new PostMapJsonReq();
		Map<String, String> params = new HashMap<String, String>();
		// Strips line breaks from the chosen label before it is sent as the title.
		title = adapter.getSelectedLabel().replace("\n", "");
		params.put("title", title);
		params.put("template_id", templateId + "");
		// 未输入内容时使用默认文案
		content = contentEdit.getText().toString();
		// Empty input falls back to the current style's hint text. The field content keeps what
		// was actually sent, so updateSuccess passes that same text to the preview.
		if (StringUtils.isEmpty(content)) {
			content = getResources().getStringArray(R.array.box_greet_card_txt)[templateIds[position] - 1];
		}
		params.put("content", content);
		req.setParams(params);
		req.setUrl("http://sales.example/cloud_sales/magic/card-add");
		req.setCls(BoxGreetCardAdd.class);
		// The reply arrives in updateSuccess, with the body parsed as BoxGreetCardAdd.
		launchRequest(req, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_box_greet_card:
			submitCard();
			break;
		case R.id.imgbtn_box_greet_card_up:
			// Moves only while still inside the list. refreshCard would clamp anyway, but the
			// guard skips a needless image reload at either end.
			if (position > 0) {
				position--;
				refreshCard(true);
			}
			break;
		case R.id.imgbtn_box_greet_card_downs:
			if (position < adapter.getCount() - 1) {
				position++;
				refreshCard(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_greet_card);
		setTitleText("节日贺卡");
		initViews();
	}

	@Override
	protected void onDestroy() {
		cardImage.setBackgroundResource(0);
		upButton.setImageResource(0);
		downButton.setImageResource(0);
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The parameter hides the field, so the field is set through this.
		this.position = position;
		refreshCard(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	public void updateSuccess(String tag, RespondInterface response) {
		super.updateSuccess(tag, response);
		// The id the server gives the new card is what the preview screen uses to fetch its share
		// data.
		recordId = ((BoxGreetCardAdd) response).getData().getId();
		Intent intent = new Intent(this, BoxGreetCardSeeActivity.class);
		intent.putExtra(BoxGreetCardSeeActivity.EXTRA_CONTENT, content);
		intent.putExtra(BoxGreetCardSeeActivity.EXTRA_CARD_ID, templateId);
		intent.putExtra(BoxGreetCardSeeActivity.EXTRA_ID, recordId);
		startActivity(intent);
	}
}
