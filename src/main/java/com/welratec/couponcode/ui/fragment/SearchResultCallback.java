/*
 * Handles a coupon search reply for CheckCouponFragment. Success opens ConsumeCouponActivity with
 * the result and the position given at construction; failure shows the message as a toast or in
 * the fragment's tip dialog. Both paths then hide the loading indicator.
 */
package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.R;
import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.SearchResult;
import com.welratec.couponcode.ui.ConsumeCouponActivity;
import com.welratec.couponcode.ui.update.ToastUtil;
import com.welratec.couponcode.ui.widget.ForgetPasswordDialog;

class SearchResultCallback extends SpiderSubscriber<SearchResult> {
    final CheckCouponFragment fragment;
    final int position;

    SearchResultCallback(CheckCouponFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String code, SearchResult result) {
        ConsumeCouponActivity.start(this.fragment.getActivity(), result, this.position);
        this.fragment.hideLoading();
    }

    @Override
    public void onFailure(String code, String msg) {
        // Only a code equal to the toast_error_code string gets a toast. code must not be null,
        // since equals is called on it.
        if (code.equals(this.fragment.getString(R.string.toast_error_code))) {
            ToastUtil.show(this.fragment.getActivity(), msg);
        } else {
            // Created once and kept on the fragment; later failures only replace its title and
            // text.
            if (this.fragment.tipDialog == null) {
                this.fragment.tipDialog = new ForgetPasswordDialog(this.fragment.getActivity());
            }

            this.fragment.tipDialog.setTitleText(this.fragment.getString(R.string.tip));
            this.fragment.tipDialog.setContentText(msg);
            this.fragment.tipDialog.show();
        }

        this.fragment.hideLoading();
    }
}
