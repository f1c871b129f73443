/*
 * Shows a generated greeting card. It loads a style-specific inner layout picked by card id, fills
 * it with the text and the user's name and avatar, and loops a finger hint animation. Tapping the
 * background stops the hint and collapses the line image. The send button shares the card: the
 * first tap posts the record id to fetch share data, the reply is cached in response, and later
 * taps reuse it without a new request. Content, style id and record id come in as the EXTRA_
 * intent extras.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.support.common.util.ImageDisplay;
import com.support.common.util.ResourceUtils;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.BoxGreetCardSee;

import java.util.HashMap;
import java.util.Map;

/**
 * 节日贺卡生成效果界面
 */
public class BoxGreetCardSeeActivity extends BoxBaseShareActivity implements View.OnClickListener {
	/** 贺卡内容 */
	public static final String EXTRA_CONTENT = "KEY_CONTENT";
	/** 节日贺卡风格id */
	public static final String EXTRA_CARD_ID = "KEY_CARD_ID";
	/** 节日贺卡记录id */
	public static final String EXTRA_ID = "KEY_ID";
	/** 根布局 */
	View rootLayout;
	/** 头像图片 */
	private ImageView headImage;
	/** 花朵图片 */
	ImageView flowerImage;
	/** 细线图片 */
	private ImageView lineImage;
	/** 手指图片 */
	private ImageView fingerImage;
	/** 手指动画 */
	AnimatorSet fingerAnimator;
	/** 子布局 */
	private View sonView;
	/** 子布局容器 */
	private ViewGroup sonContainer;
	/** 署名 */
	private TextView sonName;
	/** 内容 */
	private TextView sonContent;
	/** 贺卡内容 */
	private String content;
	/** 贺卡风格id */
	private int cardId;
	/** 贺卡id */
	private int recordId;
	/** 贺卡分享数据 */
	private BoxGreetCardSee response;

	/**
	 * 根据贺卡不同风格设置不同布局
	 */
	private void inflateSonLayout() {
		// Builds the layout name from the style id, so card id 3 looks up
		// layout_greet_card_see_son_3. The fallback -1 means no such layout exists, and then
		// nothing is inflated.
		int id = ResourceUtils.getResourceId(this, "layout_greet_card_see_son_" + cardId, "layout",
				-1);
		if (id != -1) {
			sonView = inflateView(id);
			// Inserted at index 0, so the container's other children are drawn over it.
			sonContainer.addView(sonView, 0);
			sonContent = (TextView) sonView.findViewById(R.id.tv_greet_card_see_son_content);
			sonName = (TextView) sonView.findViewById(R.id.tv_greet_card_see_son_name);
			sonContent.setText(content);
			// The signer is read from the global user info, which must already be loaded.
			sonName.setText(YunXiaoApp.userInfo.getData().getReal_name());
		}
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		sonContainer = (ViewGroup) findViewById(R.id.fl_greet_card_see_son);
		rootLayout = findViewById(R.id.rl_greet_card_see);
		headImage = (ImageView) findViewById(R.id.img_greet_card_see_head);
		flowerImage = (ImageView) findViewById(R.id.img_greet_card_see_flower);
		lineImage = (ImageView) findViewById(R.id.img_greet_card_see_line);
		fingerImage = (ImageView) findViewById(R.id.img_greet_card_see_finger);
		ImageDisplay.displayHead(headImage, YunXiaoApp.userInfo.getData().getHead_pic());
		findViewById(R.id.rl_greet_card_see).setOnClickListener(this);
		findViewById(R.id.btn_greet_card_see_finish).setOnClickListener(this);
		findViewById(R.id.fl_greet_card_see_send).setOnClickListener(this);
		// The hint starts as soon as the views are bound, before the card layout is inflated.
		startFingerAnimation();
	}

	/** 开始手指动画 */
	private void startFingerAnimation() {
		fingerAnimator = new AnimatorSet();
		AnimatorSet inSet = new AnimatorSet();
		// In phase: the finger slides from 200 px to the left into place while fading in. The out
		// phase continues 200 px right while fading out, and playSequentially runs the two back to
		// back.
		inSet.playTogether(ObjectAnimator.ofFloat(fingerImage, "translationX", -200, 0),
				ObjectAnimator.ofFloat(fingerImage, "alpha", 0, 1));
		AnimatorSet outSet = new AnimatorSet();
		outSet.playTogether(ObjectAnimator.ofFloat(fingerImage, "translationX", 0, 200),
				ObjectAnimator.ofFloat(fingerImage, "alpha", 1, 0));
		fingerAnimator.playSequentially(inSet, outSet);
		// setDuration on the set is handed to its children, so each phase gets 1500 ms.
		fingerAnimator.setDuration(1500).start();
		// This listener receives the set's end event and keeps the loop running.
		fingerAnimator.addListener(new GreetCardSeeAnimationEndListener(this));
	}

	/** 停止手指动画并收起细线 */
	private void playFinishAnimation() {
		fingerAnimator.removeAllListeners(); // else cancel() ends it and the end listener restarts it
		fingerAnimator.cancel();
		fingerImage.setVisibility(View.GONE);
		// Shrinks the line horizontally from full width to nothing about its centre, with its
		// height unchanged.
		ScaleAnimation scaleAnim = new ScaleAnimation(1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setDuration(600);
		lineImage.setAnimation(scaleAnim);
		lineImage.setVisibility(View.GONE);
		scaleAnim.setAnimationListener(new GreetCardFadeOutAnimationListener(this));
	}

	/**
	 * 分享贺卡
	 */
	private void sendCard() {
		showLoading();
		// Loading is shown on both paths. The cached reply is shared directly, and with no cache
		// one request is sent whose reply reaches updateSuccess.
		if (response != null) {
			scheduleShare(response.getData());
		} else {
			PostMapJsonReq req = new PostMapJsonReq();
			Map<String, String> params = new HashMap<String, String>();
			// recordId is the server id passed in by BoxGreetCardActivity. It is 1 when the extra
			// is absent.
			params.put("id", recordId + "");
			req.setParams(params);
			req.setUrl("http://sales.example/cloud_sales/magic/card-see");
			req.setCls(BoxGreetCardSee.class);
			launchRequest(req, this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_greet_card_see_finish:
			finish();
			break;
		case R.id.rl_greet_card_see:
			// Disabling the background makes the finish animation run only once per screen.
			rootLayout.setEnabled(false);
			playFinishAnimation();
			break;
		case R.id.fl_greet_card_see_send:
			sendCard();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_greet_card_see);
		content = getIntent().getStringExtra(EXTRA_CONTENT);
		recordId = getIntent().getIntExtra(EXTRA_ID, 1);
		cardId = getIntent().getIntExtra(EXTRA_CARD_ID, 1);
		// initViews must run first, because inflateSonLayout adds to sonContainer, which initViews
		// looks up.
		initViews();
		inflateSonLayout();
	}

	@Override
	protected void onDestroy() {
		// sonView stays null when no layout matched the card id.
		if (sonView != null) {
			sonView.setBackgroundResource(0);
		}
		headImage.setBackgroundResource(0);
		flowerImage.setBackgroundResource(0);
		lineImage.setBackgroundResource(0);
		fingerImage.setBackgroundResource(0);
		findViewById(R.id.img_greet_card_top).setBackgroundResource(0);
		findViewById(R.id.img_greet_card_bottom).setBackgroundResource(0);
		super.onDestroy();
		System.gc();
	}

	@Override
	public void updateSuccess(String tag, RespondInterface response) {
		// Caches the share data so any later send skips the request.
		this.response = (BoxGreetCardSee) response;
		scheduleShare(this.response.getData());
	}
}
