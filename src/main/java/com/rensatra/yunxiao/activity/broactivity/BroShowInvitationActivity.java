/*
 * Lists the user's past invitation team. onCreate sets the layout and title, adds a fixed footer,
 * then requests the team by the signed-in user's mobile. updateSuccess calls the base handler
 * first, then, for the latest requestTag only, replaces teamList and binds a new
 * InvitationTeamAdapter.
 */
package com.rensatra.yunxiao.activity.broactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.support.framework.base.TitleActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.adapter.InvitationTeamAdapter;
import com.rensatra.yunxiao.bean.BroInvitationTeamData;
import com.rensatra.yunxiao.bean.BroInvitationTeamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 
 * @ClassName: BroShowInvitationActivity 
 * @Description: 过往邀请
 */
public class BroShowInvitationActivity extends TitleActivity{

	private ArrayList<BroInvitationTeamData> teamList;
	private ListView invitationListView; 
	private String requestTag;
	
	private void initViews(){
		invitationListView = (ListView) findViewById(R.id.mListView);
		
		TextView footerView = new TextView(this);
		footerView.setText("已加载全部");
		footerView.setTextSize(18);
		footerView.setTextColor(Color.GRAY);
		footerView.setGravity(Gravity.CENTER_HORIZONTAL);
		footerView.setPadding(0, 40, 0, 40);
		// Added before bindAdapter ever runs, as older ListView versions require.
		invitationListView.addFooterView(footerView);
	}
	
	private void requestTeamList(){
		showLoading();
		PostMapJsonReq request = new PostMapJsonReq();
		Map<String, String> params = new HashMap<String, String>();
		// Precondition: YunXiaoApp.userInfo and its data are set before this screen opens, or this
		// line throws NullPointerException.
		params.put("mobile", YunXiaoApp.userInfo.getData().getMobile());
		request.setParams(params);
		request.setUrl("http://m.example/cloud_sales/crm/invitation-team");
		request.setCls(BroInvitationTeamInfo.class);
		requestTag = launchRequest(request, this);
	}
	
	private void bindAdapter(){
		invitationListView.setAdapter(new InvitationTeamAdapter(this, teamList));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_bro_invitation_team);
		setTitleText("过往邀请");
		initViews();
		requestTeamList();
	}
	
	@Override
	public void updateSuccess(String id, RespondInterface respond) {
		super.updateSuccess(id, respond);
		
		if(id.equals(requestTag)){
			BroInvitationTeamInfo teamInfo = (BroInvitationTeamInfo) respond;
			// Each matching response builds a new adapter instead of updating the old one.
			teamList = teamInfo.getData();
			
			bindAdapter();
		}
	}
}
