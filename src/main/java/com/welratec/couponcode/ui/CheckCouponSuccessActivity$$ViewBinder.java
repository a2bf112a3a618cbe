/*
 * Stores the coupon_code_suc view in its target field and gives each of three buttons its own
 * listener holding the target. The buttons are not kept as fields, so unbind clears only the code
 * view and leaves the three listeners attached. Every lookup is required and fails with its quoted
 * description if the id is missing.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;

public class CheckCouponSuccessActivity$$ViewBinder<T extends CheckCouponSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.coupon_code_suc = finder.castView(finder.findRequiredView(source, R.id.coupon_code_suc, "field 'coupon_code_suc'"), R.id.coupon_code_suc, "field 'coupon_code_suc'");
    View view;
    view = finder.findRequiredView(source, R.id.continue_check, "method 'checkSucClick'");
    view.setOnClickListener(new ContinueCheckClickListener(this, target));
    view = finder.findRequiredView(source, R.id.look_record, "method 'checkSucClick'");
    view.setOnClickListener(new LookRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_returnmain, "method 'checkSucClick'");
    view.setOnClickListener(new ReturnMainClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.coupon_code_suc = null;
  }
}
