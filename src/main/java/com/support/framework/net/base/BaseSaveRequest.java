/*
 * Adds local storage of raw response text to a request. The storage key is the URL joined with the
 * save key, passed through EncryptUtils.encrypt; the save key defaults to the request's getSend
 * text. getSaveData reads that entry from NetDataCache and parses it with analyze. setSaveData
 * writes new text only when a save style has been set.
 */
package com.support.framework.net.base;

import com.support.common.util.EncryptUtils;
import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.framework.db.cache.NetDataCache;

/**
 * 保存请求基类
 */
public abstract class BaseSaveRequest extends BaseRequest implements SaveInterfase {

	private SaveInterfase.SaveStyle saveStyle = null;
	private String mSaveKey;
	
	@Override
	public SaveInterfase.SaveStyle getSaveStyle() {
		return saveStyle;
	}
	
	/**
	 * mSaveKey is filled from getSend on first use, so after that the key stays fixed even if the
	 * send text changes.
	 */
	private String getKey(){
		if (StringUtils.isEmpty(mSaveKey)) {
			mSaveKey = getSend();
		}
		return EncryptUtils.encrypt(getUrl()+mSaveKey);
	}
	
	@Override
	public void setSaveStyle(SaveInterfase.SaveStyle saveStyle) {
		this.saveStyle = saveStyle;
	}

	@Override
	public RespondInterface getSaveData() {
		String text = NetDataCache.getInstance().getData(getKey());
		RespondInterface respond;
		// When no text is stored the result is null rather than an empty response, so callers must
		// check for null.
		if (StringUtils.isEmpty(text)) {
			respond = null;
		} else {
			Logger.logInfo("HttpAsyncTask", "解析 本地数据:"+getUrl());
			Logger.logWarn("HttpAsyncTask", text);
			respond = analyze(text);
		}
		return respond;
	}

	@Override
	public void setSaveData(String text) {
		// A null save style, which is the default, turns storage off for this request.
		if (getSaveStyle() != null ) {
			NetDataCache.getInstance().insert(getKey(), text);
		}
	}

	/**
	 * 获取上送字段
	 */
	public String getSaveKey() {
		return mSaveKey;
	}

	/**
	 * 设置上送字段
	 */
	public void setSaveKey(String mSaveKey) {
		this.mSaveKey = mSaveKey;
	}
	
}
