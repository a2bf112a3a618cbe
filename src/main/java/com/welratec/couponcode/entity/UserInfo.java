/*
 * Login reply. LoginSubscriber saves it through UserInfoStore and passes its shop list both to the
 * activity and to AppContext. Unlike the other reply entities, it has a setter for every String
 * field. shopList has only a getter.
 */
package com.welratec.couponcode.entity;

import java.util.List;

/**
 * 用户信息，登录时一并返回其分店列表
 */
public class UserInfo extends BaseBean {
	private String userId;
	private String userName;
	private String supplierId;
	private String supplierName;
	private String avatarImage;
	private String shopId;
	private String shopName;
	private String roleName;
	private String area;
	private String userType;
	/**
	 * Gson builds the shopInfoList elements by reading this field's generic type. The list is null
	 * if the reply leaves it out, and LoginSubscriber passes it on as it is.
	 */
	private List<shopInfoList> shopList;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getAvatarImage() {
		return avatarImage;
	}

	public void setAvatarImage(String avatarImage) {
		this.avatarImage = avatarImage;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * Returns the list held in the field, not a copy, so any change made by a caller is seen by
	 * every holder of this object.
	 */
	public List<shopInfoList> getShopList() {
		return shopList;
	}
}
