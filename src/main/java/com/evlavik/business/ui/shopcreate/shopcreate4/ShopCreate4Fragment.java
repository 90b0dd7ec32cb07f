/*
 * Shows one step of the shop-creation flow for a given shop id. The id is kept in the arguments
 * bundle and read back when the view is built. Tapping the confirm button pops this screen off the
 * stack.
 */
package com.evlavik.business.ui.shopcreate.shopcreate4;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment;

public class ShopCreate4Fragment extends BaseBackFragment<ShopCreate4View, ShopCreate4Presenter> implements ShopCreate4View {
    private String shopId;

    public ShopCreate4Fragment(String shopId) {
        this.shopId = shopId;
        // The id goes into the arguments as well as the field because initView reloads shopId from
        // the bundle. That bundle is still there when the system recreates the fragment through
        // the no-argument constructor.
        setArguments(new Bundle());
        getArguments().putString("shopId", shopId);
    }

    public ShopCreate4Fragment() {
    }

    @Override
    protected ShopCreate4Presenter initPresenter() {
        return new ShopCreate4Presenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        shopId = getArguments().getString("shopId");
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_shop_create4;
    }

    @Override
    public String setTitle() {
        return "示例商家端";
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        pop();
    }
}
