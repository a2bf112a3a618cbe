package com.welratec.couponcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.ui.LoginActivity;
import com.welratec.couponcode.ui.MainActivity;
import com.welratec.couponcode.util.ActivityStack;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import couponserver.CouponServer;

/**
 * What the tests share: a fresh process for each test, the stub server, waiting for the app's
 * answers, logging in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The host keeps one JVM for all tests; the app's singletons start as in a new process. */
    @Before
    public void newProcess() throws Exception {
        Field store = UserInfoStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        ActivityStack.getInstance().activities.clear();
        LoginActivity.reLogin = false;
    }

    /** The stub server, on the port that the app's own setting names. */
    public static CouponServer server() {
        Uri uri = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        CouponServer server = CouponServer.start(uri.getPort());
        assertNotNull("stub server port " + uri.getPort() + " is taken", server);
        return server;
    }

    /** Runs the main looper, as the device would, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in through the login screen and returns the main screen that it opens. */
    public static MainActivity login(String userName, String password) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_userName, userName);
        type(login, R.id.login_password, password);
        tap(login, R.id.login);
        waitUntil(login::isFinishing);
        return next(login, MainActivity.class);
    }
}
