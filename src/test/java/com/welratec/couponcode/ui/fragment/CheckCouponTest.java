/*
 * Tests the check tab of the main screen: a 16-digit card code is typed, looked up on the stub
 * server, redeemed, and refused the second time. Other tests cover the messages for a short code,
 * an unknown code and an empty shop list. Each test logs the manager in and takes the main
 * screen's first fragment as the check page. check() types one digit at a time, so the field
 * groups the code into fours just as it does for keypad input. The code validator is checked
 * directly, and so is the rule that a remembered code does not survive a new process.
 */
package com.welratec.couponcode.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.couponcode.AppTestCase;
import com.welratec.couponcode.R;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.ui.CheckCouponSuccessActivity;
import com.welratec.couponcode.ui.ConsumeCouponActivity;
import com.welratec.couponcode.ui.MainActivity;
import com.welratec.couponcode.ui.update.AmountFormatter;
import com.welratec.couponcode.ui.widget.CouponCardEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CheckCouponTest extends AppTestCase {

    private MainActivity main;
    private CheckCouponFragment page;

    private void openCheckPage() {
        main = login("manager", "123456");
        page = (CheckCouponFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** Types the code digit by digit, as on the keypad, and taps the check button. */
    private void check(String digits) {
        // The field is cleared first so that each call starts empty. Appending one character at a
        // time runs the grouping on every keystroke, unlike the single setText in the paste case
        // below.
        page.coupon_edit.setText("");
        for (char c : digits.toCharArray()) {
            page.coupon_edit.append(String.valueOf(c));
        }
        tap(main, R.id.check_coupon);
    }

    private String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    @Test
    public void typedCodeIsFoundRedeemedAndRefusedTheSecondTime() {
        openCheckPage();
        // With the field still empty, the check button is disabled.
        assertFalse(page.check_coupon.isEnabled());
        check("2000000000000001");
        // The 16 digits are shown in four groups of four, separated by spaces.
        assertEquals("2000 0000 0000 0001", page.coupon_edit.getText().toString());
        // peek leaves the intent in place, so next() can still take it and build the redeem
        // screen.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConsumeCouponActivity consume = next(main, ConsumeCouponActivity.class);
        assertEquals("50元代金券", ((TextView) consume.findViewById(R.id.card_name)).getText().toString());
        assertEquals("¥50.00", ((TextView) consume.findViewById(R.id.coupon_price)).getText().toString());
        // The redeem screen shows the name, the price as ¥50.00 and the code without spaces.
        assertEquals("2000000000000001", ((TextView) consume.findViewById(R.id.coupon_code_txt)).getText().toString());

        // Confirming redeems the card, finishes the redeem screen and opens the success screen
        // with the same code.
        tap(consume, R.id.confirm);
        waitUntil(consume::isFinishing);
        CheckCouponSuccessActivity success = next(consume, CheckCouponSuccessActivity.class);
        assertEquals("2000000000000001", ((TextView) success.findViewById(R.id.coupon_code_suc)).getText().toString());

        // continue checking: back to the check tab with an empty code field
        tap(success, R.id.continue_check);
        // Continue asks MainActivity for TAB_CHECK through the tab extra and clears the saved
        // coupon to an empty string.
        Intent back = shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(MainActivity.TAB_CHECK, back.getIntExtra("tab", -1));
        assertEquals("", UserInfoStore.getCoupon(success));

        // The same code sent again is refused by the server. The message appears in a dialog and
        // no redeem screen starts.
        check("2000000000000001");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("该券码已核销", dialogText());
        assertNull(shadowOf(main).getNextStartedActivity());

        // look at the records: the redeemed card is among the newest
        tap(success, R.id.look_record);
        // The intent is only inspected; the test switches the existing main screen to the records
        // tab by hand.
        assertEquals(MainActivity.TAB_RECORD, shadowOf(success).getNextStartedActivity().getIntExtra("tab", -1));
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(MainActivity.TAB_RECORD).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The records page is the main screen's fragment at index 1.
        CouponRecordFragment records = (CouponRecordFragment) main.getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> records.recordAdapter.getItemCount() > 0);
        List<String> codes = new ArrayList<>();
        RecyclerView.Adapter adapter = records.recordAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound through the adapter, so the codes of every record are
            // read, not only the codes of the rows laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(records.recycler_record, 0);
            adapter.bindViewHolder(row, i);
            codes.add(((TextView) row.itemView.findViewById(R.id.coupon_code)).getText().toString());
        }
        assertTrue(codes.contains("2000000000000001"));
    }

    @Test
    public void aNewProcessForgetsTheLastTypedCode() {
        // A grouped code is saved, and then the application's onCreate runs again as it would in a
        // new process. The check field must still open empty.
        UserInfoStore.saveCoupon(RuntimeEnvironment.getApplication(), "2000 0000 0000 0001");
        RuntimeEnvironment.getApplication().onCreate();
        openCheckPage();
        assertEquals("", page.coupon_edit.getText().toString());
    }

    @Test
    public void wrongInputGetsItsMessage() {
        openCheckPage();
        // 12 digits fail the format check, so a toast appears and no dialog opens.
        check("200000000000");
        assertEquals(main.getString(R.string.format_error), ShadowToast.getTextOfLatestToast());

        // A well-formed code that the server doesn't know gets its message in a dialog.
        check("9999000000000001");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("券码不存在", dialogText());


        // With the shop list emptied, the check stops with a toast and no redeem screen starts.
        page.setShopList(new ArrayList<>());
        check("2000000000000002");
        assertEquals("分店为空，请选择分店", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void codeGroupsInFoursWhileTypingDeletingAndPasting() {
        openCheckPage();
        // Typing 9 digits gives "1234 5678 9". Deleting the 9 also drops the space before it, and
        // 7 more digits give "1234 5678 9012 345".
        CouponCardEditText edit = page.coupon_edit;
        for (char c : "123456789".toCharArray()) {
            edit.append(String.valueOf(c));
        }
        assertEquals("1234 5678 9", edit.getText().toString());
        Editable text = edit.getText();
        text.delete(text.length() - 1, text.length());
        assertEquals("1234 5678", edit.getText().toString());
        for (char c : "9012345".toCharArray()) {
            edit.append(String.valueOf(c));
        }
        assertEquals("1234 5678 9012 345", edit.getText().toString());

        edit.setText("");
        // A whole short text set at once is grouped too: "12345" becomes "1234 5".
        edit.setText("12345");
        assertEquals("1234 5", edit.getText().toString());

        // a whole code pasted at once stays ungrouped and is still found
        edit.setText("2000000000000003");
        // The ungrouped 16 digits still pass the check and open the redeem screen with that code.
        tap(main, R.id.check_coupon);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConsumeCouponActivity consume = next(main, ConsumeCouponActivity.class);
        assertEquals("2000000000000003", ((TextView) consume.findViewById(R.id.coupon_code_txt)).getText().toString());
    }

    @Test
    public void couponCodeIsSixteenDigitsWithSpacesAside() {
        // Spaces between groups and at either end are ignored. Exactly 16 digits are required, so
        // 15 digits, a letter or null are refused.
        assertTrue(AmountFormatter.isCouponCodeValid(" 1234 5678 9012 3456 "));
        assertFalse(AmountFormatter.isCouponCodeValid("1234 5678 9012 345"));
        assertTrue(AmountFormatter.isCouponCodeValid("1234567890123456"));
        assertFalse(AmountFormatter.isCouponCodeValid("1234 5678 9012 345a"));
        assertFalse(AmountFormatter.isCouponCodeValid(null));
    }
}
