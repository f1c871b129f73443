/*
 * Same as GetMapJsonReq in send text, parsing and storage, but declares POST as its style.
 */
package com.support.framework.net.client;

import com.support.framework.net.base.RequestInterface.NeTStyle;

/**
 * POST方式
 *
 */
public class PostMapJsonReq extends GetMapJsonReq {
	
	@Override
	public NeTStyle getNeTStyle() {
		return NeTStyle.HTTP_POST;
	}
}
