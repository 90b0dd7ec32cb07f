/*
 * Callbacks the presenter calls to show a cover preview or a loaded goods entry, and to return to
 * main after a save or delete.
 */
package com.evlavik.business.ui.commodity.addcommodity;

import com.evlavik.business.net.bean.ServiceDetailBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface AddCommodityView extends BaseView {

    void jumpToServiceDetail();

    void showAddLayout();

    void showCover(String path);

    void showInside(List<String> urls);

    void showData(ServiceDetailBean detailBean);

    void jumpToMain();

    void showEditLayout();

    void jumpToSpecs();

    void jumpToAddSpecsPrice();
}
