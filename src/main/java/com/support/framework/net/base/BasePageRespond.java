/*
 * Response that adds paging figures to BaseRespond: the current page index and size, the total
 * record count, the requested page index and the total page count. Each value is a plain int with
 * a getter and setter and no checks between the fields, so each one is 0 until it is set.
 */
package com.support.framework.net.base;

/**
 * 基础分页返回类
 */
public class BasePageRespond extends BaseRespond{
	/** 当前页码*/
	private int PageIndex;
	/** 当前页数据个数*/
	private int PageSize;
	/** 总数据数量*/
	private int RecordCount;
	/** 请求页码*/
	private int RequestedPageIndex;
	/** 总页数*/
	private int TotalPages;
	public int getPageIndex() {
		return PageIndex;
	}
	public int getPageSize() {
		return PageSize;
	}
	public int getRecordCount() {
		return RecordCount;
	}
	public int getRequestedPageIndex() {
		return RequestedPageIndex;
	}
	public int getTotalPages() {
		return TotalPages;
	}
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	public void setRecordCount(int recordCount) {
		RecordCount = recordCount;
	}
	public void setRequestedPageIndex(int requestedPageIndex) {
		RequestedPageIndex = requestedPageIndex;
	}
	public void setTotalPages(int totalPages) {
		TotalPages = totalPages;
	}
	
}
