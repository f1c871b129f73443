/*
 * Shows the manager sales ranking. onCreate builds the views and a fixed footer, requests the
 * ranking at once, then wires up pull-to-refresh and the click listeners. requestRank posts the
 * name filter plus an optional date range held in dateRange, and updateSuccess passes the matching
 * response to handleRankInfo, which binds rankList to a SalesBrokerRankAdapter and sorts it in
 * descending order. The sort and date controls work through shared fields: rankList and
 * rankAdapter for reordering, and dateRange, pickedStartDate, pickedEndDate and selectedRadio for
 * the filter that the next requestRank sends.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BrokerManagerData;
import com.rensatra.yunxiao.bean.BrokerManagerRankInfo;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** 
 * @ClassName: BroSalesBibleActivity 
 * @Description: 销售排行榜
 */
@SuppressLint("ValidFragment")
public class BroSalesBibleActivity extends BaseActivity{
	
	private int[] progressColors = new int[] { Color.parseColor("#00BCEA") };
	private ImageView backButton;
	private TextView titleView,searchButton,sortView;
	TextView dateView;
	private String requestTag;
	private PtrFrameLayout ptrFrameLayout;
	private DilatingDotsProgressBar progressBar;
	
	EditText searchEditText;
	
	ListView listView;
	/**
	 * Set from each response that has data; reverseRankList reorders it in place.
	 */
	ArrayList<BrokerManagerData>rankList;
	SalesBrokerRankAdapter rankAdapter;
	
	private TextView footerView;
	
	//时间选择用
	String pickedStartDate;
	String pickedEndDate;
	/**
	 * Index of the radio child to check when the filter dialog reopens; the default 0 is the first
	 * child.
	 */
	int selectedRadio;

	//日期选择初始值
    private  int pickedYear;
    private  int pickedMonth;
    private  int pickedDay;
    
    /**
     * Both comparators receive this activity; handleRankInfo applies only the descending one.
     */
    private Comparator<BrokerManagerData> ascendingComparator = new SalesChengjiaoAscComparator(this);
    
    private Comparator<BrokerManagerData> descendingComparator = new SalesChengjiaoDescComparator(this);
	
	//默认无时间选择
	String[] dateRange = {"",""};

	void showDatePicker(final TextView dateView){
		// 确定初始日期
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        pickedYear = calendar.get(Calendar.YEAR);
        pickedMonth = calendar.get(Calendar.MONTH);
        pickedDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 显示 DatePickerDialog
        DatePickerDialog.OnDateSetListener listener = new SalesDatePickedListener(this,calendar,dateView);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, listener, pickedYear, pickedMonth, pickedDay);
        datePickerDialog.show();
	}
	
	private void handleRankInfo(BrokerManagerRankInfo info) {
		// A response without data changes nothing. With a null or empty rank list the title still
		// updates, but the old adapter and its rows remain.
		if(info!=null && info.getData()!=null){
			rankList = info.getData().getManager_rank_data();
			titleView.setText(info.getData().getTitle());
			if(rankList!=null && rankList.size()>0){
				rankAdapter = new SalesBrokerRankAdapter(this, rankList);
				listView.setAdapter(rankAdapter);
				// Sorted with descendingComparator after the adapter is set; a later
				// reverseRankList flips this order.
				Collections.sort(rankList, descendingComparator);
			}
		}
	}
	
	void requestRank(String project, String mobile) {
		// Hidden again in updateSuccess for a matching tag, or in updateHttpFail.
		progressBar.showNow();
		Map<String, String> params = new HashMap<String, String>();
		// project goes out as name, and is null on the first call from onCreate.
		params.put("name", project);
		// start_time and end_time are sent as a pair, decided by the first element alone.
		if(dateRange[0]!=""){
            params.put("start_time", dateRange[0]);
            params.put("end_time", dateRange[1]);
		}
		PostMapJsonReq request = new PostMapJsonReq();
		request.setCls(BrokerManagerRankInfo.class);
		request.setParams(params);
		request.setUrl("http://api.example/cloud_sales/crm/manager-rank");
		requestTag = launchRequest(request, this);
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titleText);
		backButton = (ImageView) findViewById(R.id.back);
		ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
		listView = (ListView) findViewById(R.id.listView);
		progressBar = (DilatingDotsProgressBar) findViewById(R.id.progress);
		searchEditText = (EditText) findViewById(R.id.searchText);
		searchButton = (TextView) findViewById(R.id.startSearch);
		dateView = (TextView)findViewById(R.id.tv_date);
		sortView = (TextView)findViewById(R.id.sort);

		titleView.setText("销售排行榜");
		backButton.setVisibility(View.VISIBLE);
		progressBar.showNow();

		//初始化footer
		footerView = new TextView(this);
		footerView.setText("已加载全部");
		footerView.setTextSize(18);
		footerView.setTextColor(Color.GRAY);
		footerView.setGravity(Gravity.CENTER_HORIZONTAL);
		footerView.setPadding(0, 40, 0, 40);
		// The footer is added before any adapter is set, which ListView requires on older Android
		// versions.
		listView.addFooterView(footerView);

	}

	private void initPtr() {
		MaterialHeader header = new MaterialHeader(this);
		header.setPadding(0, 30, 0, 10);
		header.setColorSchemeColors(progressColors);
		ptrFrameLayout.setHeaderView(header);
		ptrFrameLayout.addPtrUIHandler(header);
		ptrFrameLayout.setPtrHandler(new SalesRefreshHandler(this));
	}

	private void initClickListeners() {
		backButton.setOnClickListener(new SalesFinishClickListener(this));
		searchButton.setOnClickListener(new SalesNameSearchClickListener(this));
		dateView.setOnClickListener(new SalesReloadClickListener(this));
		sortView.setOnClickListener(new SalesRetryClickListener(this));
	}
	
	//将排行榜顺序倒过来
	final void reverseRankList(){
		ArrayList<BrokerManagerData> reverselist = new ArrayList<BrokerManagerData>();
		// Turns [A, B, C] into [C, B, A] by refilling the same list object rather than replacing
		// it. rankAdapter is non-null here, because handleRankInfo creates it whenever it stores a
		// non-empty list.
		if(rankList !=null && rankList.size()>0){
			int size = rankList.size();
			for(int i=size-1;i>=0;i--){
				BrokerManagerData manager = rankList.get(i);
				reverselist.add(manager);
			}
			rankList.clear();
			rankList.addAll(reverselist);
			rankAdapter.notifyDataSetChanged();
		}
	}
	
	//选择时间筛选
	protected void showFilterDialog(){
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		AlertDialog dialog = dialogBuilder.create();
		dialog.setView(new EditText(this));
		dialog.show();
		Window window = dialog.getWindow();
		// The layout is placed on the window after show(), and the views below are looked up in
		// that window, not in the activity.
		window.setContentView(R.layout.dialog_select_date);
		
		RadioGroup radioGroup = (RadioGroup)window.findViewById(R.id.searchedByDate);
		TextView startDateView = (TextView)window.findViewById(R.id.start_date);
		TextView endDateView = (TextView)window.findViewById(R.id.end_date);
		TextView searchView = (TextView)window.findViewById(R.id.search);
		
		//记住上一次的已选Radio
		((RadioButton) radioGroup.getChildAt(selectedRadio)).setChecked(true);
		
		
		// The radio check just above needs selectedRadio to be a valid index of a RadioButton
		// child; the change listener also receives the dialog.
		radioGroup.setOnCheckedChangeListener(new SalesDateFilterCheckedListener(this, dialog));
		
		// Each date field's listener is given the view it belongs to.
		startDateView.setOnClickListener(new SalesToggleTabClickListener(this, startDateView));
		endDateView.setOnClickListener(new SalesToggleClickListener(this, endDateView));
		
		//搜索
		searchView.setOnClickListener(new SalesCustomDateConfirmListener(this, startDateView, endDateView, dialog));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_bro_salesbible);
		initViews();
        // Sent before initPtr and the listeners are wired; the progress bar shown in initViews
        // covers the wait.
        requestRank(null, null);
		initPtr();
		initClickListeners();
	}

	@Override
	public void updateHttpFail(String message) {
		super.updateHttpFail(message);
		progressBar.hideNow();
		ptrFrameLayout.refreshComplete();
	}

	@Override
	public void updateSuccess(String id, RespondInterface respond) {
		// Only the newest request's response clears the progress bar and the refresh state.
		if (id.equals(requestTag)) {
			progressBar.hideNow();
			ptrFrameLayout.refreshComplete();
			handleRankInfo((BrokerManagerRankInfo) respond);
		}
	}
	
	
}
