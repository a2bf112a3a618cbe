/*
 * One card batch as parsed by Gson. It has only getters, so code reads it but never sets it.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

/**
 * 卡批次
 */
public class CardBatchInfo implements Serializable {
	private String batchId;
	private String batchName;

	public String getBatchId() {
		return batchId;
	}

	public String getBatchName() {
		return batchName;
	}
}
