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

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
