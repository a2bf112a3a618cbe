/*
 * Collects the old and new passwords, checks them on the device, and posts the change to the
 * passport service. ChangePasswordSubscriber handles the reply: it hides the loading view and, on
 * success, ends the screen with RESULT_OK. start opens this screen for a result under
 * REQUEST_CHANGE_PASSWORD, so the caller must match that code in onActivityResult.
 */
package com.welratec.couponcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.ui.update.Md5Util;
import com.welratec.couponcode.ui.update.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码：成功后以RESULT_OK结束，调用方让用户重新登录
 */
public class ChangePasswordActivity extends BaseActivity {

    /**
     * The caller sees this request code in onActivityResult, so it must differ from any other
     * request code that caller uses.
     */
    public static final int REQUEST_CHANGE_PASSWORD = 168;

    /**
     * Filled by ButterKnife.bind in onCreate; they are null until that call.
     */
    EditText old_password_txt;
    EditText new_password_txt;
    EditText confirm_new_password_txt;
    Button confirm_change;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChangePasswordActivity.class), REQUEST_CHANGE_PASSWORD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setNaviBack(R.drawable.back_arrow, getString(R.string.change_password), "", false);
    }

    /**
     * 有空项或两次新密码不一致时只提示，不发请求
     */
    void changePasswordClick(View view) {
        String oldPassword = old_password_txt.getText().toString();
        String newPassword = new_password_txt.getText().toString();
        // All three fields must be non-empty; otherwise a toast is shown and no request is sent.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)
                || TextUtils.isEmpty(confirm_new_password_txt.getText().toString())) {
            ToastUtil.show(this, getString(R.string.password_empty));
        } else if (!newPassword.equals(confirm_new_password_txt.getText().toString())) {
            ToastUtil.show(this, getString(R.string.password_mismatch));
        } else {
            // The loading view is shown before subscribing, and both paths of
            // ChangePasswordSubscriber hide it again.
            showLoading(null, false);
            // Both passwords are sent as MD5 hashes, the same way LoginActivity sends the login
            // password.
            addSubscription(passportService.changePassword(UserInfoStore.getInstance(this).getUserId(),
                    Md5Util.getStringMd5(oldPassword), Md5Util.getStringMd5(newPassword))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ChangePasswordSubscriber(this)));
        }
    }
}
