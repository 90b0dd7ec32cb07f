/*
 * A date picker screen that works in one of two modes: picking a single day, or picking a start
 * and an end day. The constructors pack their arguments into the fragment's Bundle, and initView
 * reads them back to configure the calendar widget and register listeners. Those listeners record
 * the user's current choice in the current* fields. confirm then checks those fields, hands them
 * back as a fragment result and pops the screen, while onMonthChange keeps the month header in
 * step through showYearMonth.
 */
package com.evlavik.business.ui.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.view.SingleMonthView;
import com.evlavik.business.ui.view.SingleWeekView;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.TypeSafer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CalendarFragment extends BaseBackFragment<CalendarView, CalendarPresenter> implements CalendarView, com.haibin.calendarview.CalendarView.OnCalendarRangeSelectListener, com.haibin.calendarview.CalendarView.OnMonthChangeListener, com.haibin.calendarview.CalendarView.OnCalendarSelectListener, View.OnScrollChangeListener {
    /**
     * Used only as the tag for the log lines written on range picks.
     */
    private static final String TAG = "CalendarFragment";
    /**
     * TYPE_SINGLE is the only value ever tested: TYPE_RANGE, or any other value including the
     * default 0, puts the screen in range mode.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_RANGE = 2;
    /**
     * Only the four-argument constructor sets this; otherwise initView reads false for it from the
     * Bundle.
     */
    private boolean isLimit=false;//是否限制只能选择往后一年的日期
    private int type=0;//1.单个日期，其他为日期范围
    @BindView(R.id.calendarView)
    com.haibin.calendarview.CalendarView calendarView;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    private Calendar selectCalendar;//单选时默认选中日期
    private Calendar startCalendar;//日期范围选默认开始日期
    private Calendar endCalendar;//日期范围选默认结束日期

    /**
     * The widget's listeners set these and confirm reads them. They start null, so confirm refuses
     * until the user has actually picked.
     */
    private Calendar currentSelectCalendar;//单选时当前选择日期
    private Calendar currentStartCalendar;//当前选择开始日期
    private Calendar currentEndCalendar;//当前选择结束日期
    /**
     * 日历组件
     * @param type 1 单选日期，其他为日期范围
     * @param selectCalendar 默认选中的日期（单选模式）
     */
    public CalendarFragment(int type, Calendar selectCalendar) {
        this.type = type;
        this.selectCalendar = selectCalendar;
        // The fields set above are overwritten in initView from this Bundle, so the Bundle copy is
        // what counts, also when the framework re-creates the fragment.
        setArguments(new Bundle());
        getArguments().putInt("type", type);
        getArguments().putSerializable("selectCalendar", selectCalendar);
    }

    /**
     *
     * @param type 1 单选日期，其他为日期范围
     * @param startCalendar 开始日期
     * @param endCalendar 结束日期
     * @param isLimit 是否限制在一年内
     */
    public CalendarFragment(int type,  Calendar startCalendar, Calendar endCalendar,boolean isLimit) {
        this.type = type;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.isLimit=isLimit;
        // Unlike the single-date constructor, no selectCalendar is stored, so initView reads it as
        // null.
        setArguments(new Bundle());
        getArguments().putInt("type", type);
        getArguments().putSerializable("startCalendar", startCalendar);
        getArguments().putSerializable("endCalendar", endCalendar);
        getArguments().putBoolean("isLimit", isLimit);
    }

    /**
     * The framework re-creates fragments through this constructor, keeping the arguments Bundle
     * that was set earlier.
     */
    public CalendarFragment() {
    }


    @Override
    public String setTitle() {
        return "日期选择";
    }

    @Override
    protected CalendarPresenter initPresenter() {
        return new CalendarPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Reads every setting from the arguments so that both constructors and a re-created
        // fragment set up the widget the same way; keys the chosen constructor did not store come
        // back as null or false.
        type = getArguments().getInt("type");
        selectCalendar = (Calendar) getArguments().getSerializable("selectCalendar");
        startCalendar = (Calendar) getArguments().getSerializable("startCalendar");
        endCalendar = (Calendar) getArguments().getSerializable("endCalendar");
        isLimit = getArguments().getBoolean("isLimit");
        if (type == TYPE_SINGLE) {
            // Single mode swaps in the custom month and week views before setSelectDefaultMode
            // switches the widget to one-day selection.
            calendarView.setMonthView(SingleMonthView.class);
            calendarView.setWeekView(SingleWeekView.class);

            calendarView.setSelectDefaultMode();
            if (selectCalendar != null) {
                // The scroll to the preset day waits 100 ms on the io scheduler and is delivered
                // on the main thread; bindToLifecycle drops it if the fragment's lifecycle ends
                // first.
                Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long l) {

                                calendarView.scrollToCalendar(selectCalendar.getYear(),selectCalendar.getMonth(),selectCalendar.getDay());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
            if (isLimit){
                // Limits selectable days to today through the same month and day one year later,
                // e.g. year Y, month M, day D up to Y+1, M, D.
                calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(),
                        calendarView.getCurDay(),//初始化日期
                        calendarView.getCurYear()+1,
                        calendarView.getCurMonth(),
                        calendarView.getCurDay() //终止日期
                );
            }
            // post queues the scroll to today on the view's message queue instead of running it
            // during setup.
            calendarView.post(()-> {
                calendarView.scrollToCurrent();
            });
            // Only the single-date listener is registered here, so onCalendarSelect fills
            // currentSelectCalendar and the range fields stay null.
            calendarView.setOnCalendarSelectListener(this);
        } else  {
            calendarView.setSelectRangeMode();
            // Only the range listener is registered, so only currentStartCalendar and
            // currentEndCalendar are filled here, the preselected range among them.
            calendarView.setOnCalendarRangeSelectListener(this);
            if (startCalendar != null) {
                // The preset start and end are handed to the widget independently, so either one
                // may be missing.
                calendarView.setSelectStartCalendar(startCalendar);
            }
            if (endCalendar != null) {
                calendarView.setSelectEndCalendar(endCalendar);
            }
            if (isLimit){
                calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(),
                        calendarView.getCurDay(),//初始化日期
                        calendarView.getCurYear()+1,
                        calendarView.getCurMonth(),
                        calendarView.getCurDay() //终止日期
                );
            }
            calendarView.post(()-> {
                calendarView.scrollToCurrent();
            });
        }

        // The header is filled once here from the current date; after that, later months arrive
        // through onMonthChange.
        calendarView.setOnMonthChangeListener(this);
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();

        showYearMonth(year + "年" + month + "月");
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_calendar;
    }


    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    /**
     * Picks outside the range set by setRange are ignored; these three callbacks do nothing.
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // isEnd false stores the start and true stores the end. A new start begins a new range,
        // so it drops the end picked before it.
        if (!isEnd){
            currentStartCalendar=calendar;
            currentEndCalendar=null;
            LogPrint.i(TAG,"开始日期："+calendar.getYear()+"年"+calendar.getMonth()+"月"+calendar.getDay()+"日");
        }else {
            currentEndCalendar=calendar;
            LogPrint.i(TAG,"结束日期："+calendar.getYear()+"年"+calendar.getMonth()+"月"+calendar.getDay()+"日");
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        showYearMonth(year + "年" + month + "月");
    }

    @Override
    public void showYearMonth(String yearMonth) {
        TypeSafer.text(tvMonth,yearMonth);
    }

    @Override
    @OnClick(R.id.tv_confirm)
    public void confirm() {

        // Single mode needs one pick, and the day goes back under key_calendar_select with result
        // code -97.
        if (type==TYPE_SINGLE){
            if (currentSelectCalendar==null){
                showMsg("请选择日期");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_calendar_select", currentSelectCalendar);
            setFragmentResult(-97, bundle);
        }else {
            // Range mode needs both ends and a start strictly before the end. Picking the same day
            // for both gives equal millis and is refused with the combined message.
            if (this.currentStartCalendar==null){
                showMsg("请选择开始日期");
                return;
            }
            if (this.currentEndCalendar==null){
                showMsg("请选择结束日期");
                return;
            }
            if (this.currentStartCalendar.getTimeInMillis()>=this.currentEndCalendar.getTimeInMillis()){
                showMsg("请选择开始日期和结束日期");
                return;
            }
            // The pair goes back with result code -98, so the caller can tell the two modes apart.
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_calendar_start", this.currentStartCalendar);
            bundle.putSerializable("key_calendar_end", currentEndCalendar);
            setFragmentResult(-98, bundle);
        }

        // Reached only after a result has been set; every refusal returns earlier and leaves the
        // screen open.
        pop();
    }

    // 时间（年-月-日）的监听
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // Every select event overwrites the stored day, whether clicked or not, so confirm sends
        // the last one.
        this.currentSelectCalendar=calendar;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }


}
