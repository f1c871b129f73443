/*
 * Base request holding an appId that can be written to and read back from a Bundle; subclasses
 * supply only the command type.
 */
package com.rensatra.yunxiao.sdk.api;

import android.os.Bundle;

import com.rensatra.yunxiao.sdk.util.BundleUtil;

public abstract class BaseReq2 {
	public String appId;

	public abstract int getCommandType();

	public void writeToBundle(Bundle paramBundle) {
		paramBundle.putInt("_api_command_type", getCommandType());
		paramBundle.putString("_api_basereq_appid", this.appId);
	}

	public void readFromBundle(Bundle paramBundle) {
		// Goes through getStringSafe, so a null bundle leaves appId null; the command type is
		// written but not read back.
		this.appId = BundleUtil.getStringSafe(paramBundle,
				"_api_basereq_appid");
	}
}
