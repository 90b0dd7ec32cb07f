package com.evlavik.business.ui.calendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.ui.activities.ActivitiesFragment;
import com.evlavik.business.ui.finance.FinanceFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.pettrade.PetTradeFragment;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;

/** The shared date range calendar, its checks, and the range it gives back to each caller. */
public class CalendarTest extends AppTestBase {

    private View home;

    private View orderTab() {
        RadioButton tab = home.findViewById(R.id.rbtn_order);
        tab.setPressed(true);
        click(tab);
        return ((Fragment) com.evlavik.business.ui.order.OrderFragment.getInstance()).getView();
    }

    /** Taps the caller's date label and returns the calendar it opens. */
    private CalendarView openCalendar(View caller) {
        click(caller.findViewById(R.id.tv_calendar));
        waitForTop(CalendarFragment.class);
        return top().getView().findViewById(R.id.calendarView);
    }

    private void confirm() {
        click(top().getView().findViewById(R.id.tv_confirm));
    }

    /** Picks 3 to 9 May 2024 on the caller's calendar and returns the label the caller then shows. */
    private String pickRange(View caller, Class<? extends Fragment> callerScreen) {
        CalendarView calendar = openCalendar(caller);
        calendar.clickDay(2024, 5, 3);
        calendar.clickDay(2024, 5, 9);
        assertEquals("20240503", calendar.getSelectStartCalendar().toString());
        assertEquals("20240509", calendar.getSelectEndCalendar().toString());
        confirm();
        waitForTop(callerScreen);
        return ((TextView) caller.findViewById(R.id.tv_calendar)).getText().toString();
    }

    /** The order tab, activities, pet trades and the three finance pages each get the picked range back. */
    @Test
    public void eachCallerGetsThePickedRange() throws Exception {
        home = enterShop(0).getView();
        View orders = orderTab();
        assertEquals("20240503-20240509", pickRange(orders, MainFragment.class));
        openCalendar(orders);  // reopened with that range: confirming gives it back as it is
        confirm();
        waitForTop(MainFragment.class);
        assertEquals("20240503-20240509", ((TextView) orders.findViewById(R.id.tv_calendar)).getText().toString());

        click(home.findViewById(R.id.tv_activityManage));
        waitForTop(ActivitiesFragment.class);
        assertEquals("20240503-20240509", pickRange(top().getView(), ActivitiesFragment.class));
        click(top().getView().findViewById(R.id.iv_back));

        click(home.findViewById(R.id.tv_petTrade));
        waitForTop(PetTradeFragment.class);
        assertEquals("20240503-20240509", pickRange(top().getView(), PetTradeFragment.class));
        click(top().getView().findViewById(R.id.iv_back));

        click(home.findViewById(R.id.tv_financeManage));
        waitForTop(FinanceFragment.class);
        FinanceFragment finance = (FinanceFragment) top();
        for (int page = 0; page < 3; page++) {
            click(((ViewGroup) ((ViewGroup) finance.getView().findViewById(R.id.slt)).getChildAt(0)).getChildAt(page));
            View pageView = finance.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page).getView();
            assertEquals("page " + page, "20240503-20240509", pickRange(pageView, FinanceFragment.class));
        }
    }

    /** A tap before the picked end starts a new range: the old end is not given back with it. */
    @Test
    public void newStartDropsTheOldEnd() throws Exception {
        home = enterShop(0).getView();
        View orders = orderTab();
        CalendarView calendar = openCalendar(orders);
        calendar.clickDay(2024, 5, 3);
        calendar.clickDay(2024, 5, 9);
        calendar.clickDay(2024, 5, 5);
        confirm();
        waitForToast("请选择结束日期");
        calendar.clickDay(2024, 5, 7);
        confirm();
        waitForTop(MainFragment.class);
        assertEquals("20240505-20240507", ((TextView) orders.findViewById(R.id.tv_calendar)).getText().toString());
    }

    /** Confirming needs a start, an end, and an end after the start; each miss keeps the calendar open. */
    @Test
    public void missingDatesAreRefused() throws Exception {
        home = enterShop(0).getView();
        View orders = orderTab();
        CalendarView calendar = openCalendar(orders);
        confirm();
        waitForToast("请选择开始日期");
        calendar.clickDay(2024, 5, 3);
        confirm();
        waitForToast("请选择结束日期");
        calendar.clickDay(2024, 5, 3);
        confirm();
        waitForToast("请选择开始日期和结束日期");
        waitForTop(CalendarFragment.class);
        assertEquals("", ((TextView) orders.findViewById(R.id.tv_calendar)).getText().toString());
    }
}
