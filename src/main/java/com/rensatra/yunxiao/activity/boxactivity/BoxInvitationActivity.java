/*
 * Collects an invitation's subject, time, place and text and saves it on the server before opening
 * the preview. preview trims all four fields, checks content, subject, time and place in that
 * order, and toasts only the first one that is empty. When none is empty it shows the progress
 * dots and sends a GET request. A matching success stores the returned id and share link, restores
 * the button and opens BoxInvitationSeeActivity with the same values. A failure only restores the
 * button.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.util.ToastUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请函设置界面
 */
public class BoxInvitationActivity extends BaseActivity {
	private TextView titleText;
	private ImageView backButton;
	/** 邀请函id */
	private long invitationId = 0;
	/** 邀请函主题 */
	private EditText subjectEdit;
	/** 活动时间 */
	private EditText timeEdit;
	/** 活动地点 */
	private EditText placeEdit;
	/** 输入内容 */
	EditText contentEdit;
	int unusedCount;
	/** 字数显示文本 */
	TextView countText;
	/** 预览提交 */
	private Button submitButton;
	/** 预览进度条 */
	private DilatingDotsProgressBar progressBar;
	/** 提交文本信息 */
	private TextView hintText;
	/** 请求标识 */
	private String requestTag;
	/** 邀请函链接 */
	private String shareUrl;
	/**
	 * Snapshot taken in preview. submitInvitation and openSeePage both read these, so all three
	 * use identical trimmed text.
	 */
	private String contentValue;
	private String subjectValue;
	private String timeValue;
	private String placeValue;

	/**
	 * 初始化界面数据
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.titleText);
		backButton = (ImageView) findViewById(R.id.back);
		titleText.setText("邀请函");
		backButton.setVisibility(View.VISIBLE);
		contentEdit = (EditText) findViewById(R.id.content);
		subjectEdit = (EditText) findViewById(R.id.subject);
		timeEdit = (EditText) findViewById(R.id.time);
		placeEdit = (EditText) findViewById(R.id.place);
		countText = (TextView) findViewById(R.id.textNumber);
		submitButton = (Button) findViewById(R.id.loginButton);
		progressBar = (DilatingDotsProgressBar) findViewById(R.id.loginProgress);
		hintText = (TextView) findViewById(R.id.text);
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		contentEdit.addTextChangedListener(new InvitationTextWatcher(this));
		submitButton.setOnClickListener(new InvitationPreviewClickListener(this));
		backButton.setOnClickListener(new InvitationCloseClickListener(this));
	}

	/**
	 * 提交邀请函信息
	 */
	private void submitInvitation() {
		GetMapJsonReq req = new GetMapJsonReq();
		Map<String, String> params = new HashMap<String, String>();
		// Fixed marker sent with every submit, along with the id and the four trimmed fields.
		params.put("auth_client", "app");
		params.put("id", invitationId + "");
		params.put("title", subjectValue);
		params.put("content", contentValue);
		params.put("activity_time", timeValue);
		params.put("address", placeValue);
		req.setParams(params);
		req.setUrl("http://sales.example/cloud_sales/magic/add-invitation");
		// The reply is parsed as UserInfo, and its data supplies the invitation id and share link.
		req.setCls(UserInfo.class);
		// The tag is kept so updateSuccess reacts only to this request's reply.
		requestTag = launchRequest(req, this);
	}

	/**
	 * 预览
	 */
	final void preview() {
		// Values are trimmed before checking, so input made only of spaces counts as empty.
		contentValue = contentEdit.getText().toString().trim();
		subjectValue = subjectEdit.getText().toString().trim();
		timeValue = timeEdit.getText().toString().trim();
		placeValue = placeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(contentValue)) {
			ToastUtil.show("活动内容不能为空!");
		} else if (TextUtils.isEmpty(subjectValue)) {
			ToastUtil.show("活动主题不能为空!");
		} else if (TextUtils.isEmpty(timeValue)) {
			ToastUtil.show("活动时间不能为空!");
		} else if (TextUtils.isEmpty(placeValue)) {
			ToastUtil.show("活动地点不能为空!");
		} else {
			// The button label is blanked while the progress dots run, and a success or failure
			// callback restores it.
			submitButton.setText("");
			progressBar.showNow();
			hintText.setVisibility(View.VISIBLE);
			submitInvitation();
		}
	}

	/**
	 * 清除
	 * 
	 * @param v
	 */
	public void clear(View v) {
		// Its public void (View) signature is the form android:onClick handlers need.
		contentEdit.setText("");
	}

	/**
	 * 编辑
	 * 
	 * @param view
	 */
	public void editText(View view) {
		contentEdit.requestFocus();
	}

	/**
	 * 打开预览界面
	 */
	protected void openSeePage() {
		Intent intent = new Intent(this, BoxInvitationSeeActivity.class);
		intent.putExtra("sharedUrl", shareUrl);
		intent.putExtra("contentText", contentValue);
		intent.putExtra("subjectText", subjectValue);
		intent.putExtra("timeText", timeValue);
		intent.putExtra("placeText", placeValue);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_invitation);
		initViews();
		bindListeners();
	}

	@Override
	public void updateHttpFail(String message) {
		super.updateHttpFail(message);
		submitButton.setText("预览");
		progressBar.hideNow();
		hintText.setVisibility(View.GONE);
	}

	@Override
	public void updateSuccess(String tag, RespondInterface response) {
		super.updateSuccess(tag, response);
		// Replies from other requests are ignored here.
		if (tag.equals(requestTag)) {
			UserInfo invatation = (UserInfo) response;
			// If the reply has no data, the previous id and link are kept and the preview still
			// opens.
			if (invatation != null && invatation.getData() != null) {
				invitationId = invatation.getData().getId();
				shareUrl = invatation.getData().getUrl_app();
			}
			submitButton.setText("预览");
			progressBar.hideNow();
			hintText.setVisibility(View.GONE);
			openSeePage();
		}
	}
}
