/*
 * Operations the specs screen exposes to its presenter: replace, append from a uuid, remove by
 * position, and open the spec editor.
 */
package com.evlavik.business.ui.commodity.specs;

import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface SpecsView extends BaseView {

    void showData(List<AddGoodsData.SpuListBean> data);

    void addData(String uuid);


    void removeData(int position);

    /**
     * A null bean with position -1 means a new spec rather than an existing row.
     */
    void jumpToAddSpecs(AddGoodsData.SpuListBean spuListBean, int position);
}
