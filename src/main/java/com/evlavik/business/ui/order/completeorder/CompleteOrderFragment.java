/*
 * Screen where the user enters a code to complete one order. The order id travels in the arguments
 * bundle under "orderId" and is read back in initView. A confirm click sends the id and the typed
 * code to the presenter, which calls backToDetail to close this screen on success.
 */
package com.evlavik.business.ui.order.completeorder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment;

public class CompleteOrderFragment extends BaseBackFragment<CompleteOrderView, CompleteOrderPresenter> implements CompleteOrderView {
    @BindView(R.id.et_orderCode)
    EditText etOrderCode;

    String orderId;

    public CompleteOrderFragment(String orderId) {
        this.orderId = orderId;
        // With the id in the arguments, initView can still recover it when the no-argument
        // constructor is used on restore.
        setArguments(new Bundle());
        getArguments().putString("orderId", orderId);
    }

    public CompleteOrderFragment() {
    }

    @Override
    protected CompleteOrderPresenter initPresenter() {
        return new CompleteOrderPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_complete_order;
    }

    @Override
    public void initView(Bundle saveInstanceState, View view) {
        orderId = getArguments().getString("orderId");
    }

    @Override
    public void initLazyView(Bundle saveInstanceState) {

    }

    @Override
    public String setTitle() {
        return "完成";
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        presenter.overOrder(orderId, etOrderCode.getText().toString());
    }

    @Override
    public void backToDetail() {
        pop();
    }
}
