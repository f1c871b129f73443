/*
 * Shows an animated preview of an invitation. It reads the values passed by BoxInvitationActivity
 * and fills the card text only when user info is loaded, also starting a background task that gets
 * this activity. preview(View) hides the closed-envelope views, spins the cover through a 3D
 * rotation about pivotX and pivotY, and runs the opening animation. Its listener receives the end
 * of that set. The handler is built with this activity, and the fields it can reach without
 * accessors are left package-visible.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.util.Rotate3dAnimation;

/**
 * 邀请函效果显示界面
 */
public class BoxInvitationSeeActivity extends BaseActivity {
private RelativeLayout titleBar;
private TextView titleText;
private ImageView backButton;
private ImageView topImage;
private ImageView beforeImage;
private ImageView afterImage;
private ImageView bgImage;

private TextView userNameText;
private TextView subjectText;
private TextView contentText;
private TextView timeText;
private TextView placeText;

private LinearLayout contentView2;
ImageView comeBackButton;
LinearLayout buttonView;
ImageView shareWeixinButton;
View unusedView = null;
/**
 * Pivot and depth for rotateView. pivotX and pivotY are set in preview just before the rotation
 * starts.
 */
float pivotX = 0;
float pivotY = 0;
float depth = 0;
int state = 0;
Handler handler = new InvitationSeeHandler(this);
String sharedUrl;
Bitmap shareBitmap;
String contentValue;
String subjectValue;
private String timeValue;
private String placeValue;

/**
 * 执行旋转动画
 * 
 * @param view
 * @param start
 * @param end
 */
private void rotateView(View view, float start, float end) {
	// Turns the view from start to end degrees about the stored pivot. Depth starts at 0, and
	// nothing here changes it.
	Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, pivotX, pivotY, depth, true);
	rotation.setDuration(400);
	// Without fill-after, the view goes back to its unrotated state when the 400 ms ends.
	rotation.setFillAfter(false);
	rotation.setInterpolator(new AccelerateInterpolator());
	view.startAnimation(rotation);
}

/**
 * 初始化界面数据
 */
private void initViews() {
	titleBar = (RelativeLayout) findViewById(R.id.title);
	titleText = (TextView) findViewById(R.id.titleText);
	backButton = (ImageView) findViewById(R.id.back);
	topImage = (ImageView) findViewById(R.id.gai);
	beforeImage = (ImageView) findViewById(R.id.image_before);
	afterImage = (ImageView) findViewById(R.id.image_after);
	bgImage = (ImageView) findViewById(R.id.image_bg);
	comeBackButton = (ImageView) findViewById(R.id.comeBack);
	shareWeixinButton = (ImageView) findViewById(R.id.sharedWeixin);
	contentView2 = (LinearLayout) findViewById(R.id.contentView);
	buttonView = (LinearLayout) findViewById(R.id.buttonView);
	userNameText = (TextView) findViewById(R.id.userName);
	subjectText = (TextView) findViewById(R.id.subject);
	contentText = (TextView) findViewById(R.id.content);
	timeText = (TextView) findViewById(R.id.timeText);
	placeText = (TextView) findViewById(R.id.placeText);
	// 标题栏背景设为透明
	titleBar.setBackgroundColor(0);
	titleText.setText("邀请函预览");
	backButton.setVisibility(View.VISIBLE);
	Intent intent = getIntent();
	sharedUrl = intent.getStringExtra("sharedUrl");
	contentValue = intent.getStringExtra("contentText");
	subjectValue = intent.getStringExtra("subjectText");
	timeValue = intent.getStringExtra("timeText");
	placeValue = intent.getStringExtra("placeText");
	// Without loaded user info, the text views keep their layout defaults and the background task
	// is not started.
	if (YunXiaoApp.userInfo != null && YunXiaoApp.userInfo.getData() != null) {
		userNameText.setText(YunXiaoApp.userInfo.getData().getReal_name());
		subjectText.setText(subjectValue);
		// Leading spaces indent the first line of the body text.
		contentText.setText("         " + contentValue);
		timeText.setText("活动时间:" + timeValue);
		placeText.setText("活动地点:" + placeValue);
		new Thread(new InvitationSeeImageLoadTask(this)).start();
	}
}

/**
 * 绑定事件
 */
private void bindListeners() {
	backButton.setOnClickListener(new InvitationSeeCloseClickListener(this));
}

/**
 * 播放入场动画
 */
private void playEntranceAnimation() {
	// The content panel grows vertically from nothing to full height.
	ObjectAnimator cobjectAnimator = ObjectAnimator
			.ofFloat(contentView2, "scaleY", 0, 1);
	cobjectAnimator.setRepeatCount(0);
	// Bottom part of the envelope moves down 450 px while the cover moves up 450 px, opening it
	// around the content.
	ObjectAnimator butobjectAnimator = ObjectAnimator
			.ofFloat(afterImage, "translationY", 0, 450);
	butobjectAnimator.setRepeatCount(0);
	ObjectAnimator gaiobjectAnimator = ObjectAnimator
			.ofFloat(topImage, "translationY", 0, -450);
	gaiobjectAnimator.setRepeatCount(0);
	ObjectAnimator bgobjectAnimator = ObjectAnimator
			.ofFloat(bgImage, "translationY", 0, 450);
	bgobjectAnimator.setRepeatCount(0);
	AnimatorSet animatorSet = new AnimatorSet();
	animatorSet
			.playTogether(cobjectAnimator, butobjectAnimator, gaiobjectAnimator);
	// All three animators share the 1200 ms and run together.
	animatorSet.setDuration(1200);
	animatorSet.start();
	animatorSet.addListener(new InvitationSeeRevealAnimatorListener(this));
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_box_invitation_see);
	initViews();
	bindListeners();
}

@Override
protected void onDestroy() {
	super.onDestroy();
	topImage.setBackgroundResource(0);
	beforeImage.setBackgroundResource(0);
	afterImage.setBackgroundResource(0);
	System.gc();
}

/**
 * 邀请函预览
 * 
 * @param view
 */
public void preview(View view) {
	topImage.setVisibility(View.GONE);
	// INVISIBLE keeps the tapped view's space in the layout, so the surrounding views do not
	// shift.
	view.setVisibility(View.INVISIBLE);
	subjectText.setVisibility(View.GONE);
	contentView2.setVisibility(View.VISIBLE);
	beforeImage.setVisibility(View.GONE);
	afterImage.setVisibility(View.VISIBLE);
	// Integer division, so a 301 px wide cover pivots at x 150. The vertical pivot is one sixth of
	// the height, near the top edge.
	pivotX = topImage.getWidth() / 2;
	pivotY = topImage.getHeight() / 6;
	rotateView(topImage, 0, 180);
	playEntranceAnimation();
}
}
