/*
 * Plain holder for an upload. It holds the target url, the response class the result is parsed
 * into, a listener, a string map, a file string and a compress flag with its path. Nothing is
 * checked: reference fields stay null and isCompress stays false until set.
 */
package com.support.framework.net.bean;

import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.http.UploadAsyncTask.UploadListener;

import java.util.Map;

/**
 * 上传
 */
public class UploadBean {
	private String url;
	/**
	 * Bounded to RespondInterface implementations, the same bound RequestInterface uses for its
	 * response class.
	 */
	private Class<? extends RespondInterface> cls;
	private UploadListener uploadListener;
	private Map<String, String> map;
	private String file;
	private boolean isCompress;
	private String compressPath;
	
	public Class<? extends RespondInterface> getCls() {
		return cls;
	}
	public String getCompressPath() {
		return compressPath;
	}
	public String getFile() {
		return file;
	}
	public Map<String, String> getMap() {
		return map;
	}
	public UploadListener getUploadListener() {
		return uploadListener;
	}
	public String getUrl() {
		return url;
	}
	public boolean isCompress() {
		return isCompress;
	}
	public void setCls(Class<? extends RespondInterface> cls) {
		this.cls = cls;
	}
	public void setCompress(boolean isCompress) {
		this.isCompress = isCompress;
	}
	public void setCompressPath(String compressPath) {
		this.compressPath = compressPath;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public void setMap(Map<String, String> map) {
		this.map = map;
	}
	public void setUploadListener(UploadListener uploadListener) {
		this.uploadListener = uploadListener;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
