/*
 * Holds the code and msg fields that Gson fills from each reply; SpiderSubscriber chooses success
 * or failure by code.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

/**
 * 接口返回的公共部分：结果码与提示信息
 */
public class BaseBean implements Serializable {
	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
