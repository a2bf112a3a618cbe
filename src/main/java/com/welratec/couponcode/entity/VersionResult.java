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

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDownurl() {
		return downurl;
	}

	public void setDownurl(String downurl) {
		this.downurl = downurl;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
}
