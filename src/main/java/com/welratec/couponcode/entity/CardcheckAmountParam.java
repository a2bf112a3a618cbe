/*
 * Carries the same batch, shop, date range, card source and staff type filters as
 * CardCheckListParam, without paging, as serializable plain strings that the setters store
 * unchanged.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

public class CardcheckAmountParam implements Serializable {

	private String batchId;
	private String shopId;
	private String supperId;
	/**
	 * The date range is two raw strings, so no format, and no order between beginDate and
	 * enddDate, is enforced here.
	 */
	private String beginDate;
	private String enddDate;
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

	public String getCardsource() {
		return cardsource;
	}

	public void setCardsource(String cardsource) {
		this.cardsource = cardsource;
	}
}
