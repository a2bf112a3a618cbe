/*
 * Binds the five views of one coupon record row to the fields of a CouponRecordAdapter.VH, and
 * clears those fields again on unbind.
 */
package com.welratec.couponcode.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;

public class CouponRecordAdapter$VH$$ViewBinder<T extends CouponRecordAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in the row view passed as source, and findRequiredView fails if the id is
   * absent; castView then converts the found view to the field's declared type, while record_type
   * stays a plain View because only its background is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_type, "field 'record_type'");
    target.record_type = view;
    view = finder.findRequiredView(source, R.id.coupon_code, "field 'coupon_code'");
    target.coupon_code = finder.castView(view, R.id.coupon_code, "field 'coupon_code'");
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'coupon_name'");
    target.coupon_name = finder.castView(view, R.id.coupon_name, "field 'coupon_name'");
    view = finder.findRequiredView(source, R.id.coupon_time, "field 'coupon_time'");
    target.coupon_time = finder.castView(view, R.id.coupon_time, "field 'coupon_time'");
    view = finder.findRequiredView(source, R.id.coupon_valid, "field 'coupon_valid'");
    target.coupon_valid = finder.castView(view, R.id.coupon_valid, "field 'coupon_valid'");
  }

  /**
   * Nulls every bound field so the holder keeps no references to the row's views once unbound.
   */
  @Override public void unbind(T target) {
    target.record_type = null;
    target.coupon_code = null;
    target.coupon_name = null;
    target.coupon_time = null;
    target.coupon_valid = null;
  }
}
