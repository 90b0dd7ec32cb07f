/*
 * Callbacks the goods list presenter uses to append pages, clear the list, end the refresh or
 * load-more states, and open the add-goods screen.
 */
package com.evlavik.business.ui.commodity;

import com.evlavik.business.net.bean.ServiceBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface CommodityView extends BaseView {
    void showData(List<ServiceBean.RecordsBean> records);

    void refreshComplete();

    void loadMoreComplete();
    void loadMoreEnd();

    void clearData();

    void jumpToAddCommodity(String goodsId);
}
