/*
 * The result of a card search, handed whole to ConsumeCouponActivity as a Serializable extra.
 * price is not shown when source equals CouponRecordFragment.SELF_MA_SOURCE.
 */
package com.welratec.couponcode.entity;

/**
 * 券码查询返回实体
 */
public class SearchResult extends BaseBean {
	private String cardNumber;
	private String cardName;
	private String price;
	private String validDate;
	private String source;

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardName() {
		return cardName;
	}

	public String getPrice() {
		return price;
	}

	public String getValidDate() {
		return validDate;
	}

	public String getSource() {
		return source;
	}
}
