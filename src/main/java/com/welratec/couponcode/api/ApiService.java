package com.welratec.couponcode.api;

import com.welratec.couponcode.entity.BaseBean;
import com.welratec.couponcode.entity.CardBatchResult;
import com.welratec.couponcode.entity.CardCheckListResult;
import com.welratec.couponcode.entity.CardcheckAmount;
import com.welratec.couponcode.entity.SearchResult;
import com.welratec.couponcode.entity.UserInfo;
import com.welratec.couponcode.entity.VerifyCodeResult;
import com.welratec.couponcode.entity.VersionResult;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 券码服务与登录服务的接口。券码服务的参数由ParamHelper生成；登录服务的参数直接以表单字段提交。
 */
public interface ApiService {

    /** 登录，需要验证码时verifyCode为用户输入的验证码，否则为空 */
    @FormUrlEncoded
    @POST("login")
    Observable<UserInfo> login(@Field("userName") String userName, @Field("password") String password,
                               @Field("verifyCode") String verifyCode);

    /** 获取验证码图片 */
    @FormUrlEncoded
    @POST("verifyCode")
    Observable<VerifyCodeResult> getVerifyCode(@Field("userName") String userName);

    /** 修改密码 */
    @FormUrlEncoded
    @POST("changePassword")
    Observable<BaseBean> changePassword(@Field("userId") String userId, @Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword);

    /** 查询券码 */
    @FormUrlEncoded
    @POST("card/search")
    Observable<SearchResult> searchCard(@FieldMap Map<String, String> params);

    /** 核销券码 */
    @FormUrlEncoded
    @POST("card/consume")
    Observable<BaseBean> consumeCard(@FieldMap Map<String, String> params);

    /** 卡批次列表 */
    @FormUrlEncoded
    @POST("card/batchList")
    Observable<CardBatchResult> getBatchList(@FieldMap Map<String, String> params);

    /** 已核销卡列表（分页） */
    @FormUrlEncoded
    @POST("card/checkList")
    Observable<CardCheckListResult> getCardCheckList(@FieldMap Map<String, String> params);

    /** 已核销卡总金额 */
    @FormUrlEncoded
    @POST("card/checkAmount")
    Observable<CardcheckAmount> getCardCheckAmount(@FieldMap Map<String, String> params);

    /** 版本检查 */
    @FormUrlEncoded
    @POST("app/version")
    Observable<VersionResult> checkVersion(@FieldMap Map<String, String> params);
}
