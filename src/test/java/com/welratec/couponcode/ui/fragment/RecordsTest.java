/*
 * Exercises the records tab of the main screen: today's records loaded page by page, the count and
 * total-amount headers, the batch and source filters, the error view with reload when the server
 * is down, and the date pickers' limits. openRecords switches to tab 1 and waits for the count
 * text and for more than one batch id. reply() clears the count and error texts before the user's
 * action and then waits until either one is filled again; this is how every test knows that the
 * answer has landed. rows() binds every record position off-screen, and assertShown compares the
 * rows actually laid out against that list.
 */
package com.welratec.couponcode.ui.fragment;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.welratec.couponcode.AppTestCase;
import com.welratec.couponcode.R;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.ui.MainActivity;
import com.welratec.couponcode.ui.update.DateUtil;
import com.welratec.couponcode.ui.widget.DropDownView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The records tab of the main screen against the stub server. Other tests may redeem more cards
 * at the manager's shop today, so totals are checked against what the list shows.
 */
public class RecordsTest extends AppTestCase {

    @Test
    public void todaysRecordsArriveByPagesWithCountAndTotalAmount() {
        CouponRecordFragment page = openRecords();
        // Every digit in the count text is taken as the total, and the text must equal the
        // record_count string formatted with that number.
        int total = Integer.parseInt(text(page.recordCountText).replaceAll("\\D", ""));
        assertEquals(string(R.string.record_count, total), text(page.recordCountText));
        // the head view at 0, a page of 20 rows after it, the list footer last
        RecyclerView list = page.recycler_record;
        RecyclerView.Adapter adapter = list.getAdapter();
        // 22 items are the head view, the first page of 20 rows and the footer; their view types
        // are -1 and -2.
        assertEquals(22, adapter.getItemCount());
        assertEquals(-1, adapter.getItemViewType(0));
        assertEquals(-2, adapter.getItemViewType(21));
        // The head view's item view is the parent of the count text.
        assertSame(page.recordCountText.getParent(), list.findViewHolderForAdapterPosition(0).itemView);
        assertShown(page);

        // scrolling to the footer fetches the next page, until there is no more
        for (int fetched = 0; !page.noMoreData; fetched++) {
            // Bounds the loop. With 20 rows per page, the pages after the first number about total
            // / 20. For a total of 45, rows 21–40 and 41–45 take two fetches, so fetched stays
            // within 0..2.
            assertTrue("page after page is fetched", fetched <= total / 20);
            reply(page, () -> scrollToFooter(list));
        }
        // When no more data is reported, every record is listed between the head view and the
        // footer.
        assertEquals(total + 2, adapter.getItemCount());
        list.scrollBy(0, 100000);
        // The footer sits at position total + 1 once the list has scrolled to the end, and it
        // shows the no-more-data text.
        waitUntil(() -> list.findViewHolderForAdapterPosition(total + 1) != null);
        assertSame(page.refreshView, list.findViewHolderForAdapterPosition(total + 1).itemView);
        assertEquals(string(R.string.no_more_data), text(page.refreshView.findViewById(R.id.status_textView)));
        assertShown(page);

        List<String> codes = rows(page, R.id.coupon_code);
        // The list must hold codes 1000000000000001 to 1000000000000025 and the three others
        // named, all stamped with today's date.
        for (int i = 1; i <= 25; i++) {
            assertTrue(codes.contains(String.valueOf(1000000000000000L + i)));
        }
        assertTrue(codes.containsAll(asList("1100000000000001", "1100000000000003", "1200000000000002")));
        for (String time : rows(page, R.id.coupon_time)) {
            assertTrue(time, time.startsWith(DateUtil.getCurrentDate()));
        }
        // Scale 2 makes the sum print like the screen, for example ¥1450.00. Rows showing 【/】 have
        // no amount and are skipped. The sum is at least 1450 because other tests may add more
        // records.
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (String amount : rows(page, R.id.coupon_valid)) {
            sum = amount.equals("【/】") ? sum : sum.add(new BigDecimal(amount.substring(1)));
        }
        assertTrue(sum.compareTo(new BigDecimal("1450")) >= 0);
        assertEquals("¥" + sum, amount(page));

        // a new query starts again from its first page, and the next page comes when scrolled
        reply(page, () -> tap(page.getActivity(), R.id.query));
        assertEquals(22, adapter.getItemCount());
        reply(page, () -> scrollToFooter(list));
        assertEquals(Math.min(total, 40) + 2, adapter.getItemCount());
    }

    /** Scrolls the list to its footer, which starts loading the next page when there is one. */
    private static void scrollToFooter(RecyclerView list) {
        // The large scroll reaches the end of the list. The looper then runs 300 ms of clock time
        // ahead, so work that the scroll posts with a delay up to that length also runs.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void batchAndSourceFiltersNarrowTheListDownToEmpty() {
        CouponRecordFragment page = openRecords();
        // With the 100-yuan batch picked, every row has that name and the total is 100 per row.
        // For example, two rows give ¥200.00.
        reply(page, () -> pick(page.dropDown, "100元代金券"));
        List<String> names = rows(page, R.id.coupon_name);
        assertTrue(rows(page, R.id.coupon_code).containsAll(asList("1200000000000001", "1200000000000002")));
        assertEquals(nCopies(names.size(), "100元代金券"), names);
        assertEquals(string(R.string.record_count, names.size()), text(page.recordCountText));
        assertShown(page);
        assertEquals("¥" + (100 * names.size()) + ".00", amount(page));

        // no own-source card is of that batch
        reply(page, () -> pick(page.ddvSelType, "自有券码 商家自发"));
        // An empty result hides the amount, shows a count of 0 and the empty-list text, and hides
        // the reload button because nothing failed.
        assertEquals(View.GONE, page.recordMoneyText.getVisibility());
        assertEquals(string(R.string.record_count, 0), text(page.recordCountText));
        assertEquals(View.VISIBLE, page.reload_layout.getVisibility());
        assertEquals(View.GONE, page.recycler_record.getVisibility());
        assertEquals(string(R.string.record_empty), text(page.error_txt));
        assertEquals(View.GONE, page.reload.getVisibility());

        // With all batches picked and the own-source filter still on, only rows of the single
        // expected batch remain, and each shows 【/】 in place of an amount.
        reply(page, () -> pick(page.dropDown, "全部优惠券批次"));
        assertEquals(View.GONE, page.reload_layout.getVisibility());
        assertTrue(rows(page, R.id.coupon_code).containsAll(
                asList("1100000000000001", "1100000000000002", "1100000000000003")));
        names = rows(page, R.id.coupon_name);
        assertEquals(nCopies(names.size(), "免费饮品券"), names);
        assertEquals(nCopies(names.size(), "【/】"), rows(page, R.id.coupon_valid));
        assertShown(page);
    }

    @Test
    public void unreachableServerShowsErrorAndReloadBringsRecordsBack() {
        CouponRecordFragment page = openRecords();
        // Stopping the server makes the query fail. The finally block starts the server again even
        // if the wait fails, so the reload step and later tests have a server to reach.
        server().stop();
        try {
            reply(page, () -> tap(page.getActivity(), R.id.query));
        } finally {
            server(); // back, with the seed data
        }
        // A failure shows the system_busy text with the reload button visible, unlike the
        // empty-result case.
        assertEquals(View.VISIBLE, page.reload_layout.getVisibility());
        assertEquals(View.GONE, page.recycler_record.getVisibility());
        assertEquals(string(R.string.system_busy), text(page.error_txt));
        assertEquals(View.VISIBLE, page.reload.getVisibility());

        // Reload brings back the list with its first page: 22 items.
        reply(page, () -> tap(page.getActivity(), R.id.reload));
        assertEquals(View.GONE, page.reload_layout.getVisibility());
        assertEquals(View.VISIBLE, page.recycler_record.getVisibility());
        assertEquals(22, page.recycler_record.getAdapter().getItemCount());
        assertShown(page);
    }

    @Test
    public void datesLaterThanTodayOrReversedOrOverSixMonthsApartAreRefused() {
        // Each listener takes today's month and day. Start and end are fixed at 03-10 and 03-20.
        CouponRecordFragment page = openRecords();
        page.startTime.setText("2026-03-10");
        page.endTime.setText("2026-03-20");
        // the pickers hand on today's month and day; here today is 15 July, then 31 December
        refused(page, new EndTimePickListener(page, 7, 15), "2026-07-16", R.string.tip_no_choose_time);
        // Start 08-01 is after today (07-15). Start 03-21 and end 02-28 each come after or before
        // the other field. With today 12-31, end 10-01 is too far from start 03-10, while 09-30
        // below is accepted.
        refused(page, new StartTimePickListener(page, 7, 15), "2026-08-01", R.string.tip_no_choose_time);
        refused(page, new StartTimePickListener(page, 7, 15), "2026-03-21", R.string.no_star_end_time);
        refused(page, new EndTimePickListener(page, 7, 15), "2026-02-28", R.string.no_star_end_time);
        refused(page, new EndTimePickListener(page, 12, 31), "2026-10-01", R.string.no_star_end_span);
        new EndTimePickListener(page, 12, 31).onTimeSelect(DateUtil.parseDate("2026-09-30"));
        assertEquals("2026-09-30", text(page.endTime));
        // A start equal to today is accepted.
        new StartTimePickListener(page, 7, 15).onTimeSelect(DateUtil.parseDate("2026-07-15"));
        assertEquals("2026-07-15", text(page.startTime));
    }

    /** The picked date is refused with the tip and neither field changes. */
    private static void refused(CouponRecordFragment page, TimePickerView.OnTimeSelectListener picker, String date,
            int tip) {
        // The fields are recorded before the pick. After it, the dialog must show the tip and both
        // fields must be unchanged. The dialog is still showing and is dismissed before the next
        // case.
        String start = text(page.startTime);
        String end = text(page.endTime);
        picker.onTimeSelect(DateUtil.parseDate(date));
        assertEquals(date, string(tip), text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)));
        assertEquals(start, text(page.startTime));
        assertEquals(end, text(page.endTime));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aUserWithoutATypePicksTheShopFromTheDropdown() {
        MainActivity main = login("manager", "123456");
        // With the user type cleared before the records page opens, the page shows the shop
        // dropdown instead of the fixed shop text.
        UserInfoStore.getInstance(main).setUserType(null);
        CouponRecordFragment page = openRecords(main);
        assertEquals(View.VISIBLE, page.dropDownshop.getVisibility());
        assertEquals(View.GONE, page.dropDownText.getVisibility());
    }

    /** Logs the manager in and opens the records tab once its first page and batches are in. */
    private static CouponRecordFragment openRecords() {
        return openRecords(login("manager", "123456"));
    }

    private static CouponRecordFragment openRecords(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The records page is found by its type rather than by a fragment index. The wait also
        // needs more than one batch id, so the batch list has arrived.
        CouponRecordFragment page = (CouponRecordFragment) main.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CouponRecordFragment).findFirst().get();
        waitUntil(() -> text(page.recordCountText).length() > 0 && page.batchIds.size() > 1);
        return page;
    }

    /** Does what the user does and waits for the records, or the error, that it brings. */
    private static void reply(CouponRecordFragment page, Runnable action) {
        // Both texts are emptied so that the wait can end only on a fresh answer.
        page.recordCountText.setText("");
        page.error_txt.setText("");
        action.run();
        waitUntil(() -> text(page.recordCountText).length() > 0 || text(page.error_txt).length() > 0);
    }

    /** Taps the total amount and waits for it. */
    private static String amount(CouponRecordFragment page) {
        // The amount shows only after a tap. Clearing it first makes the wait see the new value.
        page.recordMoneyText.setText("");
        page.recordMoneyText.performClick();
        waitUntil(() -> text(page.recordMoneyText).startsWith("¥"));
        return text(page.recordMoneyText);
    }

    /** Opens the dropdown's list and taps the row with the label. */
    private static void pick(DropDownView dropDown, String label) {
        // The first child opens the popup. Each list row is built through the adapter and clicked
        // by its label, and the test fails if no row has that label.
        dropDown.getChildAt(0).performClick();
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View row = items.getAdapter().getView(i, null, items);
            if (text(row.findViewById(R.id.filter_name)).equals(label)) {
                items.performItemClick(row, i, 0);
                // the popup closes 50 ms later
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return;
            }
        }
        fail("no " + label);
    }

    /** The text of the view in each record row, in list order. */
    private static List<String> rows(CouponRecordFragment page, int id) {
        RecyclerView list = page.recycler_record;
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Position 0 is the head view and the last position is the footer. Each row in between is
        // created with its own view type and bound directly.
        for (int position = 1; position < adapter.getItemCount() - 1; position++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            rows.add(text(holder.itemView.findViewById(id)));
        }
        return rows;
    }

    /** The rows on screen show the records of their positions. */
    private static void assertShown(CouponRecordFragment page) {
        RecyclerView list = page.recycler_record;
        // The check waits until layout has settled. Only laid-out children holding a coupon_code
        // view are record rows; adapter position minus 1 indexes the row list, and at least one
        // such row must be on screen.
        waitUntil(() -> !list.isLayoutRequested());
        List<String> codes = rows(page, R.id.coupon_code);
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.coupon_code) != null) {
                assertEquals(codes.get(list.getChildAdapterPosition(row) - 1), text(row.findViewById(R.id.coupon_code)));
                shown++;
            }
        }
        assertTrue(shown > 0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Formats the string resource with the given arguments, as the app does for the count text.
     */
    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
