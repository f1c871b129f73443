/*
 * Holds the command type value shared by auth requests and responses, written under the command
 * type key and checked by SDKActivity.
 */
package com.rensatra.yunxiao.sdk.api;

public final class ApiConstants {
	public static final int COMMAND_TYPE_AUTH = 0;
}
