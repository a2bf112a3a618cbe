/*
 * Base for the response handlers. RxJava delivers either a parsed BaseBean through onNext or an
 * exception through onError, and this class folds both into the two abstract callbacks, so
 * subclasses never handle a Throwable.
 */
package com.welratec.couponcode.api;

import com.welratec.couponcode.R;
import com.welratec.couponcode.app.AppContext;
import com.welratec.couponcode.entity.BaseBean;

import rx.Subscriber;

/**
 * 接口返回的订阅者：结果码为SUCCESS_CODE时调用onSuccess，其余结果码调用onFailure；
 * 网络错误以R.string.toast_error_code和R.string.system_busy调用onFailure。
 */
public abstract class SpiderSubscriber<T extends BaseBean> extends Subscriber<T> {

    public static final String SUCCESS_CODE = "0000";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppContext context = AppContext.getInstance();
        // Any exception, including a failed parse, is reported with a fixed code and message taken
        // from resources. The exception's own details are not passed on.
        onFailure(context.getString(R.string.toast_error_code), context.getString(R.string.system_busy));
    }

    @Override
    public void onNext(T result) {
        // The comparison starts from the constant, so a reply with no code goes to onFailure
        // instead of throwing.
        if (SUCCESS_CODE.equals(result.getCode())) {
            onSuccess(result.getCode(), result);
        } else {
            onFailure(result.getCode(), result.getMsg());
        }
    }

    public abstract void onSuccess(String code, T result);

    public abstract void onFailure(String code, String msg);
}
