/*
 * One redeemed card from the check list. Every field, amount and useDate included, keeps the raw
 * String that Gson read, so any formatting or parsing is left to the code that reads it.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

/**
 * 已核销的卡
 */
public class CardInfo implements Serializable {
	private String cardNumber;
	private String productName;
	private String useDate;
	private String source;
	private String amount;

	public String getCardNumber() {
		return cardNumber;
	}

	public String getProductName() {
		return productName;
	}

	public String getUseDate() {
		return useDate;
	}

	public String getSource() {
		return source;
	}

	public String getAmount() {
		return amount;
	}
}
