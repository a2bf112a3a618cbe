/*
 * Shows the signed-in user's profile and account actions. onCreateView binds the views, picks the
 * avatar and identity label from the stored user type, sizes the header background through
 * AvatarPreDrawListener and fills the text fields. A broadcast receiver repeats the update on
 * login and blanks the fields on logout. A version check runs as a chain: startVersionCheck shows
 * a dialog and posts CHECK_VERSION_WHAT, UserFragmentHandler calls requestVersion,
 * VersionCheckCallback reports to showUpdateResult or hideLoadingDelayed, and DismissProgressTask
 * closes the dialog. MainActivity supplies the shop list through setShopList, and updateUserInfo
 * reads it for shop-level users.
 */
package com.welratec.couponcode.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.couponcode.R;
import com.welratec.couponcode.api.ParamHelper;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.util.DeviceInfoHelper;
import com.welratec.couponcode.entity.UserInfo;
import com.welratec.couponcode.entity.shopInfoList;
import com.welratec.couponcode.ui.ChangePasswordActivity;
import com.welratec.couponcode.ui.LoginActivity;
import com.welratec.couponcode.ui.MainActivity;
import com.welratec.couponcode.ui.WebViewActivity;
import com.welratec.couponcode.ui.update.BroadcastController;
import com.welratec.couponcode.ui.update.PackageInfoHelper;
import com.welratec.couponcode.ui.update.UpdateDialogUtil;
import com.welratec.couponcode.ui.widget.CircleImageView;
import com.welratec.couponcode.ui.widget.ExitDialog;
import com.welratec.couponcode.ui.widget.VersionCheckDialog;

import java.util.List;

/**
 * MainActivity.ShopListCallback is the route by which MainActivity delivers the shop list to
 * setShopList.
 */
public class UserFragment extends BaseFragment implements MainActivity.ShopListCallback{

    @Bind(R.id.store_name)
    TextView storeName;
    @Bind(R.id.user_identity)
    TextView userIdentity;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.chang_password)
    TextView changPassword;
    @Bind(R.id.chang_password_re)
    RelativeLayout changPasswordRe;
    @Bind(R.id.user_version)
    TextView userVersion;
    @Bind(R.id.user_version_update)
    RelativeLayout versionUpdate;
    @Bind(R.id.help_explain_re)
    RelativeLayout helpExplainRe;
    @Bind(R.id.exit_txt)
    TextView exitTxt;
    @Bind(R.id.user_bg_frame)
    FrameLayout user_bg_frame;
    @Bind(R.id.user_bg)
    ImageView user_bg;
    @Bind(R.id.user_avatar)
    CircleImageView user_avatar;
    /**
     * Created and registered once in onActivityCreated, unregistered in onDestroy.
     */
    private UserInfoReceiver userInfoReceiver;
    /**
     * Set only by updateAvatar; updateUserInfo reads it, so it must be refreshed first.
     */
    private String userType;
    //提示升级版本的对话框
    VersionCheckDialog versionCheckDialog;
    /**
     * Cast from getActivity in onCreateView; ExitConfirmListener finishes it after logout.
     */
    MainActivity mainActivity;
    private List<shopInfoList> stores;

    /**
     * 用户类型，值分别为：
     * 10-券码通管理员
     * 101-供应商管理员
     * 1011-供应商区域管理员
     * 10111-供应商分店店长
     * 101111-供应商分店店员
     */
    private static String STAFF_USER_TYPE="101111";
    private static String STORE_MANAGER_USER_TYPE="10111";
    private static String REGION_ADMIN_USER_TYPE="1011";
    private static String SUPPLIER_ADMIN_USER_TYPE="101";
    private static String COUPON_ADMIN_USER_TYPE="10";

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, null);
        ButterKnife.bind(this, view);
        adjustTopView(user_avatar);
        //获取本地保存的用户类型信息
        updateAvatar();
        // Background sizing waits for the first pre-draw, when user_bg has a measured height;
        // reading it here would give 0.
        user_bg.getViewTreeObserver().addOnPreDrawListener(new AvatarPreDrawListener(this));
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) getActivity();
        UserInfo userInfo = UserInfoStore.getInstance(getActivity()).getUserInfo();
        // updateAvatar above has already set userType, which updateUserInfo needs.
        updateUserInfo(userInfo);
        return view;
    }

    private void updateAvatar(){
        // userType is read from the store only here; the login broadcast calls this again before
        // updateUserInfo.
        userType=UserInfoStore.getInstance(getActivity()).getUserInfo().getUserType();
        if (STAFF_USER_TYPE.equals(userType)){
            //供应商分店店员
            user_avatar.setImageResource(R.drawable.image1);
        } else if (STORE_MANAGER_USER_TYPE.equals(userType)){
            //供应商分店店长
            user_avatar.setImageResource(R.drawable.image2);
        }else if (REGION_ADMIN_USER_TYPE.equals(userType)){
            //供应商区域管理员
            user_avatar.setImageResource(R.drawable.image3);
        }else if (SUPPLIER_ADMIN_USER_TYPE.equals(userType)){
            //供应商管理员
            user_avatar.setImageResource(R.drawable.image4);
        }else if (COUPON_ADMIN_USER_TYPE.equals(userType)){
            //券码通管理员
            user_avatar.setImageResource(R.drawable.image5);
        }else {
            // Any other or missing user type, including null, falls back to the default avatar.
            user_avatar.setImageResource(R.drawable.avatar);
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The null check keeps a second onActivityCreated on the same instance from registering
        // the receiver twice.
        if (userInfoReceiver == null) {
            userInfoReceiver = new UserInfoReceiver();
            BroadcastController.registerUserReceiver(activity, userInfoReceiver);
        }
    }

    @OnClick({R.id.user_avatar, R.id.chang_password_re, R.id.user_version_update, R.id.help_explain_re,
            R.id.exit_txt})
    void userOnclick(View view) {
        switch (view.getId()) {
            case R.id.user_avatar:
                //如果没有登录就跳转到登录页面
                if (!UserInfoStore.getInstance(getActivity()).isLoggedIn()) {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.chang_password_re:
                //如果没有登录就跳转到登录页面
                if (UserInfoStore.getInstance(getActivity()).isLoggedIn()) {
                    ChangePasswordActivity.start(getActivity());
                }else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.user_version_update:
                startVersionCheck();
                break;
            case R.id.help_explain_re:
                // Help opens WebViewActivity for any user, logged in or not.
                WebViewActivity.start(getActivity());
                break;
            case R.id.exit_txt:
                // A new dialog is made for each click. The listener is attached right after show,
                // on the same thread, before any confirm can be handled.
                ExitDialog exitDialog = new ExitDialog(getActivity());
                exitDialog.show();
                exitDialog.setExitListener(new ExitConfirmListener(this));
                break;
        }
    }

    /**
     * 检查版本信息，更新版本
     */
    static final int CHECK_VERSION_WHAT = 201;

    private void startVersionCheck() {
        // Each check makes a fresh dialog and overwrites the field, which the later steps and
        // DismissProgressTask all read.
        versionCheckDialog = new VersionCheckDialog(getActivity());
        versionCheckDialog.setLoadingText(getString(R.string.soft_update_logding));
        versionCheckDialog.show();
        // The request is queued through the handler instead of called directly. So requestVersion
        // runs on a later pass of the handler's message loop, after show returns.
        Message message = new Message();
        message.what = CHECK_VERSION_WHAT;
        handler.sendMessage(message);
    }

    /**
     * UserFragmentHandler maps CHECK_VERSION_WHAT to requestVersion.
     */
    private final Handler handler = new UserFragmentHandler(this);

    final void requestVersion() {
        //检查网络
        if (DeviceInfoHelper.isNetworkAvailable(getActivity())) {
            // The check runs on the io scheduler, and VersionCheckCallback is invoked on the main
            // thread, where it can touch the dialog.
            AppServiceHelper.checkVersion(ParamHelper.buildVersionParams()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new VersionCheckCallback(this));
        } else {
            //没有网络隐藏加载对话框
            versionCheckDialog.setLoadingText(getString(R.string.system_busy));
            hideLoadingDelayed();
        }
    }

    final void showUpdateResult(String version, String downURL, String introduction) {
        //获取已经安装的版本
        String oldVersionName = PackageInfoHelper.getVersionName(getActivity());
        // Any difference in the name string counts as an update. For example, installed 1.2.0
        // against a server 1.1.9 still opens the update dialog.
        if (oldVersionName.equals(version)) {
            //当前已经是最新版
            versionCheckDialog.setLoadingText(getString(R.string.soft_update_notnew));
            hideLoadingDelayed();
        } else {
            // The loading dialog is closed at once here, since the update dialog takes over; no
            // delayed dismiss is posted.
            versionCheckDialog.dismiss();
            //弹出升级更新的提示
            UpdateDialogUtil.showUpdateDialog(getActivity(), downURL, introduction);
        }
    }

    /**
     * 2秒钟后，隐藏加载对话框
     */
    final void hideLoadingDelayed() {
        // Needs versionCheckDialog from startVersionCheck. The spinner is hidden so only the result
        // text shows for the 2000 ms before DismissProgressTask closes the dialog.
        ProgressBar progressBar = (ProgressBar) versionCheckDialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        handler.postDelayed(new DismissProgressTask(this), 2000);
    }

    /**
     * 接收登录成功或者退出成功的广播，正确显示用户界面。
     */
    private class UserInfoReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Without a view there is nothing to update; onCreateView reads the store again.
            if (getView() == null) {
                return;
            }
            if (UserInfoStore.getInstance(context).isLoggedIn()) {
                UserInfo userInfo = UserInfoStore.getInstance(context).getUserInfo();
                updateAvatar();
                updateUserInfo(userInfo);
            } else {
                // Logout only blanks the fields and colours the avatar background. userType and
                // the avatar image keep their last values.
                updateUserInfo(null);
            }
        }
    }

    /**
     * 获取用户信息进行初始化
     *
     * @param userInfo
     */
    private void updateUserInfo(UserInfo userInfo) {
        //判断用户信息是否为空
        if (userInfo != null) {
            // Length separates shop-level users. 101111 (6 chars) and 10111 (5) read the shop
            // name, while 1011 (4) and shorter types use the supplier name.
            if (userType != null && userType.length()>4){
                //供应商分店店长/供应商分店店员
                if (shopList!=null && shopList.size()>0){
                    // Only the first shop is shown. If setShopList has not yet supplied a
                    // non-empty list, storeName keeps its current text.
                    storeName.setText(shopList.get(0).getShopName());
                }
            }else {
                storeName.setText(userInfo.getSupplierName());
            }
            userIdentity.setText(userInfo.getRoleName());
            //根据用户类型信息设置用户的身份信息
            if (STAFF_USER_TYPE.equals(userType)){
                //供应商分店店员
                userIdentity.setText("供应商分店店员");
            } else if (STORE_MANAGER_USER_TYPE.equals(userType)){
                //供应商分店店长
                userIdentity.setText("供应商分店店长");
            }else if (REGION_ADMIN_USER_TYPE.equals(userType)){
                //供应商区域管理员
                userIdentity.setText("供应商区域管理员");
            }else if (SUPPLIER_ADMIN_USER_TYPE.equals(userType)){
                //供应商管理员
                userIdentity.setText("供应商管理员");
            }else if (COUPON_ADMIN_USER_TYPE.equals(userType)){
                //券码通管理员
                userIdentity.setText("券码通管理员");
            }else {
                userIdentity.setText("");
            }
            account.setText(userInfo.getUserName());
            // The exit row is shown only while user info is present, and it is hidden again in the
            // null branch.
            exitTxt.setVisibility(View.VISIBLE);
            userVersion.setText("当前版本V"+PackageInfoHelper.getVersionName(getActivity()));
        } else {
            // Null user info stands for the logged-out state, coming from the receiver's logout
            // branch.
            user_avatar.setBackgroundColor(getResources().getColor(R.color.blue_color));
            storeName.setText("");
            userIdentity.setText("");
            account.setText("");
            exitTxt.setVisibility(View.GONE);
            userVersion.setText("");
        }
    }

    /**
     * Unregisters the receiver registered in onActivityCreated; ButterKnife.unbind here repeats
     * the call in onDestroyView.
     */
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        BroadcastController.unregisterChangeReceiver(getActivity(), userInfoReceiver);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //重新登录
        if (requestCode == ChangePasswordActivity.REQUEST_CHANGE_PASSWORD && resultCode==getActivity().RESULT_OK){
            // After a successful password change the session restarts. The current activity
            // finishes, and reLogin is set before LoginActivity.start, so it is already set when
            // the login screen opens.
            getActivity().finish();
            LoginActivity.reLogin=true;
            //跳转到登录页面
            LoginActivity.start(getActivity());
        }
    }

    /**
     * Written only by setShopList; null until MainActivity delivers a list.
     */
    private List<shopInfoList> shopList;

    @Override
    public void setShopList(List<shopInfoList> list) {
        //保存分店名称集合
        // The given list is kept as is; a null argument leaves shopList null.
        shopList=list;
    }
}
