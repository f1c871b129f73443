/*
 * Shows a customer registration form: fills it from a server record, lets the user edit it and
 * posts it back. onCreate binds the views and reads the intent extras that decide whether the form
 * is editable and the submit frame shown. It then loads the bundled area JSON into the area lists
 * and attaches the click and check listeners. Loading and submitting both go through
 * launchRequest. Each launch overwrites requestTag and requestType, so updateSuccess acts only on
 * the reply to the latest request and routes it by that type. validateInput copies the view text
 * into the string fields that submitReport later puts into the request map.
 */
package com.rensatra.yunxiao.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.AreaData;
import com.rensatra.yunxiao.bean.AreaInfo;
import com.rensatra.yunxiao.bean.ReportData;
import com.rensatra.yunxiao.bean.ReportInfo;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.ToastUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BaseActivity {

	private long reportType;
	private long typeId;
	private String customerName;
	private String customerCode;
	private String position;
	private String customerSex;
	private String province;
	private String city;
	private String area;
	private String houseStructure;
	private String customerNote;
	private String requestTag;
	String ageBracket;
	private String budget;
	String houseType;
	String areaRange;
	String housePurpose;
	String degrees;
	private int isUpdate;
	private boolean isManagerMode;
	private ImageView backButton;
	private EditText userNameEdit;
	private EditText userPositionEdit;
	private EditText budgetEdit;
	private TextView titleText;

	private CheckBox checkTwentyFive;
	private CheckBox checkThirtyFive;
	private CheckBox checkFortyFive;
	private CheckBox checkSixty;
	private CheckBox checkMoreOldAge;
	private ArrayList<CheckBox> ageBoxes;

	private CheckBox checkHouse;
	private CheckBox checkApartment;
	private CheckBox checkVilla;
	private CheckBox checkShop;
	private ArrayList<CheckBox> houseTypeBoxes;

	private CheckBox checkSixtySpace;
	private CheckBox checkNinety;
	private CheckBox checkOneHundredAndTen;
	private CheckBox checkOneHundredAndForty;
	private CheckBox checkMoreSpace;
	private ArrayList<CheckBox> areaBoxes;

	private CheckBox checkDemand;
	private CheckBox checkImprove;
	private CheckBox checkInvestment;
	private CheckBox checkPension;
	private ArrayList<CheckBox> houseUsageBoxes;
	
	private CheckBox checkSure;
	private CheckBox checkPurpose;
	private CheckBox checkConsider;
	private ArrayList<CheckBox> degreesBoxes;
	
	private RelativeLayout userNumberLayout;
	private RelativeLayout msgCodeLayout;
	private FrameLayout loginFrame;

	private LinearLayout parentLayout;

	private FrameLayout progressLayout;

	TextView provinceText;
	TextView cityText;
	TextView areaText;
	TextView houseNumText;
	TextView sittingRoomNumText;
	TextView bathRoomNumText;

	private long reportId;
	boolean requestData;
	
	private int requestType;
	
	String pendingTag;
	
	TextView messageText;
	DilatingDotsProgressBar progressBar;
	Button submitButton;

	ArrayList<AreaData> provinces = new ArrayList<AreaData>();
	ArrayList<AreaData> topLevelAreas = new ArrayList<AreaData>();
	ArrayList<AreaData> cityAreas = new ArrayList<AreaData>();
	ArrayList<AreaData> districtAreas = new ArrayList<AreaData>();

	String[] houseNumOptions = { "1", "2", "3", "4", "5", "6" };
	
	TextView hintView;

	String[] sittingRoomOptions = { "0", "1", "2", "3", "4", "5", "6" };
	private String buttonText;

	/**
	 * Recurses into nested groups and disables only leaf views, so container layouts keep their
	 * own enabled state while everything inside them stops taking input and focus.
	 */
	private void disableViewTree(ViewGroup layout) {
		int size = layout.getChildCount();
		for (int i = 0; i < size; i++) {
			if (layout.getChildAt(i) instanceof ViewGroup) {
				disableViewTree((ViewGroup) (layout.getChildAt(i)));
			} else {
				layout.getChildAt(i).setEnabled(false);
				layout.getChildAt(i).setFocusable(false);
				layout.getChildAt(i).setFocusableInTouchMode(false);
			}
		}
	}

	// requestType 1: report data loaded, 2: report submitted
	private void handleResponse(RespondInterface response, int requestType) {
		// Any requestType other than 1 or 2 falls through to hiding the progress overlay without
		// touching the form.
		switch(requestType){
		case 1:
			ReportInfo info = (ReportInfo) response;
			// A null reply or a reply without data leaves the form as it was; the overlay is still
			// hidden below.
			if (info != null && info.getData() != null) {
				ReportData data = info.getData();
				// Kept so a later submitReport sends it as "id"; until a load reply arrives it
				// stays 0.
				reportId = data.getId();

				userNameEdit.setText(data.getReal_name());
				userPositionEdit.setText(data.getPosition());
				budgetEdit.setText(data.getDwon());

				// A blank or missing province shows placeholder text, while a blank city or area
				// keeps whatever the view already shows.
				if ("".equals(data.getProvince()) || data.getProvince() == null) {
					provinceText.setText("省份");
				} else {
					provinceText.setText(data.getProvince());
				}

				if (!"".equals(data.getCity()) && data.getCity() != null) {
					cityText.setText(data.getCity());
				}

				if (!"".equals(data.getArea()) && data.getArea() != null) {
					areaText.setText(data.getArea());
				}

				String houseStruture = data.getHouse_stru();
				// Reads single-character counts at positions 0, 2 and 4, matching the text
				// validateInput builds: "3房2厅1卫" gives bedroom "3", sitting room "2", bathroom
				// "1". The picker options are all one digit, so each count fits its position.
				if (houseStruture != null && houseStruture.length() >= 5) {
					houseNumText.setText(houseStruture.substring(0, 1));
					sittingRoomNumText.setText(houseStruture.substring(2, 3));
					bathRoomNumText.setText(houseStruture.substring(4, 5));
				}

				// Checks the first box whose label equals the stored value; if no label matches,
				// every box in the group stays unchecked. Checking a box also notifies the
				// OptionCheckedListener if bindListeners has attached one by then.
				for (int i = 0; i < ageBoxes.size(); i++) {
					if (data.getAge_bracket() != null && data.getAge_bracket().equals(ageBoxes.get(i).getText())) {
						ageBoxes.get(i).setChecked(true);
						break;
					}
				}

				for (int i = 0; i < houseTypeBoxes.size(); i++) {
					if (data.getHouse_type() != null && data.getHouse_type()
							.equals(houseTypeBoxes.get(i).getText())) {
						houseTypeBoxes.get(i).setChecked(true);
						break;
					}
				}

				for (int i = 0; i < areaBoxes.size(); i++) {
					if (data.getAire() != null && data.getAire().equals(areaBoxes.get(i).getText())) {
						areaBoxes.get(i).setChecked(true);
						break;
					}
				}

				for (int i = 0; i < houseUsageBoxes.size(); i++) {
					if (data.getHouse_purpose() != null && data.getHouse_purpose().equals(
							houseUsageBoxes.get(i).getText())) {
						houseUsageBoxes.get(i).setChecked(true);
						break;
					}
				}

				for (int i = 0; i < degreesBoxes.size(); i++) {
					if (data.getDegrees() != null && data.getDegrees().equals(
							degreesBoxes.get(i).getText())) {
						degreesBoxes.get(i).setChecked(true);
						break;
					}
				}
			}
			break;
		case 2:	
			ReportInfo report = (ReportInfo) response;
			// Treated as success when the code is 10200 or the message is "ok"; otherwise the
			// server message is shown as is. A null reply or state shows nothing.
			if (report != null && report.getState() != null) {
				String msg = report.getState().getMsg();
				if (report.getState().getCode() == 10200 || "ok".equals(msg)) {
					ToastUtil.show("修改成功!");
				} else {
					ToastUtil.show(msg);
				}

			}
			break;
		}
		// Hides the overlay for both request types, which updateSuccess relies on since it does
		// not hide it itself.
		progressLayout.setVisibility(View.GONE);
	}

	/**
	 * Each box gets its own listener instance, but all of them share the same group list and group
	 * label (0 age, 1 house type, 2 area, 3 usage, 4 degree, as passed by bindListeners).
	 */
	private void bindCheckBoxGroup(ArrayList<CheckBox> checkBoxes,
			int checkBoxLabel) {
		for (int i = 0; i < checkBoxes.size(); i++) {
			checkBoxes.get(i).setOnCheckedChangeListener(
					new OptionCheckedListener(this, checkBoxes, checkBoxLabel));
		}
	}

	/**
	 * Expects validateInput to have run first so the text-based fields are current. The group
	 * fields are sent as currently held, and the numeric ids are turned into decimal strings, e.g.
	 * reportId 0 becomes "0" before any record has loaded.
	 */
	final void submitReport(String submitUrl) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("real_name", customerName);
		params.put("code", customerCode);
		params.put("sex", customerSex);
		params.put("age_bracket", ageBracket);
		params.put("position", position);

		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("dwon", budget);

		params.put("house_type", houseType);
		params.put("aire", areaRange);
		params.put("house_stru", houseStructure);
		params.put("house_purpose", housePurpose);
		params.put("degrees", degrees);

		params.put("project_id", typeId + "");
		params.put("cuid", reportType + "");
		params.put("id", reportId + "");

		PostMapJsonReq req = new PostMapJsonReq();
		req.setCls(ReportInfo.class);
		req.setParams(params);
		req.setUrl(submitUrl);
		// Overwriting the tag means a load reply still in flight is ignored once a submit is
		// launched.
		requestTag = launchRequest(req, this);
		requestType = 2;
	}

	/**
	 * Reads the whole raw resource into one buffer sized by available(). Any exception is printed
	 * and the method returns the empty string, or whatever text was built before the failure, to
	 * parseAreaData.
	 */
	private String loadAreaRaw() {
		String raw = "";
		InputStream ins = null;
		try {
			ins = getResources().openRawResource(R.raw.area);
			byte[] buffer = new byte[ins.available()];
			ins.read(buffer);
			raw = new String(buffer);
			raw = new String(raw.getBytes("UTF-8"));
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return raw;
	}

	/**
	 * The order of visibility decisions matters: the isUpdate check near the end runs after the
	 * mode checks and overrides them. For example, manager mode with is_update left at its default
	 * of -1 still hides the submit frame and disables the form.
	 */
	private void initViews() {		
		titleText = (TextView) findViewById(R.id.titleText);
		
		backButton = (ImageView) findViewById(R.id.back);
		userNameEdit = (EditText) findViewById(R.id.userName);
		userPositionEdit = (EditText) findViewById(R.id.userPosition);
		
		budgetEdit = (EditText) findViewById(R.id.budGet);

		provinceText = (TextView) findViewById(R.id.province);
		cityText = (TextView) findViewById(R.id.city);
		areaText = (TextView) findViewById(R.id.area);

		checkTwentyFive = (CheckBox) findViewById(R.id.useAge_twentyFive);
		checkThirtyFive = (CheckBox) findViewById(R.id.useAge_thirtyFive);
		checkFortyFive = (CheckBox) findViewById(R.id.useAge_fortyFive);
		checkSixty = (CheckBox) findViewById(R.id.useAge_sixty);
		checkMoreOldAge = (CheckBox) findViewById(R.id.moreOldAge);

		checkHouse = (CheckBox) findViewById(R.id.house);
		checkApartment = (CheckBox) findViewById(R.id.apartment);
		checkVilla = (CheckBox) findViewById(R.id.villa);
		checkShop = (CheckBox) findViewById(R.id.shop);

		checkSixtySpace = (CheckBox) findViewById(R.id.sixty);
		checkNinety = (CheckBox) findViewById(R.id.ninety);
		checkOneHundredAndTen = (CheckBox) findViewById(R.id.oneHundredAndTen);
		checkOneHundredAndForty = (CheckBox) findViewById(R.id.oneHundredAndForty);
		checkMoreSpace = (CheckBox) findViewById(R.id.moreSpace);

		checkDemand = (CheckBox) findViewById(R.id.demand);
		checkImprove = (CheckBox) findViewById(R.id.improve);
		checkInvestment = (CheckBox) findViewById(R.id.investment);
		checkPension = (CheckBox) findViewById(R.id.pension);
		
		checkSure = (CheckBox) findViewById(R.id.sure);
		checkPurpose = (CheckBox) findViewById(R.id.purpose);
		checkConsider = (CheckBox) findViewById(R.id.consider);

		houseNumText = (TextView) findViewById(R.id.houseNum);
		sittingRoomNumText = (TextView) findViewById(R.id.sittingRoomNum);
		bathRoomNumText = (TextView) findViewById(R.id.bathRoomNum);

		submitButton = (Button) findViewById(R.id.loginButton);
		
		progressBar = (DilatingDotsProgressBar) findViewById(R.id.loginProgress);
		messageText = (TextView) findViewById(R.id.text);

		progressLayout = (FrameLayout) findViewById(R.id.progress);

		loginFrame = (FrameLayout) findViewById(R.id.frame_login);

		ageBoxes = new ArrayList<CheckBox>();
		ageBoxes.add(checkTwentyFive);
		ageBoxes.add(checkThirtyFive);
		ageBoxes.add(checkFortyFive);
		ageBoxes.add(checkSixty);
		ageBoxes.add(checkMoreOldAge);

		areaBoxes = new ArrayList<CheckBox>();
		areaBoxes.add(checkSixtySpace);
		areaBoxes.add(checkNinety);
		areaBoxes.add(checkOneHundredAndTen);
		areaBoxes.add(checkOneHundredAndForty);
		areaBoxes.add(checkMoreSpace);

		houseUsageBoxes = new ArrayList<CheckBox>();
		houseUsageBoxes.add(checkDemand);
		houseUsageBoxes.add(checkImprove);
		houseUsageBoxes.add(checkInvestment);
		houseUsageBoxes.add(checkPension);
		
		houseTypeBoxes = new ArrayList<CheckBox>();
		houseTypeBoxes.add(checkHouse);
		houseTypeBoxes.add(checkApartment);
		houseTypeBoxes.add(checkVilla);
		houseTypeBoxes.add(checkShop);
		
		degreesBoxes = new ArrayList<CheckBox>();
		degreesBoxes.add(checkSure);
		degreesBoxes.add(checkPurpose);
		degreesBoxes.add(checkConsider);
		
		userNumberLayout = (RelativeLayout) findViewById(R.id.userNumberRl);
		msgCodeLayout = (RelativeLayout) findViewById(R.id.msgCodeRl);
		userNumberLayout.setVisibility(View.GONE);
		msgCodeLayout.setVisibility(View.GONE);

		View split1 = (View) findViewById(R.id.userPhoneNumViewLine);
		View split2 = (View) findViewById(R.id.msgCodeViewLine);
		split1.setVisibility(View.GONE);
		split2.setVisibility(View.GONE);

		parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
		
		// Defaults when an extra is absent: 0 for both ids, -1 for is_update, false for manager
		// mode and true for loading existing data.
		reportType = getIntent().getLongExtra("type", 0);
		typeId = getIntent().getLongExtra("type_id", 0);
		isUpdate = getIntent().getIntExtra("is_update", -1);
		isManagerMode = getIntent().getBooleanExtra("isManager", false);
		requestData = getIntent().getBooleanExtra("isRequestData", true);

		titleText.setText("客户电子登记表");

		backButton.setVisibility(View.VISIBLE);

		// The load request is launched here, before the area data is parsed and before the
		// listeners are bound in onCreate; the overlay stays up until a reply or failure callback
		// hides it.
		if (requestData) {
			progressLayout.setVisibility(View.VISIBLE);
			requestReportData();
			if (!isManagerMode) {
				loginFrame.setVisibility(View.GONE);
				disableViewTree(parentLayout);
			} else {
				// buttonText is assigned only in manager mode; in the other branches it stays null
				// when set on the button.
				buttonText = "更新";
				// In manager update mode the name field stays visible but cannot gain focus, so
				// the loaded name cannot be edited.
				userNameEdit.setFocusable(false);
				userNameEdit.setFocusableInTouchMode(false);
				loginFrame.setVisibility(View.VISIBLE);
			}
		} else {
			if (isManagerMode) {
				loginFrame.setVisibility(View.VISIBLE);
				buttonText = "登记";
			} else {
				loginFrame.setVisibility(View.GONE);
				disableViewTree(parentLayout);
			}
		}

		if (isUpdate == 1) {
			loginFrame.setVisibility(View.VISIBLE);
		} else {
			loginFrame.setVisibility(View.GONE);
			disableViewTree(parentLayout);
		}		

		// Applied last so the button shows the label chosen by the branches above.
		submitButton.setText(buttonText);
	}

	/**
	 * The province, city and area views and the three room-count views each get their own click
	 * listener class. The five check-box groups are bound with labels 0 to 4 so one listener class
	 * can tell them apart.
	 */
	private void bindListeners() {
		provinceText.setOnClickListener(new ReportSearchClickListener(this));

		cityText.setOnClickListener(new FirstListClickListener(this));

		areaText.setOnClickListener(new SecondListClickListener(this));

		bindCheckBoxGroup(ageBoxes, 0);

		bindCheckBoxGroup(houseTypeBoxes, 1);
		
		bindCheckBoxGroup(areaBoxes, 2);

		bindCheckBoxGroup(houseUsageBoxes, 3);
		
		bindCheckBoxGroup(degreesBoxes, 4);
		
		houseNumText.setOnClickListener(new ThirdListClickListener(this));

		sittingRoomNumText.setOnClickListener(new FourthListClickListener(this));

		bathRoomNumText.setOnClickListener(new FifthListClickListener(this));
		
		submitButton.setOnClickListener(new ReportSubmitClickListener(this));
		backButton.setOnClickListener(new ReportCloseClickListener(this));
		
	}

	/**
	 * Refreshes the text fields from the views and then checks, in order, the customer name, house
	 * type and area range, stopping at the first empty one with a toast. houseType and areaRange
	 * come from the group fields rather than from views. Age bracket, usage and degree are not
	 * required. TextUtils.isEmpty already covers both null and "".
	 */
	final boolean validateInput() {
		customerName = userNameEdit.getText().toString().trim();
		position = userPositionEdit.getText().toString().trim();
		budget = budgetEdit.getText().toString().trim();
		houseStructure = houseNumText.getText().toString();

		province = provinceText.getText().toString().trim();
		city = cityText.getText().toString().trim();
		area = areaText.getText().toString().trim();

		position = userPositionEdit.getText().toString().trim();

		houseStructure = houseNumText.getText().toString();

		if (TextUtils.isEmpty(customerName) || "".equals(customerName)) {
			ToastUtil.show("客户姓名不能为空");
			return false;
		} else if (TextUtils.isEmpty(houseType) || "".equals(houseType)) {
			ToastUtil.show("意向物业不能为空");
			return false;
		} else if (areaRange == null || TextUtils.isEmpty(areaRange)
				|| "".equals(areaRange)) {
			ToastUtil.show("意向面积不能为空");
			return false;
		}

		// A bedroom count of "0" is rejected. Otherwise the three counts are joined into one
		// string, e.g. 3, 2 and 1 give "3房2厅1卫", which handleResponse later splits by position.
		if ("0".equals(houseStructure)) {
			ToastUtil.show("意向户型不能为空");
			return false;
		} else {
			houseStructure = houseStructure
					+ "房"
					+ sittingRoomNumText.getText().toString()
					+ "厅"
					+ bathRoomNumText.getText().toString()
					+ "卫";
		}
		return true;
	}

	/**
	 * Identifies the record by the same cuid and project_id values that submitReport sends.
	 * Setting requestType to 1 routes the reply to the form-filling branch of handleResponse.
	 */
	private void requestReportData() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("cuid", reportType + "");
		params.put("project_id", typeId + "");

		PostMapJsonReq req = new PostMapJsonReq();
		req.setCls(ReportInfo.class);
		req.setParams(params);
		req.setUrl("http://api.example/cloud_sales/report-update");
		requestTag = launchRequest(req, this);
		requestType = 1;
		
	}

	/**
	 * Types 0 to 2 list area entries and differ only in the pick listener. Types 3 to 5 replace
	 * the adapter with fixed options: 1 to 6 bedrooms for type 3, and 0 to 6 for sitting rooms and
	 * bathrooms. With null areas, types 0 to 2 show no adapter but still get a listener.
	 */
	protected void showAreaDialog(ArrayList<AreaData> areas, final int type) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setView(new EditText(this));
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// The window's content is set only after show(), replacing what the builder supplied.
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_area_listview);
		ListView areaListView = (ListView) window.findViewById(R.id.listView);
		
		areaListView.setDivider(getResources().getDrawable(R.drawable.divider));
		if (areas != null) {
			areaListView.setAdapter(new AreaListAdapter(this, areas));
		}
		switch(type){
		case 0:
			areaListView
					.setOnItemClickListener(new RegionPickListener(this,
							areas, dialog));
			break;
		case 1:
			areaListView
					.setOnItemClickListener(new DistrictPickListener(this,
							areas, dialog));
			break;
		case 2:
			areaListView
					.setOnItemClickListener(new ProvincePickListener(this,
							areas, dialog));
			break;
		case 3:
			areaListView
					.setAdapter(new StringListAdapter(this, houseNumOptions));
			areaListView
					.setOnItemClickListener(new FirstOptionPickListener(
							this, dialog));
			break;
		case 4:
			areaListView
					.setAdapter(new StringListAdapter(this, sittingRoomOptions));
			areaListView
					.setOnItemClickListener(new SecondOptionPickListener(
							this, dialog));
			break;
		case 5:
			areaListView
					.setAdapter(new StringListAdapter(this, sittingRoomOptions));
			areaListView
					.setOnItemClickListener(new ThirdOptionPickListener(
							this, dialog));
			break;
		}
	}

	/**
	 * Stores the whole parsed list in provinces and appends every entry with a null or empty
	 * parent_id to topLevelAreas. It appends rather than resets, so it relies on running once from
	 * onCreate. When parsing yields no data, both lists stay empty.
	 */
	protected void parseAreaData(String raw) {
		AreaInfo info = JsonUtils.fromJson(raw, AreaInfo.class);
		if (info != null && info.getData() != null) {
			provinces = info.getData();
			for (AreaData province : provinces) {
				if (province.getParent_id() == null
						|| "".equals(province.getParent_id())) {
					topLevelAreas.add(province);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_report);
		// initViews must run first because parseAreaData and bindListeners use the views and lists
		// it creates.
		initViews();
		parseAreaData(loadAreaRaw());
		bindListeners();
	}

	/**
	 * Runs for any failed request regardless of tag and restores the button label and progress
	 * views, since handleResponse is never reached on failure.
	 */
	@Override
	public void updateHttpFail(String tag) {
		super.updateHttpFail(tag);
		submitButton.setText(buttonText);
		progressBar.hideNow();
		messageText.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
	}

	@Override
	public void updateResponseError(String tag, String errorMsg) {
		super.updateResponseError(tag, errorMsg);
		submitButton.setText(buttonText);
		progressBar.hideNow();
		messageText.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
	}

	/**
	 * Replies whose tag is not the latest requestTag are dropped without any UI change.
	 */
	@Override
	public void updateSuccess(String tag, RespondInterface response) {
		if (tag.equals(requestTag)) {
			handleResponse(response, requestType);
			submitButton.setText(buttonText);
			progressBar.hideNow();
			messageText.setVisibility(View.GONE);
		}
	}
}
