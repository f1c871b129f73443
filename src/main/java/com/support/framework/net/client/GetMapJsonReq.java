/*
 * GET request whose send text is built from a parameter map by DataUtil.map2Send, and whose
 * response JSON DataUtil.analyzeJson parses into the class set with setCls. The built text is also
 * stored as the save key, so setParams must be called before the first getSend or getSaveData.
 * After that, the same text is returned every time.
 */
package com.support.framework.net.client;

import com.support.common.util.StringUtils;
import com.support.framework.net.DataUtil;
import com.support.framework.net.base.BaseSaveRequest;
import com.support.framework.net.base.RequestInterface.NeTStyle;
import com.support.framework.net.base.RespondInterface;

import java.util.Map;

/**
 * 获取方式
 *
 */
public class GetMapJsonReq extends BaseSaveRequest {

    private Map<String, String> map;

    /**
     * 发送数据的组装
     */
    @Override
    public String getSend() {
    	// A save key set beforehand through setSaveKey replaces the text built from the map.
    	if (StringUtils.isNotEmpty(getSaveKey())) {
    		
    		return getSaveKey();
		} else {
			String send = DataUtil.map2Send(map); 
			setSaveKey(send);
			return send;
		}
    	
    }

	@Override
	public RespondInterface analyze(String json) {

		return DataUtil.analyzeJson(json, getCls());
	}

	@Override
	public NeTStyle getNeTStyle() {
		return NeTStyle.HTTP_GET;
	}

	public void setParams(Map<String, String> map) {
		this.map = map;
	}
}
