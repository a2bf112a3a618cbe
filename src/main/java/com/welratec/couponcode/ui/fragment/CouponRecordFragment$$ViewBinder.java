/*
 * Connects the fragment's layout to its widget fields. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on target. For the start date, end date,
 * query and reload views it also attaches a click listener built from this binder and the target.
 * unbind sets the same twelve fields back to null.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;

public class CouponRecordFragment$$ViewBinder<T extends CouponRecordFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView fails when the id is absent from source, so every one of these
   * views must exist in the inflated layout. The quoted descriptions only name the field or method
   * in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_record, "field 'recycler_record'");
    target.recycler_record = finder.castView(view, R.id.recycler_record, "field 'recycler_record'");
    view = finder.findRequiredView(source, R.id.reload_layout, "field 'reload_layout'");
    target.reload_layout = finder.castView(view, R.id.reload_layout, "field 'reload_layout'");
    view = finder.findRequiredView(source, R.id.error_img, "field 'error_img'");
    target.error_img = finder.castView(view, R.id.error_img, "field 'error_img'");
    view = finder.findRequiredView(source, R.id.error_txt, "field 'error_txt'");
    target.error_txt = finder.castView(view, R.id.error_txt, "field 'error_txt'");
    // The listener is set on the same view object that was just cast into the field, so the field
    // and the click target are one widget.
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'startTimeClick'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view.setOnClickListener(new StartTimeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'endTimeClick'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view.setOnClickListener(new EndTimeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.query, "field 'query' and method 'queryClick'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    view.setOnClickListener(new QueryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'queryClick'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(new ReloadClickListener(this,target));
    view = finder.findRequiredView(source, R.id.dropDown, "field 'dropDown'");
    target.dropDown = finder.castView(view, R.id.dropDown, "field 'dropDown'");
    view = finder.findRequiredView(source, R.id.dropDown_shop, "field 'dropDownshop'");
    target.dropDownshop = finder.castView(view, R.id.dropDown_shop, "field 'dropDownshop'");
    view = finder.findRequiredView(source, R.id.ddv_sel_type, "field 'ddvSelType'");
    target.ddvSelType = finder.castView(view, R.id.ddv_sel_type, "field 'ddvSelType'");
    view = finder.findRequiredView(source, R.id.dropDown_shop_text, "field 'dropDownText'");
    target.dropDownText = finder.castView(view, R.id.dropDown_shop_text, "field 'dropDownText'");
  }

  /**
   * Only the field references are cleared here; nothing in this method removes the click listeners
   * attached in bind.
   */
  @Override public void unbind(T target) {
    target.recycler_record = null;
    target.reload_layout = null;
    target.error_img = null;
    target.error_txt = null;
    target.startTime = null;
    target.endTime = null;
    target.query = null;
    target.reload = null;
    target.dropDown = null;
    target.dropDownshop = null;
    target.ddvSelType = null;
    target.dropDownText = null;
  }
}
