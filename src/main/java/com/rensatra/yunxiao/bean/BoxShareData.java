package com.rensatra.yunxiao.bean;

/**
 * Share fields common to the box tools' replies: the image, link, title and description of the
 * WeChat web page they share.
 */
public class BoxShareData {

	private String share_img;
	private String share_url;
	private String share_title;
	private String share_desc;

	public String getShare_img() {
		return share_img;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getShare_title() {
		return share_title;
	}

	public String getShare_desc() {
		return share_desc;
	}

}
