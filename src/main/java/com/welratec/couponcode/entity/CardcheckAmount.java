package com.welratec.couponcode.entity;

public class CardcheckAmount extends BaseBean {

	private String amount;

	/**
	 * The accessors are named count but read and write the amount field.
	 */
	public String getCount() {
		return amount;
	}

	public void setCount(String amount) {
		this.amount = amount;
	}
}
