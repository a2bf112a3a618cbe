/*
 * Binds the bottom tab layout and bottom bar into the target's tabLayout and bottomBar fields
 * through required lookups, with no click handlers; unbind sets both fields back to null.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.bottomTabLayout, "field 'tabLayout'"), R.id.bottomTabLayout, "field 'tabLayout'");
    target.bottomBar = finder.castView(finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'"), R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.bottomBar = null;
  }
}
