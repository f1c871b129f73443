/*
 * Response type extending BaseRespond whose payload is a list of BroInvitationTeamData, held and
 * returned as the same ArrayList reference.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.ArrayList;

public class BroInvitationTeamInfo extends BaseRespond {

	private ArrayList<BroInvitationTeamData> data;

	public ArrayList<BroInvitationTeamData> getData() {
		return data;
	}

	public void setData(ArrayList<BroInvitationTeamData> data) {
		this.data = data;
	}
}
