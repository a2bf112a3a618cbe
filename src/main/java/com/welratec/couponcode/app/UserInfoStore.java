/*
 * Persists the signed-in user's profile, the current coupon code and a first-install flag in
 * SharedPreferences. Each profile field has its own string key in the "userInfo" file and is read
 * back fresh on every get, giving null when it was never written. saveUserInfo and getUserInfo
 * copy a whole UserInfo to and from those keys, and clearUserInfo builds on both. The coupon
 * methods are static and take a Context so AppContext can call them during onCreate, while the
 * install flag sits in a separate "appConfig" file.
 */
package com.welratec.couponcode.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.welratec.couponcode.entity.UserInfo;
import com.welratec.couponcode.ui.update.AmountFormatter;

public class UserInfoStore {

    private static final String APP_CONFIG_NAME = "AppConfig";
    /**
     * Preferences file shared by every profile field and the coupon code.
     */
    private static final String USER_INFO_NAME = "userInfo";

    private static final String KEY_USER_ID = "userId";//用户id
    private static final String KEY_USER_NAME = "userName";//用户昵称
    private static final String KEY_SUPPLIER_ID = "supplierId";//供应商Id
    private static final String KEY_SUPPLIER_NAME = "supplierName";//供应商名称
    private static final String KEY_AVATAR_IMAGE = "avatarImage";//头像URL
    private static final String KEY_SHOP_ID = "shopId";                         //商铺id
    private static final String KEY_ROLE_NAME  = "roleName";                //角色
    private static final String KEY_AREA = "area";                     //地区

    /**
     * Separate file from the profile keys; clearUserInfo never writes here, so the install flag
     * survives clearing the profile.
     */
    private static final String APP_CONFIG_PREFS   = "appConfig";
    private static final String KEY_INSTALL        = "install";

    private static final String KEY_SHOP_NAME               = "shopName";           //商铺名称
     private static final String KEY_SHOP_INFO                         = "shopinfo";

    /**
     * The key string is used exactly as written; changing its case would orphan user types already
     * saved under it.
     */
    private final static String KEY_USER_TYPE                       = "USERtYPE";
    private static final String KEY_COUPON = "coupon";                //优惠券码
    private static  volatile UserInfoStore instance;
    private Context context;

    /**
     * Locks on every call and creates the instance once; the Context passed on later calls is
     * ignored.
     */
    public static UserInfoStore getInstance(Context context) {
        synchronized (UserInfoStore.class) {
            if (instance == null) {
                instance = new UserInfoStore(context);
            }
        }
        return instance;
    }


    public UserInfoStore(Context context) {
        // Only the application context is kept, so the instance never holds on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    /**
     *  保存用户信息
     */
    public void saveUserInfo(UserInfo user){
        // A null user writes nothing. Each setter commits on its own, so this makes ten
        // synchronous writes, and a field that is null in user removes its key, so its getter
        // returns null again.
        if (user != null) {
            setShopName(user.getShopName());
            setUserId(user.getUserId());
            setUserName(user.getUserName());
            setSupplierId(user.getSupplierId());
            setSupplierName(user.getSupplierName());
            setAvatarImage(user.getAvatarImage());
            setShopId(user.getShopId());
            setRoleName(user.getRoleName());
            setArea(user.getArea());
            setUserType(user.getUserType());
        }
    }
    /**
     * 获取用户信息
     * @return 用户信息UserInfo实体类
     */
    public UserInfo getUserInfo(){
        // Builds a new UserInfo from the stored values on every call; edits to the returned object
        // are not persisted until it is passed to saveUserInfo.
        UserInfo user = new UserInfo();
        user.setShopName(getShopName());
        user.setUserId(getUserId());
        user.setUserName(getUserName());
        user.setSupplierId(getSupplierId());
        user.setSupplierName(getSupplierName());
        user.setAvatarImage(getAvatarImage());
        user.setShopId(getShopId());
        user.setRoleName(getRoleName());
        user.setArea(getArea());
        user.setUserType(getUserType());
        return user;
    }

    /**
     * 设置UserId
     * @param userId 用户id
     */
    public void setUserId(String userId){
        // Mode 0 is Context.MODE_PRIVATE. commit writes to disk synchronously on the calling
        // thread and its boolean result is ignored; every setter in this class follows the same
        // pattern.
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_USER_ID, userId).commit();
    }
    /**
     * 获取userId
     * @return 用户id
     */
    public String getUserId(){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        // Null for a user who never saved a profile; after clearUserInfo it is the empty string
        // instead.
        return preferences.getString(KEY_USER_ID, null);
    }

    /**
     * 设置优惠券码
     * @param coupon 优惠券码
     */
    public static void saveCoupon(Context context, String coupon){
        // Writes to the same file as the profile, so the coupon code sits beside the user fields
        // under its own key.
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_COUPON, coupon).commit();
    }


    /**
     * 获取优惠券码
     * @return 优惠券码
     */
    public static String getCoupon(Context context){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        // Returns null when no coupon is stored; once AppContext has cleared it, the empty string.
        return preferences.getString(KEY_COUPON, null);
    }

    /**
     * 设置用户User
     * @param userName 用户名称
     */
    public void setUserName(String userName){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_USER_NAME, userName).commit();
    }
    /**
     * 获取用户昵称
     * @return 用户名称
     */
    public String getUserName(){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        return preferences.getString(KEY_USER_NAME, null);
    }

    /**
     * 设置SupplierId 用户供应商ID
     * @param SupplierId 供应商id
     */
    public void setSupplierId(String SupplierId){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_SUPPLIER_ID, SupplierId).commit();
    }
    /**
     * 获取SupplierId 用户供应商ID
     * @return 供应商id
     */
    public String getSupplierId(){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        return preferences.getString(KEY_SUPPLIER_ID, null);
    }


    /**
     * 设置SupplierName 用户供应商名称
     * @param SupplierName 供应商名称
     */
    public void setSupplierName(String SupplierName){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_SUPPLIER_NAME, SupplierName).commit();
    }
    /**
     * 获取SupplierName 用户供应商名称
     * @return 供应商name
     */
    public String getSupplierName(){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        return preferences.getString(KEY_SUPPLIER_NAME, null);
    }

    /**
     * 设置UserType用户类型
     * @param userType 用户类型
     */
    public void setUserType(String userType){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_USER_TYPE, userType).commit();
    }
    /**
     * 获取userType用户类型
     * @return 用户类型
     */
    public String getUserType(){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        return preferences.getString(KEY_USER_TYPE, null);
    }

    /**
     * 设置图片
     * @param avatarImage 用户头像URL
     */
    public void setAvatarImage(String avatarImage){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_AVATAR_IMAGE, avatarImage).commit();
    }
    /**
     * 获取用户头像
     * @return 用户头像URL
     */
    public String getAvatarImage(){
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        return preferences.getString(KEY_AVATAR_IMAGE, null);
    }

    public void setShopId(String shopId) {
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_SHOP_ID, shopId).commit();
    }

    public String getShopId() {
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        return preferences.getString(KEY_SHOP_ID, null);
    }

    public void setRoleName(String roleName) {
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_ROLE_NAME, roleName).commit();
    }

    public String getRoleName() {
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        return preferences.getString(KEY_ROLE_NAME, null);
    }


    public void setShopName(String shopName) {
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_SHOP_NAME, shopName).commit();
    }

    public String getShopName() {
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        return preferences.getString(KEY_SHOP_NAME, null);
    }

    public void setArea(String area) {
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        preferences.edit().putString(KEY_AREA, area).commit();
    }

    /**
     * Returns the value setArea saved under the "area" key, or null when none was saved.
     */
    public String getArea() {
        SharedPreferences preferences = context.getSharedPreferences(USER_INFO_NAME,0);
        String area = null;
        if (KEY_AREA == null ||"null".equals(KEY_AREA)) {
            area = preferences.getString("", null);
        } else {
            area = preferences.getString(KEY_AREA, null);
        }
        return area;
    }
    /**
     * 清空用户信息
     */
    public void clearUserInfo(){
        // Loads the current profile first so that shop name, area and user type are written back
        // unchanged; only the seven fields set below are blanked, and as empty strings their keys
        // stay present rather than being removed.
        UserInfo user = getUserInfo();
        user.setUserId("");
        user.setUserName("");
        user.setSupplierId("");
        user.setSupplierName("");
        user.setAvatarImage("");
        user.setShopId("");
        user.setRoleName("");
        saveUserInfo(user);
    }

    /**
     * 判断当前是否登录状态
     */
    public boolean isLoggedIn(){
        // Login state depends only on the stored user id, which clearUserInfo sets to the empty
        // string.
        return AmountFormatter.isEmpty(getUserId()) ? false : true;
    }
    /**
     * 判断当前是否第一次安装
     */
    public boolean isFirstInstall(){
        SharedPreferences preferences = context.getSharedPreferences(APP_CONFIG_PREFS,0);
        // Defaults to true, so a fresh install or cleared app data reports a first install until
        // markInstalled stores false.
        return preferences.getBoolean(KEY_INSTALL, true);
    }
    /**
     * 标记用户不是第一次安装
     */
    public void markInstalled(){
        SharedPreferences preferences = context.getSharedPreferences(APP_CONFIG_PREFS,0);
        // Once false is committed, isFirstInstall keeps returning false until the app's data is
        // cleared.
        preferences.edit().putBoolean(KEY_INSTALL, false).commit();
    }
}
