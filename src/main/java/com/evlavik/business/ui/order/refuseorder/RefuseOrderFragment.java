/*
 * Collects a refusal reason for one order and sends it through RefuseOrderPresenter when confirm
 * is tapped. The presenter calls backToDetail to pop this screen after the server reports success.
 */
package com.evlavik.business.ui.order.refuseorder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment;

public class RefuseOrderFragment extends BaseBackFragment<RefuseOrderView, RefuseOrderPresenter> implements RefuseOrderView {
    String orderId;
    /**
     * Puts the id into the arguments bundle, which initView reads back, so the id survives when
     * the fragment is rebuilt through the no-argument constructor.
     */
    public RefuseOrderFragment(String orderId) {
        this.orderId = orderId;
        setArguments(new Bundle());
        getArguments().putString("orderId", orderId);
    }

    public RefuseOrderFragment() {
    }

    @Override
    protected RefuseOrderPresenter initPresenter() {
        return new RefuseOrderPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_refuse_order;
    }

    @Override
    public String setTitle() {
        return "拒单";
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        orderId = getArguments().getString("orderId");
    }

    @BindView(R.id.et_reason)
    EditText etReason;

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm(){
        // An empty reason is rejected by the presenter with a message, not here.
        presenter.refuseOrder(orderId,etReason.getText().toString());
    }

    @Override
    public void backToDetail() {
        pop();
    }
}
