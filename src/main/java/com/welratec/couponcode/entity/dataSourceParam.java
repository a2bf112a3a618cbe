/*
 * Serializable holder for a single curVersion string, which its accessors store and return
 * unchanged.
 */
package com.welratec.couponcode.entity;

import java.io.Serializable;

public class dataSourceParam implements Serializable {
	private String curVersion;

	public String getCurVersion() {
		return curVersion;
	}

	public void setCurVersion(String curVersion) {
		this.curVersion = curVersion;
	}
}
