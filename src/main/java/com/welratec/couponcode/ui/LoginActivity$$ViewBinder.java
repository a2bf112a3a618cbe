/*
 * Binds ten views of the login screen into target fields. Four of them, the login button, the
 * clean password and password switch views and the verify code image, also get their own click
 * listeners holding the target. Each lookup is required, so a missing id stops binding with the
 * quoted description. unbind clears all ten fields but leaves the four listeners attached.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For a view that is both a field and a click source, one lookup feeds both the cast and
    // setOnClickListener, so both always refer to the same view.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'loginClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new LoginClickListener(this, target));
    target.login_userName = finder.castView(finder.findRequiredView(source, R.id.login_userName, "field 'login_userName'"), R.id.login_userName, "field 'login_userName'");
    target.login_password = finder.castView(finder.findRequiredView(source, R.id.login_password, "field 'login_password'"), R.id.login_password, "field 'login_password'");
    view = finder.findRequiredView(source, R.id.clean_password, "field 'clean_password' and method 'loginClick'");
    target.clean_password = finder.castView(view, R.id.clean_password, "field 'clean_password'");
    view.setOnClickListener(new CleanPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.password_switch, "field 'password_switch' and method 'loginClick'");
    target.password_switch = finder.castView(view, R.id.password_switch, "field 'password_switch'");
    view.setOnClickListener(new PasswordSwitchClickListener(this, target));
    // naviback_click is only stored here; BaseActivity.onClick treats its id as back, but this
    // binder attaches no listener to it.
    target.naviback_click = finder.castView(finder.findRequiredView(source, R.id.naviback_click, "field 'naviback_click'"), R.id.naviback_click, "field 'naviback_click'");
    target.rlVerifyCode = finder.castView(finder.findRequiredView(source, R.id.rl_verify_code, "field 'rlVerifyCode'"), R.id.rl_verify_code, "field 'rlVerifyCode'");
    target.tvLabel = finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
    // The verify code image has its own click listener, separate from the etVerifyCode input bound
    // below.
    view = finder.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'loginClick'");
    target.ivVerifyCode = finder.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'");
    view.setOnClickListener(new VerifyCodeClickListener(this, target));
    target.etVerifyCode = finder.castView(finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'"), R.id.et_verify_code, "field 'etVerifyCode'");
  }

  @Override public void unbind(T target) {
    target.login = null;
    target.login_userName = null;
    target.login_password = null;
    target.clean_password = null;
    target.password_switch = null;
    target.naviback_click = null;
    target.rlVerifyCode = null;
    target.tvLabel = null;
    target.ivVerifyCode = null;
    target.etVerifyCode = null;
  }
}
