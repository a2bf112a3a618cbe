/*
 * Binds the change password screen: it looks up four required views by id, casts each into the
 * matching target field and attaches a click listener to the confirm view; unbind clears the four
 * fields again. findRequiredView fails with the quoted description when a view is missing, so a
 * changed layout breaks binding at once instead of leaving a null field.
 */
package com.welratec.couponcode.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.old_password_txt = finder.castView(finder.findRequiredView(source, R.id.old_password, "field 'old_password_txt'"), R.id.old_password, "field 'old_password_txt'");
    target.new_password_txt = finder.castView(finder.findRequiredView(source, R.id.new_password, "field 'new_password_txt'"), R.id.new_password, "field 'new_password_txt'");
    target.confirm_new_password_txt = finder.castView(finder.findRequiredView(source, R.id.confirm_new_password, "field 'confirm_new_password_txt'"), R.id.confirm_new_password, "field 'confirm_new_password_txt'");
    View view;
    view = finder.findRequiredView(source, R.id.confirm_change, "field 'confirm_change' and method 'changePasswordClick'");
    target.confirm_change = finder.castView(view, R.id.confirm_change, "field 'confirm_change'");
    // The listener holds the target and forwards confirm clicks to changePasswordClick; unbind
    // does not detach it.
    view.setOnClickListener(new ChangePasswordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.old_password_txt = null;
    target.new_password_txt = null;
    target.confirm_new_password_txt = null;
    target.confirm_change = null;
  }
}
