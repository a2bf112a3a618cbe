/*
 * Request entity that ParamHelper serializes into the data field. searchCard and consumeCard both
 * take it. It has only setters, since it is written and never read back. Any field left unset
 * stays null, and Gson omits it from the JSON.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

/**
 * 券码查询（及核销）参数
 */
public class CardSearchParam implements Serializable {
	private String userId;
	private String cardNumber;
	private String shopId;
	/**
	 * The key here is supplierId, while CardBatchParam uses supperId. Gson sends each name exactly
	 * as spelled, so the two requests differ in this key.
	 */
	private String supplierId;
	private String supplierName;
	private String province;
	private String city;
	private String area;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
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
