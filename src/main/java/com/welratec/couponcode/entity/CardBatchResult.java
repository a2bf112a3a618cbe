/*
 * Wraps a list of CardBatchInfo entries on top of whatever BaseBean carries; the setter stores the
 * list reference and the getter returns that same reference.
 */
package com.welratec.couponcode.entity;

import java.util.List;

/**
 * 卡批次列表返回实体
 */
public class CardBatchResult extends BaseBean {
	private List<CardBatchInfo> cardbatchInfo;

	public List<CardBatchInfo> getCardbatchInfo() {
		return cardbatchInfo;
	}

	public void setCardbatchInfo(List<CardBatchInfo> cardbatchInfo) {
		this.cardbatchInfo = cardbatchInfo;
	}

}
