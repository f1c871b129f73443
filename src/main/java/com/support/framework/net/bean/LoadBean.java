/*
 * Plain holder for the url, name, dir and listener of a load. Nothing is checked, and each field
 * stays null until it is set. The listener is a LoadAsyncTask.LoadListener, such as the no-op
 * SimlpeLoadListener.
 */
package com.support.framework.net.bean;

import com.support.framework.net.http.LoadAsyncTask.LoadListener;

/**
 * 加载load
 */
public class LoadBean {
	private String url;
	private String name;
	private String dir;
	private LoadListener loadListener;
	
	public String getDir() {
		return dir;
	}
	public LoadListener getLoadListener() {
		return loadListener;
	}
	public String getName() {
		return name;
	}
	public String getUrl() {
		return url;
	}
	public void setDir(String dir) {
		this.dir = dir;
	}
	public void setLoadListener(LoadListener loadListener) {
		this.loadListener = loadListener;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
