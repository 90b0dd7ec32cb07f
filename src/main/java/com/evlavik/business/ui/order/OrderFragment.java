/*
 * Shows orders as ten swipeable tabs and filters them by an order id, an order type and a date
 * range. initView builds a popup filter window and then the pager. The filter values live in this
 * fragment's fields, and every change, whether from the popup callback or from the calendar
 * result, is pushed to the page adapter with all four values together. The date range comes back
 * from a CalendarFragment opened through the parent MainFragment, matched on request code -99 and
 * result code -98.
 */
package com.evlavik.business.ui.order;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.haibin.calendarview.Calendar;
import com.evlavik.business.R;
import com.evlavik.business.ui.adapter.OrderPageAdapter;
import com.evlavik.business.ui.base.BaseMainFragment;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.view.OrderWindow;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseMainFragment<OrderView, OrderPresenter> implements OrderView, ViewPager.OnPageChangeListener {

    /**
     * Holds the latest constructed instance; onDestroy clears it only while it still points to the
     * destroyed fragment, so a newer instance is kept.
     */
    private static OrderFragment instance;
    @BindView(R.id.slt)
    SlidingTabLayout slt;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    List<Integer> types;
    OrderPageAdapter adapter;

    OrderWindow window;

    /**
     * Current filter values, used to prefill the popup and sent to the adapter on every refresh;
     * they stay empty and null until the popup callback sets them.
     */
    String orderId = "";
    Integer orderType = null;
    /**
     * Both bounds are null until a calendar result arrives, and they are passed back to the
     * calendar page so it reopens on the last range.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    /** The fragment manager makes the tab anew when it restores it; getInstance returns that one. */
    public OrderFragment() {
        instance = this;
    }

    /**
     * Returns one shared instance, created on the first call and reused until it is destroyed.
     */
    public static BaseMainFragment getInstance() {
        if (instance == null) {
            instance = new OrderFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle saveInstanceState, View view) {
        initWindow();
        initPage();
    }

    private void initWindow() {
        window = new OrderWindow(this);
        // Undoes the 0.4 dimming from showScreenWindow and hides the keyboard.
        window.setOnDismissListener(() -> {
            darkenBackgroud(1f);
            hideSoftInput();
        });
        // The popup takes keyboard input and is resized rather than covered when the keyboard
        // opens.
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initPage() {
        // Index i of these type codes belongs to index i of the status titles below, so both lists
        // must change together.
        types = new ArrayList<>();
        types.add(10);
        types.add(0);
        types.add(1);
        types.add(2);
        types.add(3);
        types.add(4);
        types.add(5);
        types.add(6);
        types.add(7);
        types.add(8);
        adapter = new OrderPageAdapter(types, getChildFragmentManager());
        vp.setAdapter(adapter);
        String[] status = {"全部", "待付款", "待接单", "已接单", "已开始", "已完成", "已评价", "已取消", "退款中", "已退款",};
        slt.setViewPager(vp, status);
        // Selects tab 1 and then tab 0, so the strip ends on the first tab.
        slt.setCurrentTab(1);
        slt.setCurrentTab(0);
        vp.addOnPageChangeListener(this);
    }

    @Override
    public void initLazyView(Bundle saveInstanceState) {

    }

    @Override
    @OnClick(R.id.tv_screen)
    public void showScreenWindow() {
        window.setData(orderId, orderType);
        // Stores the chosen id and type, then refreshes the pages with the date range unchanged.
        window.show(rlScreen, (orderId, orderType) -> {
            this.orderType = orderType;
            this.orderId = orderId;
            adapter.setNewData(orderId, orderType, startCalendar, endCalendar);
        });
        darkenBackgroud(0.4f);
    }


    /**
     * The parent must be a MainFragment; -99 is the request code onFragmentResult checks for.
     */
    @Override
    @OnClick(R.id.tv_calendar)
    public void jumpToCalendar() {
        ((MainFragment) getParentFragment()).startBrotherFragmentForResult(new CalendarFragment(CalendarFragment.TYPE_RANGE, startCalendar, endCalendar,false), -99);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Other request or result codes are ignored, leaving the range unchanged.
        if (requestCode == -99 && resultCode == -98) {
            startCalendar = (Calendar) data.getSerializable("key_calendar_start");
            endCalendar = (Calendar) data.getSerializable("key_calendar_end");
            LogPrint.i("startDate : " + startCalendar.toString());
            LogPrint.i("startEnd : " + endCalendar.toString());
            // Shows the two Calendar strings joined by a hyphen, then refreshes the pages with the
            // new dates and the kept id and type.
            TypeSafer.text(tvCalendar, startCalendar.toString() + "-" + endCalendar.toString());
            adapter.setNewData(orderId, orderType, startCalendar, endCalendar);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
