/*
 * Binds UserFragment's twelve view fields to the inflated layout and wires its clickable rows.
 * bind looks up each id with findRequiredView, which fails with the quoted field description if
 * the id is absent. It then casts the view with castView and stores it on the target. Five views
 * also get a debounced listener, and four of these forward to userOnclick. unbind only nulls the
 * twelve fields and leaves the listeners on the views.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.storeName = finder.castView(finder.findRequiredView(source, R.id.store_name, "field 'storeName'"), R.id.store_name, "field 'storeName'");
        target.userIdentity = finder.castView(finder.findRequiredView(source, R.id.user_identity, "field 'userIdentity'"), R.id.user_identity, "field 'userIdentity'");
        target.account = finder.castView(finder.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'");
        target.changPassword = finder.castView(finder.findRequiredView(source, R.id.chang_password, "field 'changPassword'"), R.id.chang_password, "field 'changPassword'");
        // One local view is reused for each clickable row. It is looked up once, stored as the
        // field, and that same instance gets the listener, so field and listener always refer to
        // one view.
        View view = finder.findRequiredView(source, R.id.chang_password_re, "field 'changPasswordRe' and method 'userOnclick'");
        target.changPasswordRe = finder.castView(view, R.id.chang_password_re, "field 'changPasswordRe'");
        view.setOnClickListener(new ChangePasswordClickListener(this, target));
        target.userVersion = finder.castView(finder.findRequiredView(source, R.id.user_version, "field 'userVersion'"), R.id.user_version, "field 'userVersion'");
        view = finder.findRequiredView(source, R.id.help_explain_re, "field 'helpExplainRe' and method 'userOnclick'");
        target.helpExplainRe = finder.castView(view, R.id.help_explain_re, "field 'helpExplainRe'");
        view.setOnClickListener(new HelpExplainClickListener(this, target));
        view = finder.findRequiredView(source, R.id.exit_txt, "field 'exitTxt' and method 'userOnclick'");
        target.exitTxt = finder.castView(view, R.id.exit_txt, "field 'exitTxt'");
        view.setOnClickListener(new ExitClickListener(this, target));
        // user_bg_frame and user_bg are bound without listeners; user_bg is the view
        // AvatarPreDrawListener later resizes.
        target.user_bg_frame = finder.castView(finder.findRequiredView(source, R.id.user_bg_frame, "field 'user_bg_frame'"), R.id.user_bg_frame, "field 'user_bg_frame'");
        target.user_bg = finder.castView(finder.findRequiredView(source, R.id.user_bg, "field 'user_bg'"), R.id.user_bg, "field 'user_bg'");
        view = finder.findRequiredView(source, R.id.user_avatar, "field 'user_avatar' and method 'userOnclick'");
        target.user_avatar = finder.castView(view, R.id.user_avatar, "field 'user_avatar'");
        // The avatar's click goes through the debounced listener to userOnclick, where an avatar
        // click acts only when no one is logged in.
        view.setOnClickListener(new AvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.user_version_update, "field 'versionUpdate' and method 'userOnclick'");
        target.versionUpdate = finder.castView(view, R.id.user_version_update, "field 'versionUpdate'");
        view.setOnClickListener(new VersionUpdateClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulls the same fields in the same order as bind, so the fragment no longer references
        // the destroyed views.
        target.storeName = null;
        target.userIdentity = null;
        target.account = null;
        target.changPassword = null;
        target.changPasswordRe = null;
        target.userVersion = null;
        target.helpExplainRe = null;
        target.exitTxt = null;
        target.user_bg_frame = null;
        target.user_bg = null;
        target.user_avatar = null;
        target.versionUpdate = null;
    }
}
