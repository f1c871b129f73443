/*
 * Upload response that adds file details to the BaseRespond status: type, stored path, virtual
 * path, file name, info text, callback and two other string fields. Every field is a plain string
 * with a getter and setter and no parsing or checks, so each one is null until it is set.
 */
package com.support.framework.net.bean;

import com.support.framework.net.base.BaseRespond;

/**
 * 图片返回
 */
public class RespUploadPicture extends BaseRespond {

	private String Type;// 上传类型
	private String FilePath;// 文件存储地址
	private String VPath;// 虚拟地址
	private String FileName;// 文件名称
	private String Info;// 文本
	/**
	 * Kept as given, with no handling in this class.
	 */
	private String OtherData;
	private String Callback;// 回调方法
	private String OtherJSArguments;

	public String getCallback() {
		return Callback;
	}

	public String getFileName() {
		return FileName;
	}

	public String getFilePath() {
		return FilePath;
	}

	public String getInfo() {
		return Info;
	}

	public String getOtherData() {
		return OtherData;
	}

	public String getOtherJSArguments() {
		return OtherJSArguments;
	}

	public String getType() {
		return Type;
	}

	public String getVPath() {
		return VPath;
	}

	public void setCallback(String callback) {
		Callback = callback;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public void setInfo(String info) {
		Info = info;
	}

	public void setOtherData(String otherData) {
		OtherData = otherData;
	}

	public void setOtherJSArguments(String otherJSArguments) {
		OtherJSArguments = otherJSArguments;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setVPath(String vPath) {
		VPath = vPath;
	}

}
