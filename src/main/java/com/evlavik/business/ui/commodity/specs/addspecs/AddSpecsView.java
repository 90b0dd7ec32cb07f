/*
 * These are the callbacks the presenter uses to update the spec editor: changing the value rows
 * and setting the spec id.
 */
package com.evlavik.business.ui.commodity.specs.addspecs;

import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface AddSpecsView extends BaseView {


    void showData(List<AddGoodsData.SpuListBean.SkuListBean> list);

    void addData(String skuId);

    void removeData(int position);

    void setSpecsId(String specsId);
}
