/*
 * Shows a coupon found by a search and, on confirm, redeems it at the chosen shop. start packs the
 * SearchResult and the shop's position into the intent, and onCreate reads them back to fill the
 * text views. concumeClick sends cancel to finish and confirm to consume. consume builds the
 * request from the stored user and the shop at that position, and hands the answer to
 * ConsumeResultSubscriber.
 */
package com.welratec.couponcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;
import com.welratec.couponcode.api.ParamHelper;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.entity.CardSearchParam;
import com.welratec.couponcode.entity.SearchResult;
import com.welratec.couponcode.entity.shopInfoList;
import com.welratec.couponcode.ui.fragment.CouponRecordFragment;
import com.welratec.couponcode.ui.update.AmountFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 核销确认：显示查到的券，确认后在所选分店核销
 */
public class ConsumeCouponActivity extends BaseActivity {

    /**
     * Keys that start writes and onCreate reads back; renaming only one side loses the extras.
     */
    private static final String EXTRA_RESULT = "result";
    private static final String EXTRA_POSITION = "position";

    TextView cardName;
    TextView couponPrice;
    TextView couponpricetitle;
    TextView couponDate;
    TextView couponCodeTxt;
    /**
     * The coupon being confirmed; consume and ConsumeResultSubscriber both read its card number.
     */
    SearchResult result;
    /**
     * 所选分店在分店列表中的位置
     */
    private int position;

    public static void start(Activity activity, SearchResult result, int position) {
        Intent intent = new Intent(activity, ConsumeCouponActivity.class);
        intent.putExtra(EXTRA_RESULT, result);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_coupon);
        ButterKnife.bind(this);
        setNaviBack(R.drawable.back_arrow, getString(R.string.consume_title), "", false);
        result = (SearchResult) getIntent().getSerializableExtra(EXTRA_RESULT);
        // A missing position falls back to 0, which picks the first shop in the list.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        cardName.setText(result.getCardName());
        // 自有券码没有面值
        if (CouponRecordFragment.SELF_MA_SOURCE.equals(result.getSource())) {
            couponPrice.setText("【/】");
        } else {
            couponPrice.setText(AmountFormatter.formatAmount(result.getPrice()));
        }
        couponDate.setText(result.getValidDate());
        couponCodeTxt.setText(result.getCardNumber());
    }

    /**
     * One handler serves both the cancel and the confirm buttons; any other id does nothing.
     */
    void concumeClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                consume();
                break;
        }
    }

    private void consume() {
        UserInfoStore store = UserInfoStore.getInstance(this);
        CardSearchParam param = new CardSearchParam();
        param.setUserId(store.getUserId());
        param.setCardNumber(result.getCardNumber());
        // The shop list must still have an entry at this position, or get throws before any
        // request is sent.
        shopInfoList shop = getShopList().get(position);
        param.setShopId(shop.getShopId());
        param.setProvince(shop.getProvince());
        param.setCity(shop.getCity());
        param.setSupplierId(store.getSupplierId());
        param.setSupplierName(store.getSupplierName());
        param.setArea(store.getArea());
        // The dialog can't be dismissed by the user; it stays until ConsumeResultSubscriber hides
        // it on success or on failure.
        showLoading(null, false);
        // The request runs on the io scheduler, and its answer comes back on the main thread,
        // where the subscriber touches views and starts activities.
        addSubscription(apiService.consumeCard(ParamHelper.buildCardSearchParams(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ConsumeResultSubscriber(this)));
    }
}
