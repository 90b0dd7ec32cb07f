/*
 * Calls HomePresenter makes on the home screen beyond those in BaseView, plus the navigation
 * actions that HomeFragment also binds to taps.
 */
package com.evlavik.business.ui.home;

import com.evlavik.business.net.bean.ConsoleBean;
import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.net.bean.TodayInfoBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    void jumpToPetTrade();

    void jumpToFinanceManage();

    void jumpToActivityManage();

    void showConsoleData(ConsoleBean data);

    void showTodayInfo(List<TodayInfoBean> data);

    void showBusinessStateOn();

    void showBusinessStateOff();

    void jumpToConversationList();

    void showUnRead();

    void showReaded();

    /**
     * Appends records; clearData empties the list before a refresh.
     */
    void showData(List<OrderListBean.RecordsBean> records);

    void refreshComplete();

    void loadMoreComplete();

    void loadMoreEnd();

    void clearData();

    void jumpToOrderDetail(String orderId);
}
