/*
 * Request entity for the batch list. Gson serializes the private fields by name, so these names,
 * supperId among them, become the JSON keys inside ParamHelper's data field. Unset fields stay
 * null, and Gson leaves them out by default.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

/**
 * 卡批次列表查询参数
 */
public class CardBatchParam implements Serializable {
	private String shopId;
	private String supperId;
	private String province;
	private String city;
	private String area;

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setSupperId(String supperId) {
		this.supperId = supperId;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
