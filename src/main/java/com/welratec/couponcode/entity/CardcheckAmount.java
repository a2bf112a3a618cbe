/*
 * Adds a single amount, held as a string, to the fields of BaseBean.
 */
package com.welratec.couponcode.entity;

public class CardcheckAmount extends BaseBean {

	private String amount;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
