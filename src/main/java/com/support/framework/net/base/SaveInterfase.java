/*
 * Contract for requests that can store and reload response text. BaseSaveRequest treats any
 * non-null style as turning storage on.
 */
package com.support.framework.net.base;

/**
 * 保存
 */
public interface SaveInterfase {

	/**
	 * 获取保持方式
	 */
	public SaveStyle getSaveStyle();
	
	/**
	 * 设置保存方式
	 */
	public void setSaveStyle(SaveStyle saveStyle);
	
	/**
	 * 获取需保存数据
	 */
	public RespondInterface getSaveData();
	
	/**
	 * 保存
	 * @param text
	 */
	public void setSaveData(String text);
	
	public enum SaveStyle{
	        FIRST,
	        LAST,
	        LOCAL;
	    }
}
