/*
 * Shows the redeemed card number passed in by start and sends the user back to MainActivity. Each
 * button first finishes the activities above MainActivity in ActivityStack. The continue and
 * record buttons then start MainActivity with a tab constant, while the return button does nothing
 * beyond that cleanup.
 */
package com.welratec.couponcode.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.util.ActivityStack;

/**
 * 核销成功：继续核销、查看核销记录或返回主页
 */
public class CheckCouponSuccessActivity extends BaseActivity {

    /**
     * The key under which start and onCreate pass the card number. Both sides must use the same
     * key.
     */
    private static final String EXTRA_CODE = "code";

    TextView coupon_code_suc;

    public static void start(Context context, String code) {
        Intent intent = new Intent(context, CheckCouponSuccessActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_success);
        ButterKnife.bind(this);
        setNaviBack(0, getString(R.string.consume_success), "", false);
        // A missing extra gives null, which TextView shows as empty text.
        coupon_code_suc.setText(getIntent().getStringExtra(EXTRA_CODE));
    }

    /**
     * 三个按钮都回到主页：继续核销清空券码并显示核销页，查看记录显示记录页
     */
    void checkSucClick(View view) {
        // This runs before the switch, so the cleanup happens for every button, including ids that
        // no case handles.
        ActivityStack.getInstance().finishActivitiesAbove(MainActivity.class);
        switch (view.getId()) {
            case R.id.continue_check:
                // Stores an empty coupon through UserInfoStore before the check tab opens. The
                // other buttons leave the stored coupon unchanged.
                UserInfoStore.saveCoupon(this, "");
                MainActivity.start(this, MainActivity.TAB_CHECK);
                break;
            case R.id.look_record:
                MainActivity.start(this, MainActivity.TAB_RECORD);
                break;
            case R.id.btn_returnmain:
                break;
        }
    }
}
