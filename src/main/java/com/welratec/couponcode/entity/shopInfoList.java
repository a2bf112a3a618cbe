/*
 * One shop from the login reply's list. ConsumeCouponActivity picks an entry by position and
 * copies its shopId, province and city into the consume request; shopName is not sent there. Every
 * field has a getter and a setter.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

/**
 * 分店信息
 */
public class shopInfoList implements Serializable {
	private String shopId;
	private String shopName;
	private String province;
	private String city;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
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
}
