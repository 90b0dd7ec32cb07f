/*
 * Wraps a list of AddGoodsData.SpuListBean items behind one getter and setter.
 */
package com.evlavik.business.net.bean.request;

import java.util.List;

public class PetShopGoodsEntryData {
    /**
     * Package-private, so same-package classes can bypass the accessors.
     */
    List<AddGoodsData.SpuListBean>spuList;

    public List<AddGoodsData.SpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<AddGoodsData.SpuListBean> spuList) {
        this.spuList = spuList;
    }
}
