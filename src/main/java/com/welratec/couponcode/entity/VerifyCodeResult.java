/*
 * Carries only the image String; code and msg come from BaseBean.
 */
package com.welratec.couponcode.entity;

/**
 * 验证码图片（Base64编码的PNG）
 */
public class VerifyCodeResult extends BaseBean {
	private String image;

	public String getImage() {
		return image;
	}
}
