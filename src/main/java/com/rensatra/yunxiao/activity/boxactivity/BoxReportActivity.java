/*
 * Drives a customer registration form: onCreate binds the layout's widgets, loads a bundled region
 * JSON into provinceList and attaches listeners. validateInput copies and checks the field values,
 * and submitReport then posts them as a flat string map. Requests go through launchRequest, whose
 * returned tags are kept in sendCodeTag and submitTag so the shared success, failure and error
 * callbacks can tell a code request from a submission. A code request also posts countdownTask to
 * countdownHandler, and a failed code request sets countdown to 0 and reposts that task.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.BaseRespond;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.AreaListAdapter;
import com.rensatra.yunxiao.activity.StringListAdapter;
import com.rensatra.yunxiao.bean.AreaData;
import com.rensatra.yunxiao.bean.AreaInfo;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.ToastUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 客户电子登记表界面
 */
public class BoxReportActivity extends BaseActivity {

	private TextView titleText; // 标题
	private ImageView backButton; // 返回按钮
	private EditText nameEdit; // 姓名输入框
	EditText phoneEdit; // 电话输入框
	private EditText codeEdit; // 验证码输入框
	TextView getCodeText; // 获取验证码
	private EditText positionEdit; // 职位输入框
	private EditText budgetEdit; // 预算输入框
	TextView provinceText; // 省
	TextView cityText; // 市
	TextView areaText; // 区县

	/**
	 * Age options, grouped into ageBoxes and bound with group type 0.
	 */
	private CheckBox twentyFiveBox;
	private CheckBox thirtyFiveBox;
	private CheckBox fortyFiveBox;
	private CheckBox sixtyAgeBox;
	private CheckBox moreOldAgeBox;

	/**
	 * Property type options, grouped into houseTypeBoxes and bound with group type 1.
	 */
	private CheckBox houseBox;
	private CheckBox apartmentBox;
	private CheckBox villaBox;
	private CheckBox shopBox;

	/**
	 * Size options, grouped into sizeBoxes and bound with group type 2.
	 */
	private CheckBox sixtyBox;
	private CheckBox ninetyBox;
	private CheckBox oneHundredAndTenBox;
	private CheckBox oneHundredAndFortyBox;
	private CheckBox moreSpaceBox;

	/**
	 * Options grouped into demandBoxes and bound with group type 3.
	 */
	private CheckBox demandBox;
	private CheckBox improveBox;
	private CheckBox investmentBox;
	private CheckBox pensionBox;

	/**
	 * Options grouped into purposeBoxes and bound with group type 4.
	 */
	private CheckBox sureBox;
	private CheckBox purposeBox;
	private CheckBox considerBox;

	TextView houseNumText; // 房
	TextView livingRoomText; // 厅
	TextView bathroomText; // 卫
	Button loginButton; // 提交按钮

	DilatingDotsProgressBar loginProgress; // 进度条
	TextView statusText; // 滚动点
	boolean submitting; // 是否正在提交状态

	private ArrayList<CheckBox> sizeBoxes;
	private ArrayList<CheckBox> demandBoxes;
	private ArrayList<CheckBox> purposeBoxes;
	private ArrayList<CheckBox> houseTypeBoxes;
	private ArrayList<CheckBox> ageBoxes;

	/**
	 * Kept so every request callback can restore the button label after a request ends.
	 */
	private String loginButtonText; // 提交按钮当前文字

	// Input Text Start
	private String customerName; // 客户姓名
	private String sex; // 客户性别
	String ageBracket; // 客户年龄段
	private String customerPhone; // 客户手机
	private String verifyCode; // 客户验证码
	private String position; // 客户职业
	/**
	 * These selection fields are sent as they stand by submitReport; validateInput rejects the
	 * form while houseType or expectedArea is empty.
	 */
	String houseType; // 意向物业
	String expectedArea; // 意向面积
	private String province; // 客户所在地省份
	private String city; // 客户所在地市
	private String area; // 客户所在地区县
	private String budget; // 客户预算
	private String houseStructure; // 意向户型
	String housePurpose; // 置业目的
	String degrees;
	private String projectId; // 项目ID
	// Input Text End

	private String sendCodeTag; // 发送验证码请求标识
	/**
	 * The two tags are compared with the tag passed to each callback to route responses from the
	 * shared callbacks.
	 */
	private String submitTag; // 提交登记请求标识

	String selectedValue;
	TextView selectedView;

	/**
	 * 表单验证
	 * @return
	 */
	final boolean validateInput() {
		// Snapshots every input into fields first, because submitReport reads only these fields.
		// Checks run in order and stop at the first failure with one toast: name, phone, code,
		// houseType, expectedArea, then a bedroom count of "0". For the phone, isValidPhone shows
		// its own toast, so this branch shows none.
		customerName = nameEdit.getText().toString().trim();
		customerPhone = phoneEdit.getText().toString().trim();
		verifyCode = codeEdit.getText().toString().trim();
		position = positionEdit.getText().toString().trim();
		budget = budgetEdit.getText().toString().trim();
		houseStructure = houseNumText.getText().toString();
		province = provinceText.getText().toString().trim();
		city = cityText.getText().toString().trim();
		area = areaText.getText().toString().trim();
		position = positionEdit.getText().toString().trim();
		houseStructure = houseNumText.getText().toString();
		if (TextUtils.isEmpty(customerName) || "".equals(customerName)) {
			ToastUtil.show("\u5ba2\u6237\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
			return false;
		} else if (!isValidPhone(customerPhone)) {
			return false;
		} else if (TextUtils.isEmpty(verifyCode) || "".equals(verifyCode)) {
			ToastUtil.show("\u8ba4\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
			return false;
		} else if (TextUtils.isEmpty(houseType) || "".equals(houseType)) {
			ToastUtil.show("\u610f\u5411\u7269\u4e1a\u4e0d\u80fd\u4e3a\u7a7a");
			return false;
		} else if (expectedArea == null || TextUtils.isEmpty(expectedArea) || "".equals(expectedArea)) {
			ToastUtil.show("\u610f\u5411\u9762\u79ef\u4e0d\u80fd\u4e3a\u7a7a");
			return false;
		} else if ("0".equals(houseStructure)) {
			ToastUtil.show("\u610f\u5411\u6237\u578b\u4e0d\u80fd\u4e3a\u7a7a");
			return false;
		}
		// Only after every check passes is houseStructure rewritten from the bare bedroom count
		// into the three counts, each followed by a fixed suffix. For example, counts 3, 2 and 1
		// give 3, suffix, 2, suffix, 1, suffix. A repeated call rereads houseNumText first, so the
		// suffixes are not doubled.
		houseStructure = houseStructure + "\u623f" + livingRoomText.getText().toString() + "\u5385"
				+ bathroomText.getText().toString() + "\u536b";
		return true;
	}

	/**
	 * 提交报备
	 */
	final void submitReport() {
		// Must run after validateInput returns true, since every value here comes from fields that
		// method or the selection listeners set. The keys, including "dwon" and "aire", are sent
		// exactly as written.
		Map<String, String> params = new HashMap<String, String>();
		params.put("real_name", customerName);
		params.put("mobile", customerPhone);
		params.put("code", verifyCode);
		params.put("sex", sex);
		params.put("age_bracket", ageBracket);
		params.put("position", position);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("dwon", budget);
		params.put("house_type", houseType);
		params.put("aire", expectedArea);
		params.put("house_stru", houseStructure);
		params.put("house_purpose", housePurpose);
		params.put("degrees", degrees);
		params.put("project_id", projectId);

		PostMapJsonReq req = new PostMapJsonReq();
		req.setCls(BaseRespond.class);
		req.setParams(params);
		req.setUrl("https://api.example/cloud_sales/magic/add-self");
		// The tag is kept so updateSuccess sends this response to showSubmitResult.
		submitTag = launchRequest(req, this);
	}



	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.titleText);
		backButton = (ImageView) findViewById(R.id.back);
		nameEdit = (EditText) findViewById(R.id.userName);
		phoneEdit = (EditText) findViewById(R.id.userPhoneNum);
		codeEdit = (EditText) findViewById(R.id.msgCode);
		getCodeText = (TextView) findViewById(R.id.getCodeMsg);
		positionEdit = (EditText) findViewById(R.id.userPosition);
		budgetEdit = (EditText) findViewById(R.id.budGet);
		provinceText = (TextView) findViewById(R.id.province);
		cityText = (TextView) findViewById(R.id.city);
		areaText = (TextView) findViewById(R.id.area);

		twentyFiveBox = (CheckBox) findViewById(R.id.useAge_twentyFive);
		thirtyFiveBox = (CheckBox) findViewById(R.id.useAge_thirtyFive);
		fortyFiveBox = (CheckBox) findViewById(R.id.useAge_fortyFive);
		sixtyAgeBox = (CheckBox) findViewById(R.id.useAge_sixty);
		moreOldAgeBox = (CheckBox) findViewById(R.id.moreOldAge);

		houseBox = (CheckBox) findViewById(R.id.house);
		apartmentBox = (CheckBox) findViewById(R.id.apartment);
		villaBox = (CheckBox) findViewById(R.id.villa);
		shopBox = (CheckBox) findViewById(R.id.shop);

		sixtyBox = (CheckBox) findViewById(R.id.sixty);
		ninetyBox = (CheckBox) findViewById(R.id.ninety);
		oneHundredAndTenBox = (CheckBox) findViewById(R.id.oneHundredAndTen);
		oneHundredAndFortyBox = (CheckBox) findViewById(R.id.oneHundredAndForty);
		moreSpaceBox = (CheckBox) findViewById(R.id.moreSpace);

		demandBox = (CheckBox) findViewById(R.id.demand);
		improveBox = (CheckBox) findViewById(R.id.improve);
		investmentBox = (CheckBox) findViewById(R.id.investment);
		pensionBox = (CheckBox) findViewById(R.id.pension);

		sureBox = (CheckBox) findViewById(R.id.sure);
		purposeBox = (CheckBox) findViewById(R.id.purpose);
		considerBox = (CheckBox) findViewById(R.id.consider);

		houseNumText = (TextView) findViewById(R.id.houseNum);
		livingRoomText = (TextView) findViewById(R.id.sittingRoomNum);
		bathroomText = (TextView) findViewById(R.id.bathRoomNum);

		loginButton = (Button) findViewById(R.id.loginButton);
		loginProgress = (DilatingDotsProgressBar) findViewById(R.id.loginProgress);
		statusText = (TextView) findViewById(R.id.text);

		// The five groups are built here and passed to bindCheckBoxGroup in bindListeners, so
		// initViews must run first or those lists would still be null.
		ageBoxes = new ArrayList<CheckBox>();
		ageBoxes.add(twentyFiveBox);
		ageBoxes.add(thirtyFiveBox);
		ageBoxes.add(fortyFiveBox);
		ageBoxes.add(sixtyAgeBox);
		ageBoxes.add(moreOldAgeBox);

		sizeBoxes = new ArrayList<CheckBox>();
		sizeBoxes.add(sixtyBox);
		sizeBoxes.add(ninetyBox);
		sizeBoxes.add(oneHundredAndTenBox);
		sizeBoxes.add(oneHundredAndFortyBox);
		sizeBoxes.add(moreSpaceBox);

		demandBoxes = new ArrayList<CheckBox>();
		demandBoxes.add(demandBox);
		demandBoxes.add(improveBox);
		demandBoxes.add(investmentBox);
		demandBoxes.add(pensionBox);

		houseTypeBoxes = new ArrayList<CheckBox>();
		houseTypeBoxes.add(houseBox);
		houseTypeBoxes.add(apartmentBox);
		houseTypeBoxes.add(villaBox);
		houseTypeBoxes.add(shopBox);

		purposeBoxes = new ArrayList<CheckBox>();
		purposeBoxes.add(sureBox);
		purposeBoxes.add(purposeBox);
		purposeBoxes.add(considerBox);

		// Stored before being shown so the callbacks can put the same label back after a request.
		loginButtonText = "\u767b\u8bb0"; // 提交按钮当前文字
		titleText.setText("\u5ba2\u6237\u7535\u5b50\u767b\u8bb0\u8868");
		loginButton.setText(loginButtonText);
		backButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 绑定组件监听器
	 */
	private void bindListeners() {
		// Every click listener here is constructed with this activity as its argument.
		provinceText.setOnClickListener(new RegionPickClickListener(this));
		cityText.setOnClickListener(new ProvincePickClickListener(this));
		areaText.setOnClickListener(new CityPickClickListener(this));

		bindCheckBoxGroup(ageBoxes, 0);
		bindCheckBoxGroup(houseTypeBoxes, 1);
		bindCheckBoxGroup(sizeBoxes, 2);
		bindCheckBoxGroup(demandBoxes, 3);
		bindCheckBoxGroup(purposeBoxes, 4);

		getCodeText.setOnClickListener(new GetCodeClickListener(this));
		houseNumText.setOnClickListener(new PickOption3ClickListener(this));
		livingRoomText.setOnClickListener(new PickOption4ClickListener(this));
		bathroomText.setOnClickListener(new PickOption5ClickListener(this));

		loginButton.setOnClickListener(new SubmitClickListener(this));

		backButton.setOnClickListener(new CloseReportClickListener(this));
	}

	/**
	 * 绑定选项checkBox组
	 * 
	 * @param boxes checkBox组
	 * @param type 点击类型
	 */
	private void bindCheckBoxGroup(ArrayList<CheckBox> boxes, int type) {
		// Each box gets its own listener instance, but every box in a group shares the same list
		// and type. For example, the five age boxes each get a listener holding ageBoxes and type
		// 0.
		for (int i = 0; i < boxes.size(); i++) {
			boxes.get(i).setOnCheckedChangeListener(new SelectOptionCheckedListener(this, boxes, type));
		}
	}

	/**
	 * 验证手机号码是否合法
	 * 
	 * @param phone 手机号
	 * @return 是否合法
	 */
	final boolean isValidPhone(String phone) {
		// Empty input gets its own message, while a wrong length and a pattern mismatch share one
		// message. The pattern needs exactly 11 digits: a 1, then a digit from 3 to 9, then nine
		// more. So 13812345678 passes, while 12812345678 fails on its second digit. Every failing
		// path shows a toast before returning false.
		boolean result = false;
		if (!TextUtils.isEmpty(phone) && !"".equals(phone)) {
			if (phone.length() != 11) {
				ToastUtil.show("\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef");
				result = false;
			} else {
				Pattern pattern = Pattern.compile("^1[3-9][0-9]\\d{8}$");
				Matcher matcher = pattern.matcher(phone);
				if (!matcher.matches()) {
					result = false;
					ToastUtil.show("\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef");
				} else {
					result = true;
				}
			}
		} else {
			ToastUtil.show("\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
			result = false;
		}
		return result;
	}

	/**
	 * 请求验证码
	 */
	final void requestVerifyCode() {
		// Reads the phone directly from the field rather than from customerPhone, which only
		// validateInput sets. The countdown starts at once, before any response arrives, because
		// countdownTask is posted with no delay.
		String phone = phoneEdit.getText().toString().trim();
		GetMapJsonReq req = new GetMapJsonReq();
		Map<String, String> params = new HashMap<String, String>();
		params.put("auth_client", "app");
		params.put("mobile", phone);
		req.setCls(BaseRespond.class);
		req.setParams(params);
		req.setUrl("http://api.example/cloud_sales/magic/send-code-msg");
		sendCodeTag = launchRequest(req, this);
		countdownHandler.postDelayed(countdownTask, 0);
	}

	/**
	 * Seconds left on the code countdown; both failure callbacks set it to 0 when the code request
	 * fails.
	 */
	long countdown = 60;
	/** 验证码倒计时处理 */
	Handler countdownHandler = new VerifyCodeHandler(this);

	/** 验证码倒计时任务 */
	Runnable countdownTask = new CountdownRunnable(this);

	/**
	 * 显示选择列表对话框
	 * @param areaData 地区信息集合
	 * @param type 选择类型
	 */
	protected void showAreaPicker(ArrayList<AreaData> areaData, int type) {
		// The dialog is shown before its window content is replaced with the list layout, so the
		// list view is looked up from the window after show().
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		EditText editTextTmp = new EditText(this);
		dialog.setView(editTextTmp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_area_listview);
		ListView listView = (ListView) window.findViewById(R.id.listView);
		listView.setDivider(this.getResources().getDrawable(R.drawable.divider));
		// With null areaData no area adapter is set; types 3 to 5 install their own string adapter
		// regardless.
		if (areaData != null) {
			AreaListAdapter adapter = new AreaListAdapter(this, areaData);
			listView.setAdapter(adapter);
		}
		// Types 0 to 2 use the area list with one item listener per level. Type 3 lists
		// bedroomOptions, and types 4 and 5 both list livingRoomOptions. Any other type leaves the
		// list with no item listener.
		switch (type) {
			case 0:
				listView.setOnItemClickListener(new ProvinceItemClickListener(this,
						areaData, dialog));
				break;
			case 1:
				listView.setOnItemClickListener(new CityItemClickListener(this,
						areaData, dialog));
				break;
			case 2:
				listView.setOnItemClickListener(new DistrictItemClickListener(this,
						areaData, dialog));
				break;
			case 3:
				listView.setAdapter(new StringListAdapter(this, bedroomOptions));
				listView.setOnItemClickListener(new ReasonItemClickListener(this, dialog));
				break;

			case 4:
				listView.setAdapter(new StringListAdapter(this, livingRoomOptions));
				listView.setOnItemClickListener(new CategoryItemClickListener(this, dialog));
				break;

			case 5:
				listView.setAdapter(new StringListAdapter(this, livingRoomOptions));
				listView.setOnItemClickListener(new IndustryItemClickListener(this, dialog));
				break;

			default:
				break;
		}
	}

	/**
	 * Bedroom choices start at 1, while livingRoomOptions start at 0.
	 */
	String[] bedroomOptions = new String[] {
			"1", "2", "3", "4", "5", "6",
	};

	String[] livingRoomOptions = new String[] {
			"0", "1", "2", "3", "4", "5", "6",
	};

	/**
	 * provinceList is filled by parseAreaData at startup; cityList and areaList start empty here.
	 */
	ArrayList<AreaData> areaDataList = new ArrayList<AreaData>();
	ArrayList<AreaData> provinceList = new ArrayList<AreaData>();
	ArrayList<AreaData> cityList = new ArrayList<AreaData>();
	ArrayList<AreaData> areaList = new ArrayList<AreaData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before any content is set, so it precedes setContentView.
		// After that the order matters: initViews binds widgets, parseAreaData fills provinceList,
		// and bindListeners uses the groups initViews built.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_report);
		initViews(); // 初始化控件
		parseAreaData(readAreaJson()); // 解析地区数据
		bindListeners();
	}

	/**
	 * 读取地区json
	 */
	private String readAreaJson() {
		// Reads the whole raw resource into one buffer sized by available() and decodes it with
		// the platform default charset. On any exception it prints the stack trace and returns the
		// empty string, which onCreate passes on to parseAreaData.
		String result = "";
		try {
			InputStream is = this.getResources().openRawResource(R.raw.area);
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			result = new String(buffer);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 解析地区数据并加载省份地区
	 */
	protected void parseAreaData(String json) {
		// Only entries whose parent_id is null or empty become provinces. If parsing yields null
		// or no data, areaDataList keeps its empty list and no provinces are added.
		AreaInfo areaInfo = JsonUtils.fromJson(json, AreaInfo.class);
		if (areaInfo != null && areaInfo.getData() != null) {
			areaDataList = areaInfo.getData();
			for (AreaData areaData : areaDataList) {
				if (areaData.getParent_id() == null
						|| "".equals(areaData.getParent_id())) {
					provinceList.add(areaData);
				}
			}
		}
	}

	/**
	 * 请求失败回调
	 */
	@Override
	public void updateHttpFail(String tag) {
		// The button and progress display are reset whichever request failed. Only a failed code
		// request sets countdown to 0 and reposts countdownTask with no delay.
		super.updateHttpFail(tag);
		loginButton.setText(loginButtonText);
		loginProgress.hideNow();
		statusText.setVisibility(View.GONE);

		if (tag.equals(sendCodeTag)) {
			countdown = 0;
			countdownHandler.postDelayed(countdownTask, 0);
		}
	}

	/**
	 * 响应错误回调
	 */
	@Override
	public void updateResponseError(String type, String code) {
		// The first argument is compared with sendCodeTag, so it is handled as the request tag,
		// the same way as in updateHttpFail.
		super.updateResponseError(type, code);
		loginButton.setText(loginButtonText);
		loginProgress.hideNow();
		statusText.setVisibility(View.GONE);

		if (type.equals(sendCodeTag)) {
			countdown = 0;
			countdownHandler.postDelayed(countdownTask, 0);
		}
	}

	/**
	 * 请求成功回调
	 */
	@Override
	public void updateSuccess(String tag, RespondInterface res) {
		// Only a submit response restores the button and hides the progress; a code response just
		// shows a toast.
		if (tag.equals(submitTag)) {
			showSubmitResult((BaseRespond) res);
			loginButton.setText(loginButtonText);
			loginProgress.hideNow();
			statusText.setVisibility(View.GONE);
		} else if (tag.equals(sendCodeTag)) {
			showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u8bf7\u6ce8\u610f\u67e5\u6536!");
		}
	}

	/**
	 * 显示提交结果
	 */
	private void showSubmitResult(BaseRespond ate) {
		// Success means state code 10205 or a message of exactly "ok"; otherwise the returned
		// message is shown as it is. A null response or null state shows nothing.
		if (ate != null && ate.getState() != null) {
			String msg = ate.getState().getMsg();
			if (ate.getState().getCode() == 10205 || "ok".equals(msg)) {
				ToastUtil.show("\u767b\u8bb0\u6210\u529f!");
			} else {
				ToastUtil.show(msg);
			}
		}
	}
}
