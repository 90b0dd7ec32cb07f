/*
 * Drives the shop's order screens through their views. Each test opens the order tab, reads a
 * status tab's list row by row, opens an order's detail from a row and taps the detail's buttons.
 * It then checks the toasts, the detail's labels and the lists after a refresh. The field order
 * holds the fragment reached by openOrderTab, and tab, openDetail and the filter steps read
 * through it. So openOrderTab must run first in every test, and order must be fetched again after
 * recreate. Rows are matched by order id and state label against the orders the tests run against.
 */
package com.evlavik.business.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.order.completeorder.CompleteOrderFragment;
import com.evlavik.business.ui.order.delivery.DeliveryFragment;
import com.evlavik.business.ui.order.ordercomment.OrderCommentFragment;
import com.evlavik.business.ui.order.orderdetail.OrderDetailFragment;
import com.evlavik.business.ui.order.refuseorder.RefuseOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The order tab, an order's detail, its status moves, delivery and comment. */
public class OrderTest extends AppTestBase {

    /**
     * Positions in the status strip, passed to getChildAt and used in the pager fragment tag;
     * position 1 has no constant here.
     */
    private static final int ALL = 0, WAITING = 2, ACCEPTED = 3, STARTED = 4, DONE = 5, RATED = 6, CANCELLED = 7;

    /**
     * Set by openOrderTab, and again by restoredTabFiltersItsPage after recreate; the helpers read
     * its slt, window and child fragment manager.
     */
    private OrderFragment order;

    private void openOrderTab() throws Exception {
        RadioButton tab = enterShop(0).getView().findViewById(R.id.rbtn_order);
        tab.setPressed(true);  // the app acts only on a pressed (tapped) tab
        click(tab);
        // Read after the click so the field points at the instance the tap brought up.
        order = (OrderFragment) OrderFragment.getInstance();
    }

    /** Taps a status tab and returns its list once loaded. */
    private RecyclerView tab(int position) {
        // The tab is the position-th child inside the strip's first child, so ALL (0) is the
        // leftmost and RATED (6) the seventh.
        click(((ViewGroup) order.slt.getChildAt(0)).getChildAt(position));
        // Pager pages are found by the tag the androidx FragmentPagerAdapter gives its fragments,
        // "android:switcher:<pager id>:<position>"; getView is called at once, so the page must
        // exist by now.
        View page = order.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView();
        RecyclerView list = page.findViewById(R.id.rv);
        // Loaded means the swipe layout around the list has stopped refreshing and at least one id
        // is readable, since ids gives null for an empty list.
        waitUntil("orders", () -> !((SwipeRefreshLayout) list.getParent()).isRefreshing() && ids(list) != null);
        return list;
    }

    /** Order ids the list shows, or null while it is empty. */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Rows not laid out come back null from row and are skipped, so the result holds only
            // ids of rows on screen.
            View row = row(list, i);
            TextView id = row == null ? null : row.findViewById(R.id.tv_orderId);
            // The label carries a "订单编号：" prefix; stripping it turns "订单编号：P202405020002" into
            // "P202405020002".
            if (id != null) ids.add(id.getText().toString().replace("订单编号：", ""));
        }
        // Null instead of an empty list lets the waits in tab and refresh treat "no rows yet" as
        // not ready.
        return ids.isEmpty() ? null : ids;
    }

    /** The status label of the order's row, or null when the list has no such row. */
    private static String state(RecyclerView list, String orderId) {
        // The id's place among the shown rows is also its row position; -1 means the order is not
        // in this list, and the method returns null.
        int position = ids(list).indexOf(orderId);
        return position < 0 ? null : ((TextView) row(list, position).findViewById(R.id.tv_state)).getText().toString();
    }

    /** Pulls the list to refresh it and waits until the order's row shows the state (null: no row). */
    private static void refresh(RecyclerView list, String orderId, String state) throws Exception {
        // With state null the wait ends once the order's row is gone, because state returns null
        // for a missing id; acceptOrder uses this to see an order leave the waiting tab.
        pullToRefresh((SwipeRefreshLayout) list.getParent());
        waitUntil("refreshed list", () -> ids(list) != null && Objects.equals(state, state(list, orderId)));
    }

    /** Taps the list's row for the order and returns the detail once it shows that order. */
    private View openDetail(RecyclerView list, String orderId) {
        // The row index is the id's place in ids, which counts only laid-out rows.
        click(row(list, ids(list).indexOf(orderId)));
        waitForTop(OrderDetailFragment.class);
        View detail = top().getView();
        // The detail view can appear before its data does, so its order id label is polled until
        // it matches.
        waitUntil("detail of " + orderId, () -> text(detail, R.id.tv_orderId).equals(orderId));
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void back() {
        click(top().getView().findViewById(R.id.iv_back));
    }

    /** Status tabs page through the shop's orders; keyword, type and date range narrow them. */
    @Test
    public void orderTabListsAndFilters() throws Exception {
        openOrderTab();
        RecyclerView all = tab(ALL);
        // Twelve rows means a second page has been appended to the first; the last row, index 11,
        // is the oldest order.
        waitUntil("second page", () -> all.getAdapter().getItemCount() == 12);
        assertEquals("P202405030003", ids(all).get(0));
        assertEquals("P202405010001", ids(all).get(11));
        // Opening RATED also checks that each status tab loads its own page and list.
        assertEquals(Arrays.asList("P202405090009", "P202405080008"), ids(tab(RATED)));

        click(order.getView().findViewById(R.id.tv_screen));
        ((EditText) order.window.getContentView().findViewById(R.id.et_title)).setText("0004");
        click(order.window.getContentView().findViewById(R.id.tv_confirm));
        waitUntil("keyword", () -> Arrays.asList("P202405040004").equals(ids(all)));

        click(order.getView().findViewById(R.id.tv_screen));
        ((EditText) order.window.getContentView().findViewById(R.id.et_title)).setText("");
        ViewGroup types = order.window.getContentView().findViewById(R.id.labelsType);
        click(types.getChildAt(1));  // 寄养
        click(order.window.getContentView().findViewById(R.id.tv_confirm));
        // Five orders of the second type remain, newest first.
        waitUntil("type", () -> Arrays.asList("P202405110011", "P202405070007", "P202405060006", "P202405040004", "P202405020002").equals(ids(all)));

        click(order.getView().findViewById(R.id.tv_calendar));
        waitForTop(com.evlavik.business.ui.calendar.CalendarFragment.class);
        com.haibin.calendarview.CalendarView calendar = top().getView().findViewById(R.id.calendarView);
        // Two day clicks pick the start and end of a range; after confirm the label shows both
        // days joined by a dash.
        calendar.clickDay(2024, 5, 4);
        calendar.clickDay(2024, 5, 7);
        click(top().getView().findViewById(R.id.tv_confirm));
        waitForTop(MainFragment.class);
        assertEquals("20240504-20240507", ((TextView) order.getView().findViewById(R.id.tv_calendar)).getText().toString());
        // Type and range combine: of the five type matches, only the three inside the range
        // remain.
        waitUntil("range", () -> Arrays.asList("P202405070007", "P202405060006", "P202405040004").equals(ids(all)));
        assertEquals(Arrays.asList("P202405060006"), ids(tab(STARTED)));  // a page first opened after filtering gets the filters
    }

    /** An orders page that fails to load (no network) is asked for again when the list is scrolled to its end. */
    @Test
    public void orderPageFailedIsAskedAgain() throws Exception {
        openOrderTab();
        // The tab is tapped and its list looked up directly rather than through tab(), so nothing
        // waits for the first page before failNextPage is set up.
        click(((ViewGroup) order.slt.getChildAt(0)).getChildAt(ALL));
        RecyclerView all = order.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + ALL).getView().findViewById(R.id.rv);
        failNextPage(all, 10);
        // After the failed page, scrolling again must bring in the rest, up to 12 rows ending with
        // the oldest order.
        scrollAgainUntil(all, 12);
        assertEquals("P202405010001", ids(all).get(11));
    }

    /** The detail shows the order, its specs, the actions its status allows and its delivery area. */
    @Test
    public void detailShowsOrderSpecsActionsAndDelivery() throws Exception {
        openOrderTab();
        View detail = openDetail(tab(WAITING), "P202405020002");
        assertEquals("猫咪寄养", text(detail, R.id.tv_name));
        assertEquals("待接单", text(detail, R.id.tv_state));
        assertEquals("13911110002", text(detail, R.id.tv_phone));
        assertEquals("¥ 180.00", text(detail, R.id.tv_price));
        // The first spec row holds the name and value of the order's first spec.
        View spec = row(detail.findViewById(R.id.rv_specs), 0);
        assertEquals("房型", text(spec, R.id.tv_specsName));
        assertEquals("标准间", text(spec, R.id.tv_specsValue));
        // A waiting order offers accept and refuse but not start.
        assertTrue(shown(detail, R.id.tv_accept) && shown(detail, R.id.tv_refuse) && !shown(detail, R.id.tv_start));
        assertTrue(!shown(detail, R.id.ll_delivery));
        back();

        // A started order offers complete and a return delivery request, but no delivery info yet.
        View going = openDetail(tab(STARTED), "P202405060006");
        assertTrue(shown(going, R.id.tv_complete) && !shown(going, R.id.tv_accept) && !shown(going, R.id.tv_comment));
        assertTrue(shown(going, R.id.tv_backDelivery) && !shown(going, R.id.tv_deliveryInfo));
        back();

        // An accepted order can be started or still refused; its delivery area shows, but neither
        // delivery action does.
        View accepted = openDetail(tab(ACCEPTED), "P202405040004");
        assertTrue(shown(accepted, R.id.tv_start) && shown(accepted, R.id.tv_refuse) && !shown(accepted, R.id.tv_accept));
        assertTrue(shown(accepted, R.id.ll_delivery) && !shown(accepted, R.id.tv_backDelivery) && !shown(accepted, R.id.tv_deliveryInfo));
        back();

        // A done order offers neither complete nor comment, only delivery info.
        View done = openDetail(tab(DONE), "P202405070007");
        assertTrue(!shown(done, R.id.tv_complete) && !shown(done, R.id.tv_comment));
        assertTrue(!shown(done, R.id.tv_backDelivery) && shown(done, R.id.tv_deliveryInfo));
    }

    /** Accepting moves the order to 已接单 in the detail and, after a refresh, in the lists. */
    @Test
    public void acceptOrder() throws Exception {
        openOrderTab();
        RecyclerView waiting = tab(WAITING);
        View detail = openDetail(waiting, "P202405020002");
        click(detail.findViewById(R.id.tv_accept));
        waitForToast("接单成功");
        // The detail sets its own state label after the toast, so the label is polled.
        waitUntil("accepted", () -> text(detail, R.id.tv_state).equals("已接单"));
        assertTrue(shown(detail, R.id.tv_start) && !shown(detail, R.id.tv_accept));
        back();
        // The waiting list is refreshed until the accepted order has left it; the accepted tab
        // then lists it.
        refresh(waiting, "P202405020002", null);
        assertEquals("已接单", state(tab(ACCEPTED), "P202405020002"));
    }

    /** Starting an accepted order moves it to 已开始. */
    @Test
    public void startOrder() throws Exception {
        openOrderTab();
        RecyclerView all = tab(ALL);
        View detail = openDetail(all, "P202405040004");
        click(detail.findViewById(R.id.tv_start));
        waitForToast("订单已开始");
        waitUntil("started", () -> text(detail, R.id.tv_state).equals("已开始"));
        assertTrue(shown(detail, R.id.tv_complete) && !shown(detail, R.id.tv_start));
        back();
        // The all tab keeps the order, so this refresh waits for its new label instead of its
        // removal.
        refresh(all, "P202405040004", "已开始");
    }

    /** Refusing with a reason cancels the order. */
    @Test
    public void refuseOrder() throws Exception {
        openOrderTab();
        View detail = openDetail(tab(WAITING), "P202405030003");
        click(detail.findViewById(R.id.tv_refuse));
        waitForTop(RefuseOrderFragment.class);
        ((EditText) top().getView().findViewById(R.id.et_reason)).setText("今日已约满");
        click(top().getView().findViewById(R.id.tv_confirm));
        waitForToast("已拒绝该订单");
        waitForTop(OrderDetailFragment.class);
        // A refused order becomes 已取消 and loses both accept and refuse.
        waitUntil("refused", () -> text(detail, R.id.tv_state).equals("已取消"));
        assertTrue(!shown(detail, R.id.tv_accept) && !shown(detail, R.id.tv_refuse));
        back();
        // The refused order heads the cancelled tab, ahead of an order that was already cancelled.
        assertEquals(Arrays.asList("P202405030003", "P202405100010"), ids(tab(CANCELLED)));
    }

    /** A wrong order code shows the server's message; the customer's code completes the order. */
    @Test
    public void completeOrderWithCode() throws Exception {
        openOrderTab();
        RecyclerView started = tab(STARTED);
        View detail = openDetail(started, "P202405050005");
        click(detail.findViewById(R.id.tv_complete));
        waitForTop(CompleteOrderFragment.class);
        EditText code = top().getView().findViewById(R.id.et_orderCode);
        code.setText("000000");
        click(top().getView().findViewById(R.id.tv_confirm));
        // The wrong code leaves the code screen open, so the same field takes the right code.
        waitForToast("订单码错误，请核对后重试");
        code.setText("505005");
        click(top().getView().findViewById(R.id.tv_confirm));
        waitForToast("订单已完成");
        waitForTop(OrderDetailFragment.class);
        waitUntil("completed", () -> text(detail, R.id.tv_state).equals("已完成"));
        assertTrue(!shown(detail, R.id.tv_complete));
        back();
        // Once completed, the order leaves the started tab.
        refresh(started, "P202405050005", null);
    }

    /** The return delivery dialog names the delivery service; confirming requests it. */
    @Test
    public void requestReturnDelivery() throws Exception {
        openOrderTab();
        RecyclerView started = tab(STARTED);
        View detail = openDetail(started, "P202405060006");
        click(detail.findViewById(R.id.tv_backDelivery));
        // The dialog is taken through Robolectric's ShadowDialog as the latest dialog shown.
        waitUntil("dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("宠运同城配送  400-820-8820", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The return delivery button is already hidden while the dialog is up.
        assertTrue(!shown(detail, R.id.tv_backDelivery));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("已申请返程配送，配送员：王师傅");
        back();
        // Reopening the detail from the same list loads it again: the request button stays hidden
        // and delivery info now shows.
        View again = openDetail(started, "P202405060006");
        assertTrue(!shown(again, R.id.tv_backDelivery) && shown(again, R.id.tv_deliveryInfo));
    }

    /** Delivery info shows the delivery service and the delivery person. */
    @Test
    public void deliveryInfo() throws Exception {
        openOrderTab();
        View detail = openDetail(tab(DONE), "P202405070007");
        click(detail.findViewById(R.id.tv_deliveryInfo));
        waitForTop(DeliveryFragment.class);
        View info = top().getView();
        // Both names are polled because the screen fills them in after loading.
        waitUntil("delivery", () -> text(info, R.id.tv_deliveryPersonName).length() > 0 && text(info, R.id.tv_sysName).length() > 0);
        assertEquals("宠运同城配送", text(info, R.id.tv_sysName));
        assertEquals("400-820-8820", text(info, R.id.tv_sysPhone));
        assertEquals("王师傅", text(info, R.id.tv_deliveryPersonName));
        assertEquals("13912340001", text(info, R.id.tv_deliveryPersonPhone));
    }

    /** A rated order's comment shows with a reply box; a reply replaces the box. */
    @Test
    public void viewAndReplyToComment() throws Exception {
        openOrderTab();
        View detail = openDetail(tab(RATED), "P202405080008");
        click(detail.findViewById(R.id.tv_comment));
        waitForTop(OrderCommentFragment.class);
        View comment = top().getView();
        waitUntil("comment", () -> text(comment, R.id.tv_userNickName).length() > 0);
        assertEquals("洗得很干净，狗狗很开心！", text(comment, R.id.tv_userContent));
        assertEquals("订单评价：5", text(comment, R.id.tv_userScore));
        // With no reply yet, the reply box shows and the shop's reply area does not.
        assertTrue(shown(comment, R.id.ll_reply) && !shown(comment, R.id.rl_business));
        ((EditText) comment.findViewById(R.id.et_reply)).setText("谢谢，欢迎再来！");
        click(comment.findViewById(R.id.tv_reply));
        waitForToast("回复成功");
        // After the reply, the box gives way to the shop's reply area holding the sent text.
        waitUntil("reply shown", () -> shown(comment, R.id.rl_business));
        assertEquals("谢谢，欢迎再来！", text(comment, R.id.tv_businessContent));
        assertTrue(!shown(comment, R.id.ll_reply));
    }

    /** An empty reason, code or reply is refused before any request. */
    @Test
    public void emptyReasonCodeAndReplyAreRefused() throws Exception {
        openOrderTab();
        View detail = openDetail(tab(WAITING), "P202405030003");
        click(detail.findViewById(R.id.tv_refuse));
        waitForTop(RefuseOrderFragment.class);
        // Confirming with nothing typed must only raise the prompt toast.
        click(top().getView().findViewById(R.id.tv_confirm));
        waitForToast("请输入拒单原因");
        // Two backs close the form and then the detail, returning to the order tab.
        back();
        back();

        View going = openDetail(tab(STARTED), "P202405050005");
        click(going.findViewById(R.id.tv_complete));
        waitForTop(CompleteOrderFragment.class);
        click(top().getView().findViewById(R.id.tv_confirm));
        waitForToast("请输入订单码");
        back();
        back();

        View rated = openDetail(tab(RATED), "P202405080008");
        click(rated.findViewById(R.id.tv_comment));
        waitForTop(OrderCommentFragment.class);
        View comment = top().getView();
        waitUntil("comment", () -> shown(comment, R.id.ll_reply));
        click(comment.findViewById(R.id.tv_reply));
        waitForToast("请输入回复内容");
        back();
        back();

        // The unchanged states show that none of the empty submissions reached the orders.
        RecyclerView all = tab(ALL);
        assertEquals("待接单", state(all, "P202405030003"));
        assertEquals("已开始", state(all, "P202405050005"));
    }

    /** After a rotation the order tab, restored, still takes the filters to the page shown. */
    @Test
    public void restoredTabFiltersItsPage() throws Exception {
        openOrderTab();
        tab(ALL);
        // recreate rebuilds the activity, so the fragment held in order is stale and is fetched
        // again.
        recreate();
        order = (OrderFragment) OrderFragment.getInstance();
        RecyclerView all = tab(ALL);
        // The restored tab still pages, and the keyword below must reach its page.
        waitUntil("second page", () -> all.getAdapter().getItemCount() == 12);
        click(order.getView().findViewById(R.id.tv_screen));
        ((EditText) order.window.getContentView().findViewById(R.id.et_title)).setText("0004");
        click(order.window.getContentView().findViewById(R.id.tv_confirm));
        waitUntil("keyword", () -> Arrays.asList("P202405040004").equals(ids(all)));
    }

    /** The code screen, restored after a rotation, still completes its order, and the detail shows it. */
    @Test
    public void restoredCodeScreenCompletesItsOrder() throws Exception {
        openOrderTab();
        click(openDetail(tab(STARTED), "P202405050005").findViewById(R.id.tv_complete));
        waitForTop(CompleteOrderFragment.class);
        recreate();
        waitForTop(CompleteOrderFragment.class);
        ((EditText) find(R.id.et_orderCode)).setText("505005");
        click(find(R.id.tv_confirm));
        waitForToast("订单已完成");
        waitForTop(OrderDetailFragment.class);
        View detail = top().getView();
        // The detail the code screen returns to must belong to the same order, now 已完成.
        waitUntil("completed", () -> text(detail, R.id.tv_orderId).equals("P202405050005") && text(detail, R.id.tv_state).equals("已完成"));
    }
}
