/*
 * Drives the start-up and login screens under Robolectric against the stub server, from the guide
 * pages to the main screen. Each test inherits AppTestCase's reset of the app singletons. Most
 * tests go through its login helper, which starts the server, types the credentials, taps login,
 * runs the main looper until the login screen finishes and then builds the main screen that it
 * started. The tests cover the guide showing only once, what login keeps, tab switching, dropping
 * an answer that comes after the screen is gone, refusing an empty field and the verify-code round
 * that follows a wrong password.
 */
package com.welratec.couponcode.ui;

import static com.welratec.couponcode.AppTestCase.login;
import static com.welratec.couponcode.AppTestCase.next;
import static com.welratec.couponcode.AppTestCase.server;
import static com.welratec.couponcode.AppTestCase.tap;
import static com.welratec.couponcode.AppTestCase.type;
import static com.welratec.couponcode.AppTestCase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.welratec.couponcode.AppTestCase;
import com.welratec.couponcode.R;
import com.welratec.couponcode.app.AppContext;
import com.welratec.couponcode.app.UserInfoStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.support.v4.view.ViewPager;

public class StartAndLoginTest extends AppTestCase {

    @Test
    public void guideShowsOnceThenLoginThenMain() {
        // The first start shows a three-page pager. After a jump to page 2 with no smooth scroll
        // and an idle looper, the go-in button is looked up on the last child the pager laid out,
        // which the test takes to be the third page.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        View goIn = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.btn_goin);
        assertEquals(View.VISIBLE, goIn.getVisibility());
        // Tapping go-in must finish the guide at once and start the login screen.
        goIn.performClick();
        assertTrue(guide.isFinishing());
        next(guide, LoginActivity.class);

        // A second guide in the same test has no pager and goes straight to login, so what the
        // first visit recorded outlives that activity. After a login, the guide opens the main
        // screen instead.
        GuideActivity second = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNull(second.findViewById(R.id.guide_pager));
        next(second, LoginActivity.class);

        login("manager", "123456");
        next(Robolectric.buildActivity(GuideActivity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void loginKeepsUserAndShopsAndOpensMain() {
        // The boss login keeps user id U02 and three shops, both in AppContext and in the main
        // screen's own copy of the list.
        MainActivity main = login("boss", "123456");
        assertEquals("U02", UserInfoStore.getInstance(main).getUserId());
        assertEquals(3, AppContext.getInstance().getShopInfos().size());
        // read once more, the saved list has the same three
        assertEquals(3, main.getShopList().size());
        // the check page's shop dropdown lists the user's shops, first one picked
        assertEquals("人民路店", ((TextView) main.findViewById(R.id.coupon_batch)).getText().toString());

        // The manager's main screen shows the shop name in the shopname view.
        MainActivity single = login("manager", "123456");
        assertEquals("人民路店", ((TextView) single.findViewById(R.id.shopname)).getText().toString());
    }

    @Test
    public void tabsSwitchPages() {
        MainActivity main = login("manager", "123456");
        // Tab 0 is the check page, tab 1 the records and tab 2 the page with the exit text;
        // click() itself asserts that the tapped tab is selected.
        ViewGroupTabs tabs = new ViewGroupTabs(main);
        tabs.click(1);
        assertTrue(main.findViewById(R.id.recycler_record).isShown());
        tabs.click(2);
        assertTrue(main.findViewById(R.id.exit_txt).isShown());
        assertFalse(main.findViewById(R.id.recycler_record).isShown());
        tabs.click(0);
        assertTrue(main.findViewById(R.id.coupon_edit).isShown());
    }

    @Test
    public void answerAfterTheScreenIsGoneIsDropped() throws Exception {
        // performClick without idling leaves the answer's callback queued, so the screen is
        // destroyed before any part of the answer reaches it.
        server();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.login_userName, "manager");
        type(login, R.id.login_password, "123456");
        // the screen goes before the main looper runs again
        login.findViewById(R.id.login).performClick();
        controller.pause().stop().destroy();
        // the local server answers well within a second
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
        // Neither outcome reached the destroyed screen: there is no failure toast and no main
        // screen started.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldSendsNothing() {
        // No server is started, because an empty password is refused before anything is sent; the
        // loading dialog is never created and the screen stays open.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_userName, "manager");
        tap(login, R.id.login);
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        assertNull(login.loadingDialog);
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordAsksForVerifyCodeWhichIsThenAccepted() {
        // A wrong password for region brings a toast and the verify-code row. The wait is on the
        // code image, which appears only after the refusal has been handled.
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_userName, "region");
        type(login, R.id.login_password, "654321");
        tap(login, R.id.login);
        waitUntil(() -> login.ivVerifyCode.getDrawable() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.rlVerifyCode.getVisibility());

        type(login, R.id.login_password, "123456");
        type(login, R.id.et_verify_code, "XXXX");
        // The first image is kept so that a fresh fetch can be detected by identity.
        Object firstImage = login.ivVerifyCode.getDrawable();
        tap(login, R.id.login);
        // a wrong code is refused and a new image fetched
        waitUntil(() -> login.ivVerifyCode.getDrawable() != firstImage);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // The stub server hands over the code it issued for region, so the third attempt succeeds
        // and main opens.
        type(login, R.id.et_verify_code, server().verifyCode("region"));
        tap(login, R.id.login);
        waitUntil(login::isFinishing);
        assertNotNull(next(login, MainActivity.class));
    }

    /** The bottom tabs as the user taps them. */
    private static final class ViewGroupTabs {
        final android.view.ViewGroup tabs;

        ViewGroupTabs(MainActivity main) {
            tabs = main.findViewById(R.id.bottomTabLayout);
        }

        /**
         * Runs what the tap posted, then requires the tapped tab to be the selected one.
         */
        void click(int index) {
            tabs.getChildAt(index).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(tabs.getChildAt(index).isSelected());
        }
    }
}
