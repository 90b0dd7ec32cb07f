package com.evlavik.business.ui.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.ui.finance.applysuccess.ApplySuccessFragment;
import com.evlavik.business.ui.finance.withdrawalapply.WithdrawalApplyFragment;
import com.evlavik.business.ui.finance.withdrawalapply.applydetail.ApplyDetailFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The finance screen's tabs, transactions, wallet assets, withdrawal bills and applying for a withdrawal. */
public class FinanceTest extends AppTestBase {

    private FinanceFragment finance;

    /** Home's finance shortcut. */
    private void openFinance(View main) {
        click(main.findViewById(R.id.tv_financeManage));
        waitForTop(FinanceFragment.class);
        finance = (FinanceFragment) top();
    }

    /** Taps a tab of the finance screen and returns its page. */
    private View tab(int position) {
        click((View) finance.slt.getTitleView(position).getParent());
        waitUntil("tab " + position, () -> finance.vp.getCurrentItem() == position);
        return finance.adapter.getItem(position).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitForText(View root, int id, String text) {
        waitUntil(text, () -> text.equals(text(root, id)));
    }

    /** Texts of the list's rows once it holds count rows (laying the list out shows its last row, which loads the next page). */
    private static List<String> rows(View page, int count) {
        RecyclerView list = page.findViewById(R.id.rv);
        waitUntil(count + " rows", () -> row(list, 0) != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) out.add(String.join(" ", visibleTexts(row(list, i))));
        return out;
    }

    /** Taps the page's date button, then the two days on the calendar, then confirm. */
    private void pickRange(View page, int y1, int m1, int d1, int y2, int m2, int d2) {
        click(page.findViewById(R.id.tv_calendar));
        waitForTop(CalendarFragment.class);
        View calendar = top().getView();
        CalendarView days = calendar.findViewById(R.id.calendarView);
        days.clickDay(y1, m1, d1);
        days.clickDay(y2, m2, d2);
        click(calendar.findViewById(R.id.tv_confirm));
        waitForTop(FinanceFragment.class);
    }

    /** Picks a label in the page's filter window and confirms. */
    private void filter(View page, String label) {
        click(page.findViewById(R.id.tv_screen));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        ViewGroup labels = window.getContentView().findViewById(R.id.labelsType);
        if (labels == null) labels = window.getContentView().findViewById(R.id.labelsState);
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (label.equals(((TextView) labels.getChildAt(i)).getText().toString())) click(labels.getChildAt(i));
        }
        click(window.getContentView().findViewById(R.id.tv_confirm));
    }

    /** The three tabs each load their own page; a calendar range goes back to the tab that asked. */
    @Test
    public void tabsAndCalendarRelay() throws Exception {
        openFinance(enterShop(0).getView());
        assertEquals("交易系统", finance.slt.getTitleView(0).getText().toString());
        assertEquals("资产明细", finance.slt.getTitleView(1).getText().toString());
        assertEquals("提现账单", finance.slt.getTitleView(2).getText().toString());
        View system = finance.adapter.getItem(0).getView();
        waitForText(system, R.id.tv_totalRevenueOrderNum, "3");
        View bills = tab(2);
        waitForText(bills, R.id.tv_num, "4");
        View detail = tab(1);
        waitForText(detail, R.id.tv_withdrawableAmount, "3280.50");

        pickRange(detail, 2024, 5, 8, 2024, 5, 9);
        assertEquals("20240508-20240509", text(detail, R.id.tv_calendar));
        assertEquals("", text(system, R.id.tv_calendar));
        assertEquals("", text(bills, R.id.tv_calendar));
    }

    /** Transaction totals and list, by type from the filter window and by date range. */
    @Test
    public void transactionsByTypeAndDates() throws Exception {
        openFinance(enterShop(0).getView());
        View system = tab(0);
        waitForText(system, R.id.tv_totalExpenditureMoney, "168.00");
        assertEquals(Arrays.asList("3", "556.00", "1"), Arrays.asList(text(system, R.id.tv_totalRevenueOrderNum),
                text(system, R.id.tv_totalRevenueMoney), text(system, R.id.tv_totalExpenditureOrderNum)));
        assertEquals("订单编号： P202405120012 订单金额：¥ 168.00 订单时间：2024-05-12 18:00:00 类型：退款", rows(system, 4).get(0));

        filter(system, "收款");
        waitForText(system, R.id.tv_totalExpenditureOrderNum, "0");
        assertEquals("3", text(system, R.id.tv_totalRevenueOrderNum));
        assertTrue(rows(system, 3).get(0).contains("P202405070007"));

        pickRange(system, 2024, 5, 9, 2024, 5, 10);
        waitForText(system, R.id.tv_totalRevenueMoney, "468.00");
        List<String> rows = rows(system, 2);
        assertTrue(rows.get(0).contains("P202405070007") && rows.get(1).contains("P202405090009"));
    }

    /** Wallet amounts, the income total and income list, narrowed by a date range. */
    @Test
    public void walletAssetsByDates() throws Exception {
        openFinance(enterShop(0).getView());
        View detail = tab(1);
        waitForText(detail, R.id.tv_withdrawableAmount, "3280.50");
        assertEquals("560.00", text(detail, R.id.tv_unavailableAmount));
        waitForText(detail, R.id.tv_totalAmount, "实收总金额：¥ 528.20");
        assertEquals("付款方： 13911110007 订单时间：2024-05-10 18:00:00 订单金额：¥ 300.00 实收金额：¥ 285.00", rows(detail, 3).get(0));

        pickRange(detail, 2024, 5, 8, 2024, 5, 9);
        waitForText(detail, R.id.tv_totalAmount, "实收总金额：¥ 243.20");
        List<String> rows = rows(detail, 2);
        assertTrue(rows.get(0).contains("13911110009") && rows.get(1).contains("13911110008"));
    }

    /** The bills overview and list, by state from the filter window and by date range. */
    @Test
    public void billsByStateAndDates() throws Exception {
        openFinance(enterShop(0).getView());
        for (int i = 0; i < 7; i++) {
            BusinessApi.applyWallet("10").blockingFirst();
        }
        View bills = tab(2);
        waitForText(bills, R.id.tv_totalAmount, "2070.00");
        assertEquals("11", text(bills, R.id.tv_num));
        List<String> all = rows(bills, 11);
        assertEquals("提现编号： W2024052000004 ¥ 200.00 申请时间：2024-05-20 10:00:00 提现状态：申请中", all.get(7));

        filter(bills, "已同意");
        waitForText(bills, R.id.tv_num, "1");
        assertTrue(rows(bills, 1).get(0).contains("W2024051000002"));

        filter(bills, "全部");
        waitForText(bills, R.id.tv_num, "11");
        rows(bills, 11);
        waitForRequests();   // both pages in: no reload still running when the dates change
        pickRange(bills, 2024, 5, 10, 2024, 5, 15);
        waitForText(bills, R.id.tv_totalAmount, "800.00");
        List<String> rows = rows(bills, 2);
        assertTrue(rows.get(0).contains("已拒绝") && rows.get(1).contains("已同意"));
    }

    /** A bills page that fails to load (no network) is asked for again when the list is scrolled to its end. */
    @Test
    public void billsPageFailedIsAskedAgain() throws Exception {
        openFinance(enterShop(0).getView());
        for (int i = 0; i < 7; i++) BusinessApi.applyWallet("10").blockingFirst();
        View bills = tab(2);
        failNextPage(bills.findViewById(R.id.rv), 10);
        for (int i = 0; i < 7; i++) BusinessApi.applyWallet("10").blockingFirst();   // the new start has the seed's 4 bills
        scrollAgainUntil(bills.findViewById(R.id.rv), 11);
        assertTrue(rows(bills, 11).get(10).contains("W2024050100001"));
    }

    /** A bill's row opens the withdrawal's detail, which a rotation restores. */
    @Test
    public void billRowOpensDetail() throws Exception {
        openFinance(enterShop(0).getView());
        View bills = tab(2);
        rows(bills, 4);
        click(row(bills.findViewById(R.id.rv), 1));
        waitForTop(ApplyDetailFragment.class);
        View detail = top().getView();
        waitForText(detail, R.id.tv_withdrawalId, "W2024051500003");
        assertEquals(Arrays.asList("萌宠乐园宠物店", "13800000000", "2024-05-10 10:00:00", "2024-05-15 10:00:00",
                        "2024-05-16 10:00:00", "银行卡", "6225880112345678 (招商银行杭州分行)", "已拒绝", "300.00", "1.80",
                        "298.20", "400-800-6666"),
                Arrays.asList(text(detail, R.id.tv_shopName), text(detail, R.id.tv_contactPhone), text(detail, R.id.tv_lastApplyTime),
                        text(detail, R.id.tv_applyTime), text(detail, R.id.tv_overTime), text(detail, R.id.tv_withdrawalMethod),
                        text(detail, R.id.tv_bankInfo), text(detail, R.id.tv_withdrawalState), text(detail, R.id.tv_withdrawalAmount),
                        text(detail, R.id.tv_serviceCharge), text(detail, R.id.tv_transferAmount), text(detail, R.id.tv_platformContact)));
        recreate();   // after a rotation the restored detail shows the same withdrawal
        waitForTop(ApplyDetailFragment.class);
        waitForText(top().getView(), R.id.tv_withdrawalId, "W2024051500003");
    }

    /** Mine's withdrawal entry. */
    private View applyScreen(View main) {
        click(main.findViewById(R.id.rbtn_mine));
        click(main.findViewById(R.id.tv_withdrawal));
        waitForTop(WithdrawalApplyFragment.class);
        View apply = top().getView();
        waitForText(apply, R.id.tv_bankInfo, "银行账户：6225880112345678 （招商银行杭州分行）");
        waitForText(apply, R.id.tv_withdrawableAmount, "当前可提现金额¥3280.50元");
        return apply;
    }

    /** Bank account and balance shown, the fee quoted as the amount is typed, the apply saved. */
    @Test
    public void applyForWithdrawal() throws Exception {
        View apply = applyScreen(enterShop(0).getView());
        EditText amount = apply.findViewById(R.id.et_withdrawableAmount);
        amount.setText("1");
        waitForText(apply, R.id.tv_serviceCharge, "手续费：0.01元");
        amount.append("00");
        waitForText(apply, R.id.tv_serviceCharge, "手续费：0.60元");
        click(apply.findViewById(R.id.tv_confirm));
        waitForTop(ApplySuccessFragment.class);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("3180.50", BusinessApi.getWalletInfo().blockingFirst().getData().getWithdrawableAmount());
    }

    /** After applying from the bills tab, "返回首页" returns to the main tabs; the bill, its detail and the wallet show it. */
    @Test
    public void submittedPageBackToMainTabs() throws Exception {
        View main = enterShop(0).getView();
        openFinance(main);
        click(tab(2).findViewById(R.id.tv_withdrawal));
        waitForTop(WithdrawalApplyFragment.class);
        View apply = top().getView();
        ((EditText) apply.findViewById(R.id.et_withdrawableAmount)).setText("80.5");
        waitForText(apply, R.id.tv_serviceCharge, "手续费：0.48元");
        click(apply.findViewById(R.id.tv_confirm));
        waitForTop(ApplySuccessFragment.class);
        click(top().getView().findViewById(R.id.tv_backToHome));
        waitForTop(MainFragment.class);

        openFinance(main);
        waitForText(tab(1), R.id.tv_withdrawableAmount, "3200.00");
        View bills = tab(2);
        waitForText(bills, R.id.tv_num, "5");
        String row = rows(bills, 5).get(0);
        assertTrue(row, row.contains("¥ 80.50 申请时间") && row.endsWith("申请中"));
        click(row(bills.findViewById(R.id.rv), 0));
        waitForTop(ApplyDetailFragment.class);
        waitForText(top().getView(), R.id.tv_transferAmount, "80.02");
        assertEquals("2024-05-20 10:00:00", text(top().getView(), R.id.tv_lastApplyTime));
    }

    /** Applying for a withdrawal: an empty amount applies nothing; the server refuses more than the balance. */
    @Test
    public void withdrawalAmountChecks() throws Exception {
        View apply = applyScreen(enterShop(0).getView());
        EditText amount = apply.findViewById(R.id.et_withdrawableAmount);
        amount.setText("5");
        waitForText(apply, R.id.tv_serviceCharge, "手续费：0.03元");
        amount.setText("");
        assertEquals("手续费：0元", text(apply, R.id.tv_serviceCharge));
        click(apply.findViewById(R.id.tv_confirm));
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());

        amount.setText("3280.51");
        click(apply.findViewById(R.id.tv_confirm));
        waitForToast("提现金额超过可提现金额");
        assertTrue(top() instanceof WithdrawalApplyFragment);
        assertEquals("4", BusinessApi.getApplyOverview(null, null, -1).blockingFirst().getData().getNum());
    }

    /** After a rotation a calendar range still goes to the restored tab that asked. */
    @Test
    public void calendarRangeReachesRestoredTab() throws Exception {
        openFinance(enterShop(0).getView());
        waitForText(tab(1), R.id.tv_withdrawableAmount, "3280.50");
        recreate();
        waitForRequests();
        finance = (FinanceFragment) top();
        View detail = finance.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView();
        pickRange(detail, 2024, 5, 8, 2024, 5, 9);
        assertEquals("20240508-20240509", text(detail, R.id.tv_calendar));
        waitForText(detail, R.id.tv_totalAmount, "实收总金额：¥ 243.20");
    }
}
