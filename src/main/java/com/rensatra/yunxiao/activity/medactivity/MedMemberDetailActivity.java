package com.rensatra.yunxiao.activity.medactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.common.image.ImageOptions;
import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.BrokerProjectListData;
import com.rensatra.yunxiao.bean.BrokerProjectSearchData;
import com.rensatra.yunxiao.bean.ListData;
import com.rensatra.yunxiao.bean.ProjectListData;
import com.rensatra.yunxiao.bean.UserInfo;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 团员详情
 */
public class MedMemberDetailActivity extends BaseActivity
	{
		/**
		 * Public, and each listener gets the activity, so code outside this class can reach the
		 * pull-to-refresh frame.
		 */
		public PtrFrameLayout refreshLayout;
		private TextView titleText;
		private ImageView backButton;
		private ImageView userIcon;
		private TextView userNameText, positionText;
		private TextView allNumText, spreadNumText, reportNumText, dealNumText;
		private ListView listView;
		private View footerView;
		TextView loadMoreText, loadingText;
		ProgressBar progressBar;
		DilatingDotsProgressBar loadingDots;
		/**
		 * The page sent with the next list request. It starts at 1. bindProjectList replaces the
		 * list only when it is 1 and appends otherwise.
		 */
		long page = 1;
		private long managerId;
		/**
		 * Sent as the "type" parameter. It is 0 until something outside onCreate changes it.
		 */
		int projectType = 0;
		BrokerProjectListData projectListData;
		/**
		 * Holds the rows shown so far. Page 1 replaces it with the reply's list, and later pages
		 * add to it.
		 */
		ArrayList<BrokerProjectSearchData> projectList;
		/**
		 * Tags returned by launchRequest. The callbacks use them to route each reply to its
		 * binder.
		 */
		private String userInfoRequestTag, projectListRequestTag;
		/**
		 * A single colour, given to the material refresh header's colour scheme.
		 */
		private int[] colors = {Color.parseColor("#00BCEA")};
		private MemberProjectAdapter memberListAdapter;

		@Override
		protected void onCreate(Bundle savedInstanceState)
			{
				// The window feature is requested before setContentView, which Android requires
				// for window features.
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_med_teammember);
				initViews();
				//初始化下拉刷新
				initRefresh();
				//初始化点击事件
				bindClicks();
				//首先加载团经理信息，加载成功后再加载项目列表
				requestUserInfo();
			}

		private void initViews()
			{
				titleText = (TextView)findViewById(R.id.titleText);
				backButton = (ImageView)findViewById(R.id.back);
				backButton.setVisibility(View.VISIBLE);
				userIcon = (ImageView)findViewById(R.id.user_icon);
				userNameText = (TextView)findViewById(R.id.userName);
				positionText = (TextView)findViewById(R.id.position);
				allNumText = (TextView)findViewById(R.id.all_nums);
				spreadNumText = (TextView)findViewById(R.id.spread_nums);
				reportNumText = (TextView)findViewById(R.id.report_nums);
				dealNumText = (TextView)findViewById(R.id.deal_nums);
				refreshLayout = (PtrFrameLayout)findViewById(R.id.ptrFrameLayout);
				listView = (ListView)findViewById(R.id.listView);
				progressBar = (ProgressBar)findViewById(R.id.myProgressBar);
				// The footer is inflated without a parent and holds the load-more text, the dot
				// animation and a loading label.
				footerView = View.inflate(this, R.layout.comm_layout_footloading, null);
				loadMoreText = (TextView)footerView.findViewById(R.id.loginButton);
				loadingDots = (DilatingDotsProgressBar)footerView.findViewById(R.id.loginProgress);
				loadingText = (TextView)footerView.findViewById(R.id.loadingText);
				// If the extra is missing the id is 0, and the requests then send "0" as
				// manager_id.
				managerId = getIntent().getLongExtra("manager_id", 0);
				titleText.setText("团员详情");
				// The footer is added here, while the list has no adapter yet. bindProjectList
				// sets the adapter later. Older Android versions reject addFooterView after
				// setAdapter.
				listView.addFooterView(footerView);
			}

		private void initRefresh()
			{
				final MaterialHeader header = new MaterialHeader(this);
				header.setPadding(0, 30, 0, 10);
				header.setColorSchemeColors(colors);
				refreshLayout.setHeaderView(header);
				refreshLayout.addPtrUIHandler(header);
				// Pinning keeps the list content still while the header is pulled down.
				refreshLayout.setPinContent(true);
				refreshLayout.setPtrHandler(new MemberDetailRefreshHandler(this));
			}

		private void bindClicks()
			{
				allNumText.setOnClickListener(new MemberDetailResetListener(this));
				spreadNumText.setOnClickListener(new MemberFilterOneListener(this));
				reportNumText.setOnClickListener(new MemberFilterTwoListener(this));
				dealNumText.setOnClickListener(new MemberFilterThreeListener(this));
				footerView.setOnClickListener(new MemberNextPageListener(this));
				listView.setOnItemClickListener(new MemberRedPacketClickListener(this));
				backButton.setOnClickListener(new MemberBackListener(this));
			}

		private void requestUserInfo()
			{
				PostMapJsonReq userInfoRequest = new PostMapJsonReq();
				Map params = new HashMap<String, String>();
				params.put("auth_client", "app");
				// The numeric id goes into the string map by concatenating it with an empty
				// string. page and type are sent the same way.
				params.put("manager_id", managerId + "");
				userInfoRequest.setParams(params);
				userInfoRequest.setUrl("http://api.sales.example/cloud_sales/agency/team-manager-info");
				userInfoRequest.setCls(UserInfo.class);
				userInfoRequestTag = launchRequest(userInfoRequest, this);
			}

		final void requestProjectList()
			{
				PostMapJsonReq projectListRequest = new PostMapJsonReq();
				Map params = new HashMap<String, String>();
				params.put("auth_client", "app");
				params.put("manager_id", managerId + "");
				// page and type are read when the request is built, so callers must set them
				// before calling this.
				params.put("page", page + "");
				params.put("type", projectType + "");
				projectListRequest.setParams(params);
				projectListRequest.setUrl("http://api.sales.example/cloud_sales/agency/project-manager-data");
				projectListRequest.setCls(ProjectListData.class);
				projectListRequestTag = launchRequest(projectListRequest, this);
			}

		@Override
		public void updateHttpFail(String port)
			{
				// The progress bar and footer indicators are hidden on any failure. Only a list
				// failure ends the refresh and changes page.
				super.updateHttpFail(port);
				//项目列表请求失败处理
				if (port.equals(projectListRequestTag))
					{
						refreshLayout.refreshComplete();
						// Lowers the page counter by one. A failure while page is 1 leaves it at
						// 0, which then counts as a later page in bindProjectList.
						page--;
					}
				progressBar.setVisibility(View.GONE);
				loadingDots.hideNow();
				loadingText.setText("");
			}

		@Override
		public void updateSuccess(String port, RespondInterface res)
			{
				super.updateSuccess(port, res);
				// If the profile request fails, this branch never runs, so the chained list
				// request is not made from here.
				if (port.equals(userInfoRequestTag))
					{
						bindUserInfo(res);
						//然后请求项目列表
						requestProjectList();
					}else if (port.equals(projectListRequestTag))
					{
						refreshLayout.refreshComplete();
						bindProjectList(res);
					}
			}

		private void bindUserInfo(RespondInterface res)
			{
				// A null reply or null data skips binding, and the views keep their layout
				// defaults.
				final UserInfo userInfo = (UserInfo)res;
				if (userInfo != null && userInfo.getData() != null)
					{
						//绑定用户信息
						ImageLoader.getInstance().displayImage(userInfo.getData().getHead_pic(), userIcon, ImageOptions.headOptions);
						userNameText.setText(userInfo.getData().getReal_name());
						positionText.setText(userInfo.getData().getPosition());
					}
			}

		/**
		 * 绑定列表数据
		 */
		private void bindProjectList(RespondInterface res)
			{
				progressBar.setVisibility(View.GONE);
				// the load-more indicators shown by MemberNextPageListener end with its page
				loadingDots.hideNow();
				loadingText.setVisibility(View.GONE);
				final ProjectListData projectListData = (ProjectListData)res;
				if (projectListData != null && projectListData.getData() != null)
					{
						final ListData listData = projectListData.getData();
						// The four counts are set from the reply even when the project list inside
						// it is missing.
						allNumText.setText(listData.getAll_num());
						spreadNumText.setText(listData.getTuozhan());
						reportNumText.setText(listData.getYixiang());
						dealNumText.setText(listData.getChengjiao());
						//绑定团员项目详情列表
						this.projectListData = listData.getLists();
						if (this.projectListData != null && this.projectListData.getData() != null)
							{
								// Appending needs an existing adapter, an existing list and a page
								// other than 1. Otherwise a new adapter is built over the reply's
								// list, so a refresh at page 1 drops old rows.
								if (memberListAdapter != null && projectList != null && page != 1)
									{
										//上拉加载的时候，数据刷新
										projectList.addAll(listData.getLists().getData());
										memberListAdapter.notifyDataSetChanged();
									}else
									{
										//初次加载数据和下拉刷新的时候执行，刷新整个 adapter
										projectList = this.projectListData.getData();
										memberListAdapter = new MemberProjectAdapter(this);
										listView.setAdapter(memberListAdapter);
									}
								// Example: with page 3 and last_page 3 the footer says all rows
								// are loaded. With page 2 and last_page 3 it offers the next page.
								if (page >= this.projectListData.getLast_page())
									{
										loadMoreText.setText("已加载全部");
									}else
									{
										loadMoreText.setText("点击加载下一页");
									}
								//调用这个方法解决嵌套listView高度设定为wrap_content不显示完全的问题
								adjustListHeight(listView);
							}else
							{
								// Reached when the reply has no lists object or no row data.
								loadMoreText.setText("暂无消息");
							}
						loadMoreText.setVisibility(View.VISIBLE);
					}
			}

		/**
		 * 重新调整嵌套listView的高度,其实是自适应高度修改为调用这个方法达到完全显示效果
		 *
		 * @param listView
		 */
		private void adjustListHeight(ListView listView)
			{
				ListAdapter listAdapter = listView.getAdapter();
				if (listAdapter == null)
					{
						return;
					}
				// Position 0 is used as the height sample for every row. When there are no rows,
				// position 0 is the footer.
				View listItem = listAdapter.getView(0, null, listView);
				// Measuring with 0, 0 uses an UNSPECIFIED spec in both directions, so the row
				// reports its natural size.
				listItem.measure(0, 0);  //计算子项View 的宽高
				// Example: 10 rows plus the footer gives a count of 11. With 60 px rows and a 2 px
				// divider, the height is 60*11 + 2*10 = 680 px.
				int totalHeight = listItem.getMeasuredHeight() * listAdapter.getCount();  //计算所有子项的高度
				ViewGroup.LayoutParams params = listView.getLayoutParams();
				params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)); //listView.getDividerHeight()获取子项间分隔符占用的高度
				//param.height最后得到整个ListView完整显示需要的高度
				listView.setLayoutParams(params);
			}

	}
