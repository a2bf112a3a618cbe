/*
 * Drives the main screen's user tab end to end against the stub server, one fresh process per test
 * through AppTestCase. The tests cover the account details and avatar for each user type, changing
 * the password and logging in again, local checks of the password form, exiting, the help page,
 * and the version check with its download. userPage opens the tab, click taps a view and runs what
 * it posted, and text reads a TextView. Server answers arrive on other threads, so each test waits
 * with waitUntil before it asserts on them.
 */
package com.welratec.couponcode.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.couponcode.AppTestCase;
import com.welratec.couponcode.R;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.entity.UserInfo;
import com.welratec.couponcode.entity.shopInfoList;
import com.welratec.couponcode.ui.ChangePasswordActivity;
import com.welratec.couponcode.ui.LoginActivity;
import com.welratec.couponcode.ui.MainActivity;
import com.welratec.couponcode.ui.WebViewActivity;
import com.welratec.couponcode.ui.update.PathConstants;
import com.welratec.couponcode.ui.widget.ExitDialog;
import com.welratec.couponcode.ui.widget.VersionCheckDialog;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class UserPageTest extends AppTestCase {

    @Test
    public void showsTheUsersStoreRoleAndAccount() {
        // The seed user "manager" is expected to come with a shop name and a shop-manager role.
        UserFragment page = userPage(login("manager", "123456"));
        assertEquals("人民路店", text(page.getView(), R.id.store_name));
        assertEquals("供应商分店店长", text(page.getView(), R.id.user_identity));
        assertEquals("manager", text(page.getView(), R.id.account));

        // another user signs in over it: the page follows that user's type
        login("fruit", "123456");
        // page is still the first main screen's fragment. The second login's success sends the
        // user-change broadcast, so this page is expected to refresh in place, avatar included.
        assertEquals(R.drawable.image4, shadowOf(page.user_avatar.getDrawable()).getCreatedFromResId());
        assertEquals("鲜果坊", text(page.getView(), R.id.store_name));
        assertEquals("供应商管理员", text(page.getView(), R.id.user_identity));
        assertEquals("fruit", text(page.getView(), R.id.account));
    }

    @Test
    public void changedPasswordIsTheOneToLogInWithAgain() {
        MainActivity main = login("clerk", "123456");
        // The row's listener calls userOnclick, which starts the password screen for a result.
        click(userPage(main).getView().findViewById(R.id.chang_password_re));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChangePasswordActivity.class.getName(), started.intent.getComponent().getClassName());
        // The main screen must start it with this request code to accept the result later.
        assertEquals(168, started.requestCode);
        ChangePasswordActivity change =
                Robolectric.buildActivity(ChangePasswordActivity.class, started.intent).setup().get();
        type(change, R.id.old_password, "123456");
        type(change, R.id.new_password, "abc789");
        type(change, R.id.confirm_new_password, "abc789");
        tap(change, R.id.confirm_change);
        waitUntil(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // Handing RESULT_OK back is expected to finish the main screen, set reLogin and open the
        // login screen.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertTrue(LoginActivity.reLogin);
        LoginActivity again = next(main, LoginActivity.class);
        // On this forced login there is no back button, so the user has to sign in.
        assertEquals(View.GONE, again.findViewById(R.id.naviback_click).getVisibility());
        type(again, R.id.login_userName, "clerk");
        type(again, R.id.login_password, "abc789");
        tap(again, R.id.login);
        waitUntil(again::isFinishing);
        next(again, MainActivity.class);

        // A fresh login screen with the old password must now be refused.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.login_userName, "clerk");
        type(old, R.id.login_password, "123456");
        tap(old, R.id.login);
        // the refusal asks for a verify code: wait for its image so nothing is left in flight
        waitUntil(() -> ((ImageView) old.findViewById(R.id.iv_verify_code)).getDrawable() != null);
        // LoginSubscriber.onFailure shows the server's message as a toast; it does not finish the
        // screen.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(old.isFinishing());
    }

    @Test
    public void incompletePasswordsAreRefusedWithoutAsking() {
        // Built without extras or a login, because these checks must never reach the server.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.old_password, "123456");
        type(change, R.id.new_password, "abc789");
        // The confirmation differs from the new password by one character.
        type(change, R.id.confirm_new_password, "abc788");
        tap(change, R.id.confirm_change);
        assertEquals(change.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        // Now the new passwords match, but the old one is empty.
        type(change, R.id.old_password, "");
        type(change, R.id.confirm_new_password, "abc789");
        tap(change, R.id.confirm_change);
        assertEquals(change.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());
        // a request would first show the loading dialog
        assertTrue(change.getSupportFragmentManager().getFragments().isEmpty());
        // A screen that refused the input stays open for another try.
        assertFalse(change.isFinishing());
    }

    @Test
    public void exitClearsTheUserAndOpensLogin() {
        MainActivity main = login("boss", "123456");
        // The exit row only opens a confirm dialog; nothing is cleared until its confirm button is
        // tapped.
        click(userPage(main).getView().findViewById(R.id.exit_txt));
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirm));
        assertFalse(dialog.isShowing());
        assertFalse(UserInfoStore.getInstance(main).isLoggedIn());
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void helpShowsTheHelpPage() throws Exception {
        MainActivity main = login("boss", "123456");
        click(userPage(main).getView().findViewById(R.id.help_explain_re));
        WebViewActivity help = next(main, WebViewActivity.class);
        WebView web = help.findViewById(R.id.webview);
        assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
        // open throws if help.html isn't packaged, so a URL that points at nothing fails the test.
        help.getAssets().open("help.html").close();
    }

    @Test
    public void newerVersionIsDownloadedAndOffersItsInstall() {
        // DOWNLOAD_DIR lies on external storage, so the download needs it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = login("admin", "123456");
        click(userPage(main).getView().findViewById(R.id.user_version_update));
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking instanceof VersionCheckDialog);
        // The checking dialog is expected to close and give way to the update dialog, which shows
        // the release notes.
        waitUntil(() -> ShadowDialog.getLatestDialog() != checking);
        assertFalse(checking.isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1. 修复已知问题\n2. 优化核销记录查询", text(update.getWindow().getDecorView(), R.id.version_content));

        // Tapping update closes the dialog, and the download then reports through notification 0.
        click(update.findViewById(R.id.version_update));
        assertFalse(update.isShowing());
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // the install intent is set once the file is complete
        waitUntil(() -> shadowOf(manager).getNotification(0) != null
                && shadowOf(manager).getNotification(0).contentIntent != null);
        Notification done = shadowOf(manager).getNotification(0);
        File apk = new File(PathConstants.DOWNLOAD_DIR, "couponcode-1.1.apk");
        // The file is expected to be complete: named after version 1.1 and exactly 65536 bytes
        // long.
        assertEquals(65536, apk.length());
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The notification's tap installs the downloaded file through a file Uri.
        assertEquals(Uri.fromFile(apk), install.getData());
    }

    @Test
    public void sameVersionIsAlreadyTheNewestAndAFailedCheckIsBusy() {
        MainActivity main = login("admin", "123456");
        // the installed app is the server's version
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "1.1";
        click(userPage(main).getView().findViewById(R.id.user_version_update));
        Dialog checking = ShadowDialog.getLatestDialog();
        String newest = main.getString(R.string.soft_update_notnew);
        // A version already up to date changes the loading dialog's text in place; no second
        // dialog opens.
        waitUntil(() -> newest.equals(text(checking.getWindow().getDecorView(), R.id.dlg_version_loading)));
        assertSame(checking, ShadowDialog.getLatestDialog());
        // After two seconds of main looper time, the dialog is expected to have closed by itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(checking.isShowing());

        // With the server stopped, the check fails, and the same dialog should show the busy text.
        server().stop();
        Dialog failing;
        try {
            click(userPage(main).getView().findViewById(R.id.user_version_update));
            failing = ShadowDialog.getLatestDialog();
            String busy = main.getString(R.string.system_busy);
            waitUntil(() -> busy.equals(text(failing.getWindow().getDecorView(), R.id.dlg_version_loading)));
        } finally {
            server(); // back, with the seed data
        }
        // The failure dialog closes after the same delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(failing.isShowing());
    }

    @Test
    public void avatarRoleAndStoreFollowTheUserType() {
        shopInfoList shop = new shopInfoList();
        shop.setShopName("西湖店");
        // Any LoginActivity can store the shop list; the shop-level type is expected to show this
        // shop's name.
        Robolectric.buildActivity(LoginActivity.class).create().get().saveShopList(Collections.singletonList(shop));
        // Each row gives a user type, the avatar resource, the role text and the store text. Only
        // type "101111" shows the shop; the others show the supplier name. A null type shows the
        // default avatar and an empty role.
        Object[][] types = {
                {"101111", R.drawable.image1, "供应商分店店员", "西湖店"},
                {"1011", R.drawable.image3, "供应商区域管理员", "味来餐饮"},
                {"101", R.drawable.image4, "供应商管理员", "味来餐饮"},
                {"10", R.drawable.image5, "券码通管理员", "味来餐饮"},
                {null, R.drawable.avatar, "", "味来餐饮"},
        };
        for (Object[] type : types) {
            UserInfo user = new UserInfo();
            user.setUserId("U99");
            user.setUserName("someone");
            user.setSupplierName("味来餐饮");
            // The role text comes from the user type, not from roleName, so this value must never
            // appear.
            user.setRoleName("某角色");
            user.setUserType((String) type[0]);
            UserInfoStore.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
            // Each round opens a new main screen, so its page reads the user that was just saved.
            UserFragment page = userPage(Robolectric.buildActivity(MainActivity.class).setup().get());
            String which = "user type " + type[0];
            assertEquals(which, type[1], shadowOf(page.user_avatar.getDrawable()).getCreatedFromResId());
            assertEquals(which, type[2], text(page.getView(), R.id.user_identity));
            assertEquals(which, type[3], text(page.getView(), R.id.store_name));
        }
    }

    /** Opens the main screen's user tab and returns its page. */
    private static UserFragment userPage(MainActivity main) {
        // The user tab is the third child, at index 2, of the bottom tab bar.
        click(((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(2));
        // The fragment manager also holds the other pages, so only a visible UserFragment counts.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment && fragment.isVisible()) {
                return (UserFragment) fragment;
            }
        }
        throw new AssertionError("user page not shown");
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    private static void click(View view) {
        // performClick returns false when no click listener ran, so a view with no listener fails
        // here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
