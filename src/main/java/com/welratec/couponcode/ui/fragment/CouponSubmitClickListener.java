/*
 * Guards coupon submission. A click first needs a non-empty shop list on the fragment, then a
 * coupon code that AmountFormatter accepts, and only then calls submitCoupon; each failed check
 * shows a toast instead.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.couponcode.R;
import com.welratec.couponcode.ui.update.AmountFormatter;
import com.welratec.couponcode.ui.update.ToastUtil;

class CouponSubmitClickListener implements View.OnClickListener {
    final CheckCouponFragment fragment;

    CouponSubmitClickListener(CheckCouponFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        //判断分店列表对象是否为空
        if(fragment.shopList==null||fragment.shopList.size()==0){
            //提示店员分店信息
            ToastUtil.show(fragment.getActivity(), "分店为空，请选择分店");
        }else {
            //验证券码的正确性
            if (AmountFormatter.isCouponCodeValid(fragment.coupon_edit.getText().toString())) {
                // Reached only with at least one shop and a well-formed code, so submitCoupon can
                // rely on both.
                fragment.submitCoupon();
            } else {
                ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.format_error));
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
