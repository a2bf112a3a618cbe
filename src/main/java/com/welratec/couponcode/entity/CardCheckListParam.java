/*
 * Holds the filter and paging values for a card check list request as plain strings, set and read
 * through paired accessors with no checks or conversion; it has the same filter fields as
 * CardcheckAmountParam plus page and pageCount.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

public class CardCheckListParam implements Serializable {

	/**
	 * Every field stays null until its setter is called.
	 */
	private String batchId;
	private String shopId;
	private String supperId;
	private String beginDate;
	private String enddDate;

	/**
	 * Paging values are kept as strings, so any numeric meaning or bounds are left to the code
	 * that fills and reads them.
	 */
	private String pageCount;
	private String page;

	private String cardsource;
	private String staffType;
	
	public String getStaffType() {
		return staffType;
	}

	public void setStaffType(String staffType) {
		this.staffType = staffType;
	}

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getSupperId() {
		return supperId;
	}

	public void setSupperId(String supperId) {
		this.supperId = supperId;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEnddDate() {
		return enddDate;
	}

	public void setEnddDate(String enddDate) {
		this.enddDate = enddDate;
	}

	public String getPageCount() {
		return pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getCardsource() {
		return cardsource;
	}

	public void setCardsource(String cardsource) {
		this.cardsource = cardsource;
	}

}
