/*
 * Callbacks PetTradePresenter uses to fill and page the pet trade list, plus navigation and filter
 * actions that PetTradeFragment also triggers itself from clicks.
 */
package com.evlavik.business.ui.pettrade;

import com.evlavik.business.net.bean.PetTradeBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface PetTradeView extends BaseView {
    /**
     * 跳转到新增宠物
     */
    void jumpToAddPet();

    /**
     * 展示数据
     * @param data
     */
    void showData(List<PetTradeBean> data);

    /**
     * 刷新完成
     */
    void refreshComplete();

    /**
     * 上拉加载完成
     */
    void loadMoreComplete();

    /**
     * 上拉加载结束
     */
    void loadMoreEnd();

    /**
     * 清空数据
     */
    void clearData();

    /**
     * 展示筛选窗口
     */
    void showScreenWindow();

    /**
     * 跳转到日历选择界面
     */
    void jumpToCalendar();

    /**
     * 跳转到宠物交易详情
     * @param item
     */
    void jumpToPetTradeDetail(PetTradeBean item);
}
