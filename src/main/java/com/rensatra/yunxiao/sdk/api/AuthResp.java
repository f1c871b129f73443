/*
 * Auth reply that adds the returned code to the base error fields, written to a Bundle for the
 * caller's entry activity.
 */
package com.rensatra.yunxiao.sdk.api;

import android.os.Bundle;

public class AuthResp extends BaseResp2 {
	public String code;

	@Override
	public int getCommandType() {
		return ApiConstants.COMMAND_TYPE_AUTH;
	}

	@Override
	public void writeToBundle(Bundle paramBundle) {
		// The base fields are written first, so the bundle carries the command type, errCode and
		// errMsg along with the code.
		super.writeToBundle(paramBundle);
		paramBundle.putString("_api_baseresp_code", this.code);
	}

	@Override
	public void readFromBundle(Bundle paramBundle) {
		super.readFromBundle(paramBundle);
		this.code = paramBundle.getString("_api_baseresp_code");
	}
}
