/*
 * Lets the user type or scan a coupon code and submit it as a card search for the selected shop.
 * onCreateView binds the views and reads the caller class and user type. setupViews then shows
 * either one shop label or a shop dropdown, and attaches the listeners. shopList, set through
 * setShopList, is shared by the display, submit and scan paths. When it is empty, submit falls
 * back to the stored shop and supplier details and scan does nothing. The typed code is saved
 * through UserInfoStore on stop and on submit, and restored on resume.
 */
package com.welratec.couponcode.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.couponcode.R;
import com.welratec.couponcode.api.ParamHelper;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.entity.CardSearchParam;
import com.welratec.couponcode.entity.shopInfoList;
import com.welratec.couponcode.ui.MainActivity;
import com.welratec.couponcode.ui.widget.CouponCardEditText;
import com.welratec.couponcode.ui.widget.DropDownView;
import com.welratec.couponcode.ui.widget.ForgetPasswordDialog;
import com.welratec.couponcode.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 口令码查询页
 */
public class CheckCouponFragment extends BaseFragment implements MainActivity.ShopListCallback {

    /**
     * The generated view binder fills these fields during ButterKnife.bind in onCreateView and
     * nulls them in onDestroy.
     */
    @Bind(R.id.coupon_edit)
    CouponCardEditText coupon_edit;
    @Bind(R.id.check_coupon)
    Button check_coupon;
    @Bind(R.id.check_bg_frame)
    FrameLayout check_bg_frame;
    @Bind(R.id.store_name)
    DropDownView store_name;
    @Bind(R.id.check_bg_ll)
    LinearLayout check_bg_ll;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    //获得的商家列表
    List<shopInfoList> shopList;
    /**
     * Looked up with plain findViewById rather than bound. It is shown instead of the dropdown on
     * the single-shop path.
     */
    private TextView shopNameView;

    /**
     * Comes from the stored user info. When it is null, setupViews skips all view setup and
     * attaches no listeners.
     */
    private String userType;

    /**
     * 调用方的类名
     */
    private String className;
    private String pendingText;
    ForgetPasswordDialog tipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_coupon, null);
        ButterKnife.bind(this, rootView);
        shopNameView = (TextView) rootView.findViewById(R.id.shopname);
        // The dropdown receives the frame before setupViews fills the dropdown's content.
        store_name.setView(check_bg_frame);
        // Must run before setupViews, which branches on the userType set here.
        loadArguments();
        setupViews();
        return rootView;
    }

    private void loadArguments() {
        Intent mIntent = getActivity().getIntent();
        // A classname argument takes priority. Otherwise the hosting activity's component class
        // name is used.
        className = getArguments() != null
                ? getArguments().getString("classname")
                : null;
        if (className == null)
            className = mIntent.getComponent().getClassName();
        userType = UserInfoStore.getInstance(getActivity()).getUserInfo().getUserType();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (className != null) {
            coupon_edit.setText("");
        }
        // Puts the code saved by onStop or submitCoupon back into the field on every resume.
        coupon_edit.setText(UserInfoStore.getCoupon(getActivity()));

    }

    @Override
    public void onStop() {
        super.onStop();
        UserInfoStore.saveCoupon(getActivity(), coupon_edit.getText().toString());
        // Later resumes see a null className until a new view creation runs loadArguments again.
        className = null;
    }

    private void setupViews() {
        if (userType != null) {
            // A user type longer than four characters gets the fixed shop label; a shorter one
            // gets the dropdown. For example, a five-character type shows the label.
            if (userType.length() > 4) {
                showSingleShop();
            } else {
                showShopDropDown();
            }
            // Submit starts disabled. Each listener added below receives this fragment.
            check_coupon.setEnabled(false);
            ViewTreeObserver vto = check_bg_frame.getViewTreeObserver();
            vto.addOnPreDrawListener(new CheckBgPreDrawListener(this));

            check_bg_ll.setOnClickListener(new CheckCouponSearchClickListener(this));
            coupon_edit.addTextChangedListener(new CouponTextWatcher(this));
            check_coupon.setOnClickListener(new CouponSubmitClickListener(this));

            coupon_edit.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Looks up the platform dimension named status_bar_height and returns its size in pixels.
     */
    int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    private void showSingleShop() {
        store_name.setVisibility(View.GONE);
        shopNameView.setVisibility(View.VISIBLE);

        // With a non-empty list the first shop's name is shown; otherwise the stored supplier name
        // is shown.
        if (shopList != null && shopList.size() > 0) {
            shopNameView.setText(shopList.get(0).getShopName());
        } else {
            shopNameView.setText(UserInfoStore.getInstance(getActivity()).getSupplierName());
        }
    }

    private void showShopDropDown() {
        store_name.setVisibility(View.VISIBLE);
        shopNameView.setVisibility(View.GONE);

        store_name.inflateContent(R.layout.dropdown_tab_items, false, true);
        List<String> shopnames = new ArrayList<>();
        List<String> shopids = new ArrayList<>();

        // Each shop adds one entry to each list, so dropdown index i matches shopList index i.
        // submitCoupon and CheckCoupon rely on this when they index shopList.
        if (shopList != null && shopList.size() > 0) {
            for (int i = 0; i < shopList.size(); i++) {
                shopnames.add(shopList.get(i).getShopName());
                shopids.add(shopList.get(i).getShopName());
            }
            if (shopids.size() > 0) {
                store_name.setData(shopnames, shopids, true);
            }
        } else {
            //没有商家时添加默认数据
            shopnames.add(getString(R.string.not_shop_title));
            // With no shops the dropdown holds a single placeholder entry. setData gets false here
            // and true in the populated case.
            shopids.add(getString(R.string.not_shop_title));
            store_name.setData(shopnames, shopids, false);
        }
    }

    /**
     * 提交口令码进行搜索
     */
    final void submitCoupon(){
            final CardSearchParam searchParam = new CardSearchParam();
        searchParam.setUserId(UserInfoStore.getInstance(getActivity()).getUserId());
        UserInfoStore.saveCoupon(getActivity(),coupon_edit.getText().toString().trim());
        // The code is saved trimmed but sent with every space removed. For example, " 1234 5678 "
        // is saved as "1234 5678" and sent as "12345678".
        searchParam.setCardNumber(coupon_edit.getText().toString().trim().replaceAll(" ", ""));
        // The selected dropdown index is used directly as a shopList index, so it must stay below
        // the list's size.
        final int shopIndex = store_name.getSelectedIndex();
        if (shopList != null && shopList.size() > 0) {
            searchParam.setShopId(shopList.get(shopIndex).getShopId());
            searchParam.setProvince(shopList.get(shopIndex).getProvince());
            searchParam.setCity(shopList.get(shopIndex).getCity());
        } else {
            // Without a shop list the stored shop id is used, and province and city are sent
            // empty.
            searchParam.setShopId(UserInfoStore.getInstance(getActivity()).getShopId());
            searchParam.setProvince("");
            searchParam.setCity("");
        }

        searchParam.setSupplierId(UserInfoStore.getInstance(getActivity()).getSupplierId());
        searchParam.setSupplierName(UserInfoStore.getInstance(getActivity()).getSupplierName());
        searchParam.setArea(UserInfoStore.getInstance(getActivity()).getArea());

        // The loading indicator shows before the request. The search runs on the io scheduler, and
        // its result reaches SearchResultCallback on the main thread along with the selected
        // index.
        showLoading(null, true);
        addSubscription(ObservableHelper.searchCard(ParamHelper.buildCardSearchParams(searchParam))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new SearchResultCallback(this,shopIndex)));
    }

    @OnClick(R.id.iv_scan)
    public void CheckCoupon(View view) {
        // Only the scan image is handled.
        switch (view.getId()) {
            //扫描二维码跳转到扫描页面
            case R.id.iv_scan:
                //启动二维码扫描
                if (shopList != null && shopList.size() > 0) {
                    int shopIndex = store_name.getSelectedIndex();
                    // Passes the selected shop's id, province and city to the scan screen, plus
                    // its index as a string.
                    CaptureActivity.start(getActivity(), shopList.get(shopIndex).getShopId(), shopList.get(shopIndex).getProvince(), shopList.get(shopIndex).getCity(),String.valueOf(shopIndex) );
                }
                break;
            default:
                break;
        }
    }



    /**
     * 关闭软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method manager reports itself active, using
        // the view's application window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * setupViews reads the list only once, during onCreateView. A list set after that reaches
     * submit and scan but not the shop label or dropdown.
     */
    @Override
    public void setShopList(List<shopInfoList> shopList) {
        // The caller's list is kept as given.
        this.shopList = shopList;
    }

}
