/*
 * Lists five load states: success, error, empty, no more data and loading.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

/**
 * 状态
 */
public enum RefreshResult implements Serializable{
	SUCCESS,
	ERROR,
	EMPTY,
	NO_MORE,
	LOADING
}
