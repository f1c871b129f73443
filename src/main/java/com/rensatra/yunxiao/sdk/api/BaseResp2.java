/*
 * Base reply holding an error code and message, written to a Bundle together with the subclass's
 * command type.
 */
package com.rensatra.yunxiao.sdk.api;

import android.os.Bundle;

public abstract class BaseResp2 {
	public int errCode;
	public String errMsg;

	public abstract int getCommandType();

	public void writeToBundle(Bundle paramBundle) {
		paramBundle.putInt("_api_command_type", getCommandType());
		paramBundle.putInt("_api_baseresp_respcode", this.errCode);
		paramBundle.putString("_api_baseresp_respstr", this.errMsg);
	}

	public void readFromBundle(Bundle paramBundle) {
		// Bundle.getInt gives 0 for a missing key, so an absent code reads as 0, the success value
		// used by SDKActivity.
		this.errCode = paramBundle.getInt("_api_baseresp_respcode");
		this.errMsg = paramBundle.getString("_api_baseresp_respstr");
	}
}
