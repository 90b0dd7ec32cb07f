/*
 * The operations MinePresenter and the screen's click bindings call on the screen: showing
 * console, today and state data, swapping the unread-message icon, and moving to other screens.
 * MineFragment implements it.
 */
package com.evlavik.business.ui.mine;

import com.evlavik.business.net.bean.ConsoleBean;
import com.evlavik.business.net.bean.TodayInfoBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface MineView extends BaseView {
    void showConsoleData(ConsoleBean consoleBean);

    void showTodayInfo(List<TodayInfoBean> list);

    void showBusinessStateOn();

    void showBusinessStateOff();

    void jumpToWithDrawal();

    void jumpToShopCenter();

    void jumpToAbout();

    void jumpToShopList();

    void jumpToLogin();

    void jumpToConversationList();

    void showUnRead();

    void showReaded();
}
