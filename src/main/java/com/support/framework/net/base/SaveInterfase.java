package com.support.framework.net.base;

/**
 * 保存
 */
public interface SaveInterfase {

	/**
	 * 获取保持方式
	 */
	public SaveInterfase$SaveStyle getSaveStyle();
	
	/**
	 * 设置保存方式
	 */
	public void setSaveStyle(SaveInterfase$SaveStyle saveStyle);
	
	/**
	 * 获取需保存数据
	 */
	public RespondInterface getSaveData();
	
	/**
	 * 保存
	 * @param text
	 */
	public void setSaveData(String text);
	
}
