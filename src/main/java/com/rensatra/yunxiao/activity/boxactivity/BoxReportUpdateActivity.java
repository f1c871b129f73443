/*
 * Loads one customer registration record from the server, shows it in an editable form and posts
 * the edited values back. onCreate binds the views and reads the type and type_id extras in
 * initViews, fires the load request, parses the bundled area file into allAreas and provinceList,
 * and then attaches listeners. Server replies arrive through updateSuccess, which uses
 * requestType2 to send a load reply to form filling and an update reply to a result toast; the
 * failure callbacks only reset the busy UI. checkInput copies and validates the form into the
 * string fields that submitReport sends, so checkInput has to run first.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.AreaListAdapter;
import com.rensatra.yunxiao.activity.StringListAdapter;
import com.rensatra.yunxiao.bean.AreaData;
import com.rensatra.yunxiao.bean.AreaInfo;
import com.rensatra.yunxiao.bean.ReportData;
import com.rensatra.yunxiao.bean.ReportInfo;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.util.JsonUtils;
import com.rensatra.yunxiao.util.ToastUtil;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于更新客户信息
 */
public class BoxReportUpdateActivity extends BaseActivity {

    Button submitButton;
    private TextView titleView;
    private ImageView backButton;
    private EditText userNameEdit;

    private String projectId;
    TextView statusText;

    private RelativeLayout msgCodeLayout;
    private RelativeLayout userNumberLayout;

    /**
     * Caption the submit button is reset to after every reply or failure.
     */
    private String submitText;
    /**
     * Tag of the most recent request; updateSuccess ignores any reply carrying a different tag.
     */
    private String requestTag;

    private String customerName;
    private String sex;
    private String mobile;
    private String code;
    /**
     * ageBracket, houseType, aire, housePurpose and degrees are package-private and never assigned
     * in this class; checkInput and submitReport only read them, and checkInput rejects an empty
     * houseType or aire.
     */
    String ageBracket;
    private String position;
    private String province;
    private String city;
    private String area;
    private String budget;
    String houseType;
    String aire;
    private String houseStru;
    String housePurpose;
    String degrees;
    /**
     * requestType and requestTypeId come from the intent extras and are sent with both the load
     * and the update request.
     */
    private String requestType;
    private String requestTypeId;
    /**
     * 1 after a load request and 2 after an update; handleResponse uses it to choose its branch.
     */
    private int requestType2;

    private CheckBox useAge25Box;
    private CheckBox useAge35Box;
    private CheckBox useAge45Box;
    private CheckBox useAge60Box;
    private CheckBox moreOldAgeBox;
    private EditText positionEdit;
    private EditText budgetEdit;

    private CheckBox houseBox;
    private CheckBox apartmentBox;
    private CheckBox villaBox;
    private CheckBox shopBox;
    private CheckBox sixtyBox;
    private CheckBox ninetyBox;
    private CheckBox oneHundredAndTenBox;
    private CheckBox oneHundredAndFortyBox;
    private CheckBox moreSpaceBox;
    private CheckBox demandBox;
    private CheckBox improveBox;
    private CheckBox investmentBox;
    private CheckBox pensionBox;
    private CheckBox sureBox;
    private CheckBox purposeBox;
    private CheckBox considerBox;

    // 编辑地区
    TextView provinceView;
    TextView cityView;
    TextView areaView;

    // 选择户型
    TextView houseNumView;
    TextView sittingRoomView;
    TextView bathRoomView;

    /**
     * Whole parsed area table; provinceList receives only its top-level entries, while cityList
     * and districtList start empty and are not filled in this class.
     */
    ArrayList<AreaData> allAreas = new ArrayList<AreaData>();
    ArrayList<AreaData> provinceList = new ArrayList<AreaData>();
    ArrayList<AreaData> cityList = new ArrayList<AreaData>();
    ArrayList<AreaData> districtList = new ArrayList<AreaData>();

    TextView remarkView;
    String remark;

    // 进度条
    private FrameLayout progressLayout;
    DilatingDotsProgressBar loginProgress;

    /**
     * Choices for the room-count pickers in showAreaDialog: sitting rooms run from 1 to 6 and
     * bathrooms from 0 to 6, and dialog types 4 and 5 both use the bathroom list.
     */
    String[] sittingRoomOptions = {"1", "2", "3", "4", "5", "6"};
    String[] bathRoomOptions = {"0", "1", "2", "3", "4", "5", "6"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_report);
        // initViews must run before requestReportInfo because it reads the type and type_id extras
        // that the load request sends.
        initViews();
        requestReportInfo();
        parseAreaData(readAreaFile());
        setListeners();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.titleText);
        backButton = (ImageView) findViewById(R.id.back);
        userNameEdit = (EditText) findViewById(R.id.userName);
        positionEdit = (EditText) findViewById(R.id.userPosition);
        budgetEdit = (EditText) findViewById(R.id.budGet);
        provinceView = (TextView) findViewById(R.id.province);
        cityView = (TextView) findViewById(R.id.city);
        areaView = (TextView) findViewById(R.id.area);
        useAge25Box = (CheckBox) findViewById(R.id.useAge_twentyFive);
        useAge35Box = (CheckBox) findViewById(R.id.useAge_thirtyFive);
        useAge45Box = (CheckBox) findViewById(R.id.useAge_fortyFive);
        useAge60Box = (CheckBox) findViewById(R.id.useAge_sixty);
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
        houseNumView = (TextView) findViewById(R.id.houseNum);
        sittingRoomView = (TextView) findViewById(R.id.sittingRoomNum);
        bathRoomView = (TextView) findViewById(R.id.bathRoomNum);
        submitButton = (Button) findViewById(R.id.loginButton);
        loginProgress = (DilatingDotsProgressBar) findViewById(R.id.loginProgress);
        statusText = (TextView) findViewById(R.id.text);
        progressLayout = (FrameLayout) findViewById(R.id.progress);
        // Each grouped box list is given one type index in setListeners and is scanned in
        // handleResponse to check the box whose label matches the server's value.
        ageBracketBoxes = new ArrayList<CheckBox>();
        ageBracketBoxes.add(useAge25Box);
        ageBracketBoxes.add(useAge35Box);
        ageBracketBoxes.add(useAge45Box);
        ageBracketBoxes.add(useAge60Box);
        ageBracketBoxes.add(moreOldAgeBox);
        //Area Boxes
        areaBoxes = new ArrayList<CheckBox>();
        areaBoxes.add(sixtyBox);
        areaBoxes.add(ninetyBox);
        areaBoxes.add(oneHundredAndTenBox);
        areaBoxes.add(oneHundredAndFortyBox);
        areaBoxes.add(moreSpaceBox);
        //Use Purpose Boxes
        housePurposeBoxes = new ArrayList<CheckBox>();
        housePurposeBoxes.add(demandBox);
        housePurposeBoxes.add(improveBox);
        housePurposeBoxes.add(investmentBox);
        housePurposeBoxes.add(pensionBox);
        //HouseType Boxes
        houseTypeBoxes = new ArrayList<CheckBox>();
        houseTypeBoxes.add(houseBox);
        houseTypeBoxes.add(apartmentBox);
        houseTypeBoxes.add(villaBox);
        houseTypeBoxes.add(shopBox);
        //意向度
        degreesBoxes = new ArrayList<CheckBox>();
        degreesBoxes.add(sureBox);
        degreesBoxes.add(purposeBox);
        degreesBoxes.add(considerBox);

        userNumberLayout = (RelativeLayout) findViewById(R.id.userNumberRl);
        msgCodeLayout = (RelativeLayout) findViewById(R.id.msgCodeRl);
        // The phone number and message-code rows and their divider lines are hidden on this
        // screen.
        userNumberLayout.setVisibility(View.GONE);
        msgCodeLayout.setVisibility(View.GONE);

        View view1 = findViewById(R.id.userPhoneNumViewLine);
        View view2 = findViewById(R.id.msgCodeViewLine);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);

        submitText = "更新";
        requestType = getIntent().getStringExtra("type");
        requestTypeId = getIntent().getStringExtra("type_id");
        titleView.setText("客户电子登记表");
        submitButton.setText(submitText);
        backButton.setVisibility(View.VISIBLE);

        // The progress overlay shows from the start and is hidden once handleResponse finishes or
        // a request fails.
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        provinceView.setOnClickListener(new UpdateRegionClickListener(this));
        cityView.setOnClickListener(new ImageListOneUploadClickListener(this));
        areaView.setOnClickListener(new ImageListTwoUploadClickListener(this));

        // Type indices 0 to 4 tell each SingleChoiceCheckListener which group it belongs to: age,
        // property type, floor area, purpose, intention degree.
        bindCheckBoxes(ageBracketBoxes, 0);
        bindCheckBoxes(houseTypeBoxes, 1);
        bindCheckBoxes(areaBoxes, 2);
        bindCheckBoxes(housePurposeBoxes, 3);
        bindCheckBoxes(degreesBoxes, 4);

        houseNumView.setOnClickListener(new ChooseType3ClickListener(this));
        sittingRoomView.setOnClickListener(new ChooseType4ClickListener(this));
        bathRoomView.setOnClickListener(new ChooseType5ClickListener(this));
        submitButton.setOnClickListener(new SubmitReportClickListener(this));
        backButton.setOnClickListener(new ReportCloseClickListener(this));
    }

    private ArrayList<CheckBox> ageBracketBoxes;
    private ArrayList<CheckBox> houseTypeBoxes;
    private ArrayList<CheckBox> areaBoxes;
    private ArrayList<CheckBox> housePurposeBoxes;
    private ArrayList<CheckBox> degreesBoxes;

    /**
     * Every box in a group gets its own listener instance, all sharing the same group list and
     * type index.
     */
    private void bindCheckBoxes(ArrayList<CheckBox> boxes, int type) {
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setOnCheckedChangeListener(new SingleChoiceCheckListener(this, boxes, type));
        }
    }

    /*检查输入是否合法*/
    final boolean checkInput() {
        // Copies the trimmed form text into the fields that submitReport sends; this must happen
        // before each submit or stale values are posted.
        customerName = userNameEdit.getText().toString().trim();
        position = positionEdit.getText().toString().trim();
        budget = budgetEdit.getText().toString().trim();
        houseStru = houseNumView.getText().toString();
        province = provinceView.getText().toString().trim();
        city = cityView.getText().toString().trim();
        area = areaView.getText().toString().trim();
        position = positionEdit.getText().toString().trim();
        houseStru = houseNumView.getText().toString();

        // Only the name, property type, floor area and house count are required; every other field
        // may be empty.
        if (TextUtils.isEmpty(customerName) || "".equals(customerName)) {
            ToastUtil.show("客户姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(houseType) || "".equals(houseType)) {
            ToastUtil.show("意向物业不能为空");
            return false;
        }
        if (aire == null || TextUtils.isEmpty(aire) || "".equals(aire)) {
            ToastUtil.show("意向面积不能为空");
            return false;
        }
        // A house count of "0" is treated as no layout chosen.
        if ("0".equals(houseStru)) {
            ToastUtil.show("意向户型不能为空");
            return false;
        }
        // Appends the sitting-room and bathroom counts, so "3", "2" and "1" become "3房2厅1卫", the
        // same format handleResponse parses back.
        houseStru += "房" + sittingRoomView.getText().toString() + "厅" + bathRoomView.getText().toString() + "卫";
        return true;
    }

    /**
     * Posts type and type_id to fetch the record, then sets requestType2 to 1 so the reply is
     * handled as a load.
     */
    private void requestReportInfo() {
        Map<String, String> infoMap = new HashMap<String, String>();
        infoMap.put("type", requestType);
        infoMap.put("type_id", requestTypeId);

        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        postMapJsonReq.setCls(ReportInfo.class);
        postMapJsonReq.setParams(infoMap);
        postMapJsonReq.setUrl("http://api.example/cloud_sales/crm/report-update");
        // launchRequest returns the tag that updateSuccess compares against; starting a newer
        // request replaces it, so a reply to the older one is then ignored.
        requestTag = super.launchRequest(postMapJsonReq, this);
        requestType2 = 1;
    }

    /**
     * Sends the fields as they currently stand, so checkInput should have filled them just before;
     * requestType2 becomes 2 so the reply is handled as an update.
     */
    final void submitReport() {
        Map<String, String> infoMap = new HashMap<String, String>();
        infoMap.put("real_name", customerName);
        infoMap.put("mobile", mobile);
        infoMap.put("code", code);
        infoMap.put("sex", sex);
        infoMap.put("age_bracket", ageBracket);
        infoMap.put("position", position);
        infoMap.put("province", province);
        infoMap.put("city", city);
        infoMap.put("area", area);
        // The budget travels under the key dwon, the same name handleResponse reads it back from
        // via getDwon.
        infoMap.put("dwon", budget);
        infoMap.put("house_type", houseType);
        infoMap.put("aire", aire);
        infoMap.put("house_stru", houseStru);
        infoMap.put("house_purpose", housePurpose);
        infoMap.put("degrees", degrees);
        infoMap.put("project_id", projectId);
        infoMap.put("type", requestType);
        infoMap.put("type_id", requestTypeId);
        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        postMapJsonReq.setCls(ReportInfo.class);
        postMapJsonReq.setParams(infoMap);
        postMapJsonReq.setUrl("https://api.example/cloud_sales/crm/report-update-data");
        requestTag = super.launchRequest(postMapJsonReq, this);
        requestType2 = 2;
    }

    /**
     * Opens a list dialog; types 0 to 2 show the given area entries, while types 3 to 5 ignore
     * dataList and show room-count strings instead, each type with its own item listener that
     * receives the dialog.
     */
    protected void showAreaDialog(ArrayList<AreaData> dataList, int type) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        EditText noTitle = new EditText(this);
        dialog.setView(noTitle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The layout is set after show because the dialog installs its own content when first
        // shown, which would replace a layout set earlier.
        window.setContentView(R.layout.dialog_area_listview);

        ListView listView = (ListView) window.findViewById(R.id.listView);
        listView.setDivider(getResources().getDrawable(R.drawable.divider));

        // With null data, types 0 to 2 get no adapter and the list stays empty.
        if (dataList != null) {
            listView.setAdapter(new AreaListAdapter(this, dataList));
        }

        switch (type) {
            case 0:
                listView.setOnItemClickListener(new UpdateProvinceItemClickListener(this, dataList, dialog));
                break;
            case 1:
                listView.setOnItemClickListener(new UpdateCityItemClickListener(this, dataList, dialog));
                break;
            case 2:
                listView.setOnItemClickListener(new AreaPickItemClickListener(this, dataList, dialog));
                break;
            case 3:
                listView.setAdapter(new StringListAdapter(this, sittingRoomOptions));
                listView.setOnItemClickListener(new ProvinceItemClickListener2(this, dialog));
                break;
            case 4:
                listView.setAdapter(new StringListAdapter(this, bathRoomOptions));
                listView.setOnItemClickListener(new CityItemClickListener2(this, dialog));
                break;
            case 5:
                listView.setAdapter(new StringListAdapter(this, bathRoomOptions));
                listView.setOnItemClickListener(new DistrictItemClickListener2(this, dialog));
                break;
            default:
                break;
        }
    }

    /**
     * Reads the raw area resource with a single read sized by available() and returns an empty
     * string if any step throws.
     */
    private String readAreaFile() {
        String aInfo = "";
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.area);
            byte[] length = new byte[inputStream.available()];
            inputStream.read(length);
            aInfo = new String(length);
            aInfo = new String(aInfo.getBytes("UTF-8"));
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aInfo;
    }

    /**
     * 解析Area Data
     */
    protected void parseAreaData(String aInfo) {
        // If parsing yields null or no data, allAreas and provinceList are left as they were.
        AreaInfo areaInfo = JsonUtils.fromJson(aInfo, AreaInfo.class);
        if (areaInfo != null && areaInfo.getData() != null) {
            allAreas = areaInfo.getData();
            for (AreaData data : allAreas) {
                // Entries whose parent_id is null or empty are the top level and go into
                // provinceList.
                if (data.getParent_id() == null || "".equals(data.getParent_id())) {
                    // parent为空的，是省份
                    provinceList.add(data);
                }
            }
        }
    }

    /**
     * Both failure paths restore the button caption and hide the dots, status text and overlay,
     * leaving the form as it was.
     */
    @Override
    public void updateHttpFail(String e) {
        super.updateHttpFail(e);
        submitButton.setText(submitText);
        loginProgress.hideNow();
        statusText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateResponseError(String e, String msg) {
        super.updateResponseError(e, msg);
        submitButton.setText(submitText);
        loginProgress.hideNow();
        statusText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Only the reply to the latest request is handled; the overlay is hidden inside handleResponse
     * rather than here.
     */
    @Override
    public void updateSuccess(String activityTag, RespondInterface ri) {
        if (activityTag.equals(requestTag)) {
            handleResponse(ri, requestType2);
            submitButton.setText(submitText);
            loginProgress.hideNow();
            statusText.setVisibility(View.GONE);
        }
    }


    // type: 1获取信息  2更新信息
    private void handleResponse(RespondInterface ri, int requestType) {

        // Load reply: fills the text fields, locks the name field and checks the matching boxes in
        // each group.
        if (requestType == 1) {

            ReportInfo reportInfo = (ReportInfo) ri;
            if (reportInfo != null && reportInfo.getData() != null) {
                ReportData data = reportInfo.getData();
                userNameEdit.setText(data.getReal_name()); // 客户姓名
                // Making the field unfocusable keeps the loaded customer name from being edited.
                userNameEdit.setFocusable(false);
                userNameEdit.setFocusableInTouchMode(false);
                positionEdit.setText(data.getPosition());
                budgetEdit.setText(data.getDwon());

                // A missing or empty province shows the placeholder "省份"; a missing or empty city
                // or area leaves those views unchanged.
                if (!"".equals(data.getProvince()) && data.getProvince() != null) {
                    provinceView.setText(data.getProvince());  // 如果没有值，显示省份
                } else {
                    provinceView.setText("省份");
                }
                if (!"".equals(data.getCity()) && data.getCity() != null) {
                    cityView.setText(data.getCity());
                }
                if (!"".equals(data.getArea()) && data.getArea() != null) {
                    areaView.setText(data.getArea());
                }

                // Parsing assumes one-character counts at positions 0, 2 and 4, so "4房2厅2卫" gives
                // 4, 2 and 2; strings shorter than 5 characters leave all three views unchanged.
                String house_stru = data.getHouse_stru(); // 例:4房2厅2卫
                if (house_stru != null && house_stru.length() >= 5) {
                    houseNumView.setText(house_stru.substring(0, 1));
                    sittingRoomView.setText(house_stru.substring(2, 3));
                    bathRoomView.setText(house_stru.substring(4, 5));
                }
                // Only the first box whose label equals the server string is checked, which also
                // fires the listener bound in setListeners; no match checks nothing.
                for (int i = 0; i < ageBracketBoxes.size(); i++) {
                    if (data.getAge_bracket() != null && data.getAge_bracket().equals(ageBracketBoxes.get(i).getText())) {
                        ageBracketBoxes.get(i).setChecked(true);
                        break;
                    }
                }

                for (int i = 0; i < houseTypeBoxes.size(); i++) {
                    if (data.getHouse_type() != null && data.getHouse_type().equals(houseTypeBoxes.get(i).getText())) {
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

                for (int i = 0; i < housePurposeBoxes.size(); i++) {
                    if (data.getHouse_purpose() != null && data.getHouse_purpose().equals(housePurposeBoxes.get(i).getText())) {
                        housePurposeBoxes.get(i).setChecked(true);
                        break;
                    }
                }

                for (int i = 0; i < degreesBoxes.size(); i++) {
                    if (data.getDegrees() != null && data.getDegrees().equals(degreesBoxes.get(i).getText())) {
                        degreesBoxes.get(i).setChecked(true);
                        break;
                    }
                }
            }
        } else if (requestType == 2) {
            // Update reply: a null reply or null state shows no toast at all.
            ReportInfo userInfo = (ReportInfo) ri;
            if (userInfo != null && userInfo.getState() != null) {
                String msg = userInfo.getState().getMsg();
                // The update counts as done when the state code is 10200 or the message is "ok";
                // otherwise the server's message is shown.
                if (userInfo.getState().getCode() == 10200 || "ok".equals(msg)) {
                    ToastUtil.show("修改成功!");
                } else {
                    ToastUtil.show(msg);

                }
            }
        }
        // Reached for both reply types, including a load reply with no data.
        progressLayout.setVisibility(View.GONE);
    }

}
