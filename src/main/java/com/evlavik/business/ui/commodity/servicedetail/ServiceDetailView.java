/*
 * Operations the service detail screen exposes: replace all rows, append a row, and remove the row
 * at an adapter position.
 */
package com.evlavik.business.ui.commodity.servicedetail;

import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface ServiceDetailView extends BaseView {

    void showData(List<AddGoodsData.GoodsDetailsBean> data);

    void addData();


    void removeData(int position);


}
