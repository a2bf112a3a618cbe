/*
 * Connects CheckCouponFragment's view fields to views looked up by id in the given source, and
 * clears them again on unbind. bind must run before the fragment reads any of these fields. Each
 * lookup is required, so a layout missing one of the ids makes bind fail instead of leaving a
 * field null. The scan image also gets a click listener that forwards to CheckCoupon.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.couponcode.R;

public class CheckCouponFragment$$ViewBinder<T extends CheckCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_edit, "field 'coupon_edit'");
    target.coupon_edit = finder.castView(view, R.id.coupon_edit, "field 'coupon_edit'");
    view = finder.findRequiredView(source, R.id.check_coupon, "field 'check_coupon'");
    target.check_coupon = finder.castView(view, R.id.check_coupon, "field 'check_coupon'");
    view = finder.findRequiredView(source, R.id.check_bg_frame, "field 'check_bg_frame'");
    target.check_bg_frame = finder.castView(view, R.id.check_bg_frame, "field 'check_bg_frame'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.check_bg_ll, "field 'check_bg_ll'");
    target.check_bg_ll = finder.castView(view, R.id.check_bg_ll, "field 'check_bg_ll'");
    // The description names both the field and the click method, so a failed lookup of iv_scan
    // reports both of its uses.
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'CheckCoupon'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    // The debouncing listener filters out rapid repeated clicks, so quick double taps do not call
    // CheckCoupon twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.CheckCoupon(clicked);
      }
    });
  }

  /**
   * Nulls exactly the six fields set in bind. The click listener stays attached to the view
   * itself.
   */
  @Override
  public void unbind(T target) {
    target.coupon_edit = null;
    target.check_coupon = null;
    target.check_bg_frame = null;
    target.store_name = null;
    target.check_bg_ll = null;
    target.ivScan = null;
  }
}
