/*
 * Collects the credentials and posts the user name, the MD5 of the password and the typed verify
 * code to the passport service; LoginSubscriber handles the reply. When the reply code is
 * NEED_VERIFY_CODE, LoginSubscriber shows rlVerifyCode and calls loadVerifyCode, which clears the
 * typed code and requests a new image for the current user name. onCreate reads the static reLogin
 * flag to hide the back arrow, and LoginSubscriber clears the flag after a successful login.
 */
package com.welratec.couponcode.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;
import com.welratec.couponcode.ui.update.Md5Util;
import com.welratec.couponcode.ui.update.ToastUtil;
import com.welratec.couponcode.ui.widget.ClearEditText;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录页：登录失败后服务器要求验证码时显示验证码一栏
 */
public class LoginActivity extends BaseActivity {

    /**
     * 服务器要求输入验证码的结果码
     */
    static final String NEED_VERIFY_CODE = "1002";

    /**
     * 修改密码后强制重新登录时为true，此时不能返回
     */
    public static boolean reLogin;

    /**
     * Bound by ButterKnife in onCreate. They are package-visible so that LoginSubscriber can reach
     * rlVerifyCode.
     */
    Button login;
    ClearEditText login_userName;
    EditText login_password;
    TextView clean_password;
    TextView password_switch;
    ImageView naviback_click;
    RelativeLayout rlVerifyCode;
    TextView tvLabel;
    ImageView ivVerifyCode;
    EditText etVerifyCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The back arrow goes to the onClick inherited from BaseActivity, not to loginClick.
        naviback_click.setOnClickListener(this);
        // reLogin is read only here, so it must be set before this activity is created for the
        // back arrow to be hidden.
        naviback_click.setVisibility(reLogin ? View.GONE : View.VISIBLE);
    }

    void loginClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.clean_password:
                login_password.setText("");
                break;
            case R.id.password_switch:
                // The selected state is the visibility flag: selected shows the password as plain
                // text, unselected masks it.
                password_switch.setSelected(!password_switch.isSelected());
                login_password.setTransformationMethod(password_switch.isSelected()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the password after the transformation
                // changes.
                login_password.setSelection(login_password.length());
                break;
            case R.id.iv_verify_code:
                // Tapping the image fetches a new one; the code typed for the old image is
                // cleared.
                loadVerifyCode();
                break;
        }
    }

    /**
     * 用户名或密码为空时只提示，不发请求
     */
    private void login() {
        // Only the user name is trimmed; spaces in the password are kept and hashed.
        String userName = login_userName.getText().toString().trim();
        String password = login_password.getText().toString();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtil.show(this, getString(R.string.login_empty));
            return;
        }
        hideSoftKeyboard();
        showLoading(null, false);
        // The verify code is always sent, and it is an empty string unless the user typed one.
        addSubscription(passportService.login(userName, Md5Util.getStringMd5(password), etVerifyCode.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LoginSubscriber(this)));
    }

    final void loadVerifyCode() {
        // The old entry belonged to the previous image, so it is cleared before the new image is
        // requested.
        etVerifyCode.setText("");
        // The image is requested for the user name as currently typed, trimmed the same way as in
        // login. No loading view is shown for this request.
        addSubscription(passportService.getVerifyCode(login_userName.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new VerifyCodeSubscriber(this)));
    }
}
