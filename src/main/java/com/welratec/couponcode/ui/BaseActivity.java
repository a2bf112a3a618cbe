/*
 * Base activity whose onCreate sets a title-less window with a translucent status bar, pulls the
 * API services from the application, creates a subscription container and registers with
 * ActivityStack; onDestroy undoes the last two. The setNavi methods chain from back button to
 * right text to title, each filling the shared navigation bar. The title step schedules a one-time
 * status bar adjustment through PreDrawListener and the drawn flag. It also offers a reusable
 * loading dialog and keeps a shop list in a private preferences file under indexed keys.
 */
package com.welratec.couponcode.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.couponcode.R;
import com.welratec.couponcode.api.ApiService;
import com.welratec.couponcode.api.ParamHelper;
import com.welratec.couponcode.app.AppContext;
import com.welratec.couponcode.util.ActivityStack;
import com.welratec.couponcode.entity.shopInfoList;
import com.welratec.couponcode.ui.fragment.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "BaseActivity";
    protected LoadingDialogFragment loadingDialog;
    protected ApiService apiService;
    protected AppContext appContext;
    protected ApiService passportService;
    protected Button rightButton;
    /**
     * RxJava observable subscriptions
     */
    private CompositeSubscription subscriptions;
    /**
     * Package-private so PreDrawListener can read and set it; once it is true, later pre-draw
     * passes skip the status bar adjustment and onPostDraw.
     */
    boolean drawn;

    /**
     * Opened in onCreate on the private "testsave" file; getShopList and saveShopList dereference
     * it, so they only work after onCreate has run.
     */
    private SharedPreferences prefs;
    /**
     * Each shop key gets the entry index appended, for example SHOPID2 for the third shop, while
     * TOTAL holds the count that bounds reading.
     */
    private final String keyTotal = "TOTAL";
    private final String keyShopName = "SHOPNAME";
    private final String keyShopId = "SHOPID";
    private final String keyCity = "CITY";
    private final String keyProvince = "PROVINCE";

    private ArrayList<shopInfoList> shopList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The feature is requested before super.onCreate and before any content is set, which is
        // while window features can still be requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Translucent status needs API 19 or higher; on older versions the flag is not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getApplicationContext();
        apiService = appContext.getApiService();
        passportService = appContext.getPassportService();
        // addSubscription needs this container, so it works only after this onCreate has run;
        // onDestroy unsubscribes everything added to it at once.
        subscriptions = new CompositeSubscription();

        ParamHelper.init(this);

        prefs = getSharedPreferences("testsave", MODE_PRIVATE);
        shopList = new ArrayList<shopInfoList>();


        ActivityStack.getInstance().addActivity(this);
    }

    void setNaviTitle(String title) {
        View view = findViewById(R.id.navi_container);
        // Each call registers another pre-draw listener on the navigation container; the drawn
        // flag limits the adjustment to a single run however many listeners fire.
        runWhenDrawn(view);
        TextView tvTitle = (TextView) findViewById(R.id.navi_title);
        // A null or empty title leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Show can only make the image visible, never hide it, and resid 0 keeps the existing
     * background; clicks go to onNaviImageClick.
     */
    void setNaviRightImage(String title, int resid, boolean show) {
        setNaviTitle(title);
        ImageView imageView = (ImageView) findViewById(R.id.navi_right_img);
        if (show) {
            imageView.setVisibility(View.VISIBLE);
        }
        if (resid != 0) {
            imageView.setBackgroundResource(resid);
        }
        if (imageView != null) {
            imageView.setOnClickListener(new NaviImageClickListener(this,
                    imageView));
        }

    }

    /**
     * The text is set and clicks are routed to this activity's onClick only when s is non-empty;
     * the base onClick handles only the back ids, so the button does nothing here unless onClick
     * is overridden. Show can only reveal the button.
     */
    public void setNaviRightText(String title, String s, boolean show) {
        setNaviTitle(title);
        rightButton = (Button) findViewById(R.id.navi_right_click);
        if (!TextUtils.isEmpty(s)) {
            rightButton.setText(s);
            rightButton.setOnClickListener(this);
        }
        if (show) {
            rightButton.setVisibility(View.VISIBLE);
        }
        ImageView imageView = (ImageView) findViewById(R.id.navi_right_img);
        if (imageView != null) {
            imageView.setOnClickListener(new NaviRightImageClickListener(this,
                    imageView));
        }

    }

    /**
     * resid 0 hides the back image entirely; any other value sets that icon. Title and right text
     * are applied first through setNaviRightText.
     */
    void setNaviBack(int resid, String title, String rightText, boolean show) {
        setNaviRightText(title, rightText, show);
        ImageView ibtnBack = (ImageView) findViewById(R.id.navi_back_click);
        if (resid != 0) {
            ibtnBack.setImageResource(resid);
        } else {
            ibtnBack.setVisibility(View.GONE);
        }
    }

    protected void setTitleImage(int rsid) {
        ImageView titleImg = (ImageView) findViewById(R.id.title_Img);
        titleImg.setImageResource(rsid);
    }

    protected void onNaviImageClick(ImageView view) {

    }

    public void hideSoftKeyboard() {
        try {
            // getCurrentFocus returns null when nothing has focus; the resulting exception is
            // caught and logged instead of crashing.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e("hideSoftkeyboard", e.toString());
        }
    }

    /**
     * The listener waits until layout has given the view its height, then removes itself after one
     * pre-draw pass.
     */
    protected void runWhenDrawn(View view) {
        view.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawListener(this, view));
    }

    /**
     * Empty hook that runs once, right after the first status bar adjustment.
     */
    protected void onPostDraw() {

    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onClick(View view) {
        // The trace engine calls bracket the whole handler, so enter and exit stay paired for
        // every id.
        NBSEventTraceEngine.onClickEventEnter(view, this);

        switch (view.getId()) {
            case R.id.naviback_click:
            case R.id.navi_back_click:
                finish();
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * One dialog instance is kept and reused; the isAdded check avoids showing the same fragment
     * again while it is already attached.
     */
    public void showLoading(String message, boolean cancelable) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialogFragment();
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isAdded())
            loadingDialog.show(getSupportFragmentManager(), null);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Allowing state loss lets this run after the activity state has been saved, where a
            // plain dismiss would throw.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public ArrayList<shopInfoList> getShopList() {

        // Entry i is read from keys suffixed with i, for i below TOTAL. TOTAL 2 reads SHOPNAME0
        // and SHOPNAME1. An entry with no name is skipped. Each call refills the same list.
        shopList.clear();
        // With no TOTAL stored the count is 0 and the list comes back empty.
        int total = prefs.getInt(keyTotal, 0);
        for (int i = 0; i < total; i++) {
            String shopName = prefs.getString(keyShopName + i, null);
            String shopId = prefs.getString(keyShopId + i, null);
            String city = prefs.getString(keyCity + i, null);
            String province = prefs.getString(keyProvince + i, null);

            if (shopName != null) {
                shopInfoList shopInfo = new shopInfoList();
                shopInfo.setShopName(shopName);
                shopInfo.setShopId(shopId);
                shopInfo.setCity(city);
                shopInfo.setProvince(province);
                shopList.add(shopInfo);
            }

        }

        return shopList;
    }


    public void saveShopList(List<shopInfoList> mList) {

        // A null or empty list stores TOTAL 0. Entries past the new TOTAL stay in the file but are
        // never read, because the count bounds the read loop; a non-empty list clears them first.
        if (mList != null && mList.size() != 0) {

            // clear() removes every key in the file before the new list is written, not only the
            // shop entries.
            prefs.edit().clear().commit();
            for (int i = 0; i < mList.size(); i++) {
                // Each put commits on its own, so 3 shops cost 1 clear, 12 entry writes and 1
                // count write, 14 synchronous commits in all.
                prefs.edit().putString(keyShopName + i, mList.get(i).getShopName()).commit();

                prefs.edit().putString(keyShopId + i, mList.get(i).getShopId()).commit();
                prefs.edit().putString(keyProvince + i, mList.get(i).getProvince()).commit();
                prefs.edit().putString(keyCity + i, mList.get(i).getCity()).commit();

            }
            // TOTAL is written last, so the count never covers an index whose keys are not yet
            // stored.
            prefs.edit().putInt(keyTotal, mList.size()).commit();
        } else {
            mList = new ArrayList<>();

            prefs.edit().putInt(keyTotal, 0).commit();

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops any RxJava work still tied to the activity; the container
        // unsubscribes at once any subscription added after this.
        subscriptions.unsubscribe();
        ActivityStack.getInstance().removeActivity(this);
    }
}
