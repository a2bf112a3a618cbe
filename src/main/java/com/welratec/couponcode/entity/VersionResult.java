/*
 * Version check reply. version, downurl and introduction are raw Strings from Gson, and nothing
 * here parses them.
 */
package com.welratec.couponcode.entity;

/**
 * 版本检查返回实体
 */
public class VersionResult extends BaseBean {
	private String version;
	private String downurl;
	private String introduction;

	public String getVersion() {
		return version;
	}

	public String getDownurl() {
		return downurl;
	}

	public String getIntroduction() {
		return introduction;
	}
}
