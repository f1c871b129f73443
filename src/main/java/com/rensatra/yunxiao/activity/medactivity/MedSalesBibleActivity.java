/*
 * Shows a sales ranking list for one project, whose id comes from the intent extra KEY_PROJECT_ID.
 * requestRank posts the project id, a status name and an optional start/end time pair.
 * bindRankInfo then sets the title from the reply, wraps the rank list in an adapter and sorts it
 * with the descending comparator. Local reordering happens in memory: sortRank applies one of the
 * comparators to rankList, and reverseRank flips the rows the adapter shows, each refreshing the
 * adapter afterwards. Clicks, pull-to-refresh, the date picker and the filter dialog are handled
 * by separate listener classes built with this activity. Its package-visible fields (dateRange,
 * keyword, statusIndex, rankList and the others) are the state those same-package classes can
 * reach.
 */
package com.rensatra.yunxiao.activity.medactivity;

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
 * 销售排行榜
 */
@SuppressLint("ValidFragment")
public class MedSalesBibleActivity extends BaseActivity {
	/**
	 * Intent extra key under which the caller passes the project id.
	 */
	public static final String projectIdKey = "KEY_PROJECT_ID"; 
	private TextView titleText;
	TextView dateText;
	private ImageView backIcon;
	private PtrFrameLayout refreshLayout;
	ListView listView;
	private TextView footerText;
	private DilatingDotsProgressBar progressBar;
	private TextView statusTypeText;
	private TextView startSearchText;
	/**
	 * Today's date, captured by showDatePicker as the picker's starting value; the month is
	 * zero-based, as Calendar returns it.
	 */
	private int dateYear, dateMonth, dateDay;
	EditText searchEdit;
	private TextView sortText;
	private int[] colors = { Color.parseColor("#00BCEA") };
	/**
	 * Index 0 holds the start time and index 1 the end time.
	 */
	String[] dateRange={"",""};//排行榜接口所需时间段，传“”为不按时间查找
	private String projectId;
	/**
	 * Tag returned by launchRequest; only a success carrying this tag is bound.
	 */
	private String requestTag;
	ArrayList<BrokerManagerData> rankList;

	private Comparator<BrokerManagerData> sortByNameComparator = new BrokerDealAscComparator(this);
	/**
	 * Used both for the order applied after every load and for sort mode 4.
	 */
	private Comparator<BrokerManagerData> sortByRankComparator = new BrokerDealDescComparator(this);
	private Comparator<BrokerManagerData> sortByExtendComparator = new BrokerExpansionComparator(this);
	private Comparator<BrokerManagerData> sortByReportComparator = new BrokerReportComparator(this);
	
	String[] statusLabels={"已拓客","已报备(一判)","已成交(二判)"};
	String keyword;
	private int statusType;
	/**
	 * Index of the radio button checked when the filter dialog opens; it must be below the group's
	 * child count.
	 */
	int statusIndex;
	TextView emptyHintText;
	BrokerManagerAdapter rankAdapter;
	/**
	 * Opens a date picker starting at today's date in the China locale. The listener receives the
	 * same Calendar and the target TextView, so the chosen date is handled there.
	 */
	void showDatePicker(TextView textView)
	{

		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		dateYear = calendar.get(Calendar.YEAR);
		dateMonth = calendar.get(Calendar.MONTH);
		dateDay = calendar.get(Calendar.DAY_OF_MONTH);
		SalesBibleDatePickedListener onDateSetListener = new SalesBibleDatePickedListener(this,calendar,textView);

		DatePickerDialog picker = new DatePickerDialog(MedSalesBibleActivity.this, onDateSetListener, dateYear, dateMonth, dateDay);
		picker.show();

	}

	private void bindRankInfo(BrokerManagerRankInfo r)
	{
		// A null reply or data block leaves the previous list and title untouched.
		if (r==null||r.getData()==null) {
			return;
		}
		rankList=r.getData().getManager_rank_data();
		titleText.setText(r.getData().getTitle());
		// A null or empty rank list sets no new adapter, so the adapter set earlier stays in
		// place.
		if (rankList!=null&&rankList.size()>0) {
			rankAdapter=new BrokerManagerAdapter(this, rankList);
			listView.setAdapter(rankAdapter);
			// Each load is re-sorted with the descending comparator, whatever sort mode was chosen
			// before.
			Collections.sort(rankList,sortByRankComparator);
		}
	}

	/**
	 * Posts name=status (null on the first load), project_id and, when a start time is set,
	 * start_time and end_time. The dots show until updateSuccess or updateHttpFail. The new tag
	 * replaces the old one, so an earlier reply still in flight is no longer bound.
	 */
	void requestRank(String status)
	{
		progressBar.showNow();
		PostMapJsonReq req = new PostMapJsonReq();
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", status);
		map.put("project_id", projectId);
		if (dateRange[0]!="") {
			map.put("start_time",dateRange[0]);
			map.put("end_time",dateRange[1]);
		}
		req.setParams(map);
		req.setUrl("http://server.example/cloud_sales/agency/manager-rank-third");
		req.setCls(BrokerManagerRankInfo.class);
		requestTag = launchRequest(req, this);
	}

	/**
	 * Maps a sort mode to a comparator: 4 uses the same comparator as a fresh load, 1 the
	 * expansion comparator and 2 the report comparator. Any other mode only refreshes the adapter.
	 * A null rankList returns before rankAdapter is touched.
	 */
	private void sortRank(int sortMode)
	{
		if (rankList==null) {
			return;
		}
		switch (sortMode) {
		case 4:
			Collections.sort(rankList,sortByRankComparator);
			break;
		case 1:
			Collections.sort(rankList,sortByExtendComparator);
			break;
		case 2:
			Collections.sort(rankList,sortByReportComparator);
			break;
		default:
			break;
		}
		rankAdapter.notifyDataSetChanged();
	}
	private void initViews()
	{
		titleText = (TextView) findViewById(R.id.titleText);
		backIcon = (ImageView) findViewById(R.id.back);
		refreshLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
		listView= (ListView) findViewById(R.id.listView);
		progressBar=(DilatingDotsProgressBar) findViewById(R.id.progress);
		statusTypeText=(TextView) findViewById(R.id.status_type);
		searchEdit = (EditText) findViewById(R.id.searchText);
		startSearchText = (TextView) findViewById(R.id.startSearch);
        dateText=(TextView) findViewById(R.id.tv_date);
        sortText=(TextView) findViewById(R.id.sort);
        
        titleText.setText("销售排行榜");
        statusTypeText.setVisibility(View.GONE);
        backIcon.setVisibility(View.VISIBLE);
        // The footer is added once, before any adapter is set, and stays at the end of the list.
        footerText=new TextView(this);
        footerText.setText("已加载全部");
        footerText.setTextSize(18);
        footerText.setTextColor(Color.GRAY);
        footerText.setGravity(Gravity.CENTER_HORIZONTAL);
        footerText.setPadding(0, 40, 0, 40);
        listView.addFooterView(footerText);
	}

	private void initRefreshHeader() {

		final MaterialHeader header = new MaterialHeader(this);
		header.setPadding(0, 30, 0, 10);
		header.setColorSchemeColors(colors);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(new SalesBibleRefreshHandler(this));
	}

	private void bindListeners()
	{
		backIcon.setOnClickListener(new SalesBibleCloseListener(this));
		statusTypeText.setOnClickListener(new SalesBibleRetryListener(this));
		startSearchText.setOnClickListener(new SalesBibleNameSearchListener(this));
		dateText.setOnClickListener(new SalesBibleReloadListener(this));
		sortText.setOnClickListener(new SalesBibleSearchClickListener(this));
		listView.setOnItemClickListener(new SalesBibleItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Removing the title bar must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//无title   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bro_salesbible);
		initViews();
		progressBar.showNow();
		// The project id must be read before requestRank, which sends it as project_id.
		projectId = getIntent().getStringExtra(projectIdKey);
		requestRank(null);
		initRefreshHeader();
		bindListeners();
	}

	/**
	 * Shared end of loading for both the success and the failure paths.
	 */
	private void hideLoading3()
	{
		progressBar.hideNow();
		refreshLayout.refreshComplete();

	}

	@Override
	public void updateHttpFail(String requestId) {
		super.updateHttpFail(requestId);
		// Loading is hidden on the failure of any request, not only the one matching requestTag.
		hideLoading3();
	}

	@Override
	public void updateSuccess(String requestId, RespondInterface result) {
		super.updateSuccess(requestId, result);
		// Loading ends on every success, but only the reply matching requestTag is bound.
		hideLoading3();
		if (requestId.equals(this.requestTag)) {
			bindRankInfo((BrokerManagerRankInfo) result); 
		}

	}

	/**
	 * Reverses the rows shown (rankList, or a name search's matches) by refilling the same list
	 * object, e.g. [A,B,C] becomes [C,B,A]. A null or empty rankList returns without touching the
	 * adapter.
	 */
	final void reverseRank()
	{
		ArrayList<BrokerManagerData> newList=new ArrayList<BrokerManagerData>();
		if (rankList==null||rankList.size()<=0) {
			return;
		}
		ArrayList<BrokerManagerData> shown = rankAdapter.items;
		// Rows are copied backwards into a separate list first, because the shown list is cleared
		// before it is refilled.
		for (int i = shown.size()-1; i>=0; i--) {
			newList.add(shown.get(i));
		}
		shown.clear();
		shown.addAll(newList);
		rankAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Shows an alert dialog and only then swaps its window content for the date-selection layout,
	 * so the alert's own layout, installed on show, does not replace it. The radio button at
	 * statusIndex is pre-checked. The checked-change listener and the confirm listener receive the
	 * dialog, and the start and end date listeners receive their own TextView.
	 */
	protected void showDateFilterDialog() {
		AlertDialog ad = new AlertDialog.Builder(this).create();
		EditText view = new EditText(this);
		ad.setView(view);
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.dialog_select_date);

		RadioGroup stateGroup = (RadioGroup) window.findViewById(R.id.searchedByDate);
		TextView startDate = (TextView) window.findViewById(R.id.start_date);
		TextView endDate = (TextView) window.findViewById(R.id.end_date);
		TextView searchBtn = (TextView) window.findViewById(R.id.search);
		((RadioButton)stateGroup.getChildAt(statusIndex)).setChecked(true);
		
		stateGroup.setOnCheckedChangeListener(new SalesBibleDateFilterListener(this,ad));

		startDate.setOnClickListener(new SalesBibleStartDateClickListener(this,startDate));
		endDate.setOnClickListener(new SalesBibleEndDateClickListener(this,endDate));
		searchBtn.setOnClickListener(new SalesBibleCustomRangeConfirmListener(this, startDate,endDate,ad));
	}

}
