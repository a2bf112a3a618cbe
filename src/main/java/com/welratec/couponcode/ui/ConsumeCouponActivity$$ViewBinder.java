/*
 * Binds five text views of the consume coupon screen into target fields and gives the cancel and
 * confirm views separate listeners that hold the target. Every lookup is required, so a missing id
 * fails binding with the quoted field or method description. unbind clears only the five fields;
 * the two buttons are never stored, and their listeners stay attached.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;

public class ConsumeCouponActivity$$ViewBinder<T extends ConsumeCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.cardName = finder.castView(finder.findRequiredView(source, R.id.card_name, "field 'cardName'"), R.id.card_name, "field 'cardName'");
    target.couponPrice = finder.castView(finder.findRequiredView(source, R.id.coupon_price, "field 'couponPrice'"), R.id.coupon_price, "field 'couponPrice'");
    target.couponpricetitle = finder.castView(finder.findRequiredView(source, R.id.coupon_price_title, "field 'couponpricetitle'"), R.id.coupon_price_title, "field 'couponpricetitle'");
    target.couponDate = finder.castView(finder.findRequiredView(source, R.id.coupon_date, "field 'couponDate'"), R.id.coupon_date, "field 'couponDate'");
    target.couponCodeTxt = finder.castView(finder.findRequiredView(source, R.id.coupon_code_txt, "field 'couponCodeTxt'"), R.id.coupon_code_txt, "field 'couponCodeTxt'");
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "method 'concumeClick'");
    view.setOnClickListener(new ConsumeCancelClickListener(this, target));
    // Each button has its own listener, so the order of wiring does not change which handler a tap
    // reaches.
    view = finder.findRequiredView(source, R.id.confirm, "method 'concumeClick'");
    view.setOnClickListener(new ConsumeConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.cardName = null;
    target.couponPrice = null;
    target.couponpricetitle = null;
    target.couponDate = null;
    target.couponCodeTxt = null;
  }
}
