/*
 * A Gson-parsed page of redeemed cards. total arrives as a String and has to be parsed before it
 * is used as a number.
 */
package com.welratec.couponcode.entity;

import java.util.List;

/**
 * 已核销卡列表返回实体，total为符合条件的总条数
 */
public class CardCheckListResult extends BaseBean {
	private List<CardInfo> cardList;
	private String total;

	public List<CardInfo> getCardList() {
		return cardList;
	}

	public String getTotal() {
		return total;
	}
}
