/*
 * Auth request whose command type is the auth constant; SDKActivity fills it from intent extras.
 */
package com.rensatra.yunxiao.sdk.api;

public class AuthReq extends BaseReq2 {

	@Override
	public int getCommandType() {
		return ApiConstants.COMMAND_TYPE_AUTH;
	}
}
