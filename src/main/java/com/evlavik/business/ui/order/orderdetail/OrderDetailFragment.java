/*
 * Shows one order by id: initLazyView asks the presenter to load it, and the presenter calls back
 * into the show and hide methods, which fill the text fields, pick the action buttons for the
 * status and toggle the specs, delivery and return views. Accept, start and return delivery go
 * through the presenter; refuse, complete, comment and delivery info open new screens on this
 * fragment's stack with the same order id. The id lives in the arguments so it survives
 * recreation.
 */
package com.evlavik.business.ui.order.orderdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.bean.DeliverySysInfoBean;
import com.evlavik.business.net.bean.OrderDetailBean;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.adapter.OrderSpecsAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.order.completeorder.CompleteOrderFragment;
import com.evlavik.business.ui.order.delivery.DeliveryFragment;
import com.evlavik.business.ui.order.ordercomment.OrderCommentFragment;
import com.evlavik.business.ui.order.refuseorder.RefuseOrderFragment;
import com.evlavik.business.utils.TypeSafer;

import java.util.List;

/**
 * One order: its fields and specs, the actions its status allows, its comment and its delivery.
 * It reloads when an order's state changes (event 18).
 */
public class OrderDetailFragment extends BaseBackFragment<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {

    /** Status labels by order status code, as the order lists show them. */
    private static final String[] STATES = {"待付款", "待接单", "已接单", "已开始", "已完成", "已评价", "已取消", "退款中", "已退款"};

    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_specs)
    LinearLayout llSpecs;
    @BindView(R.id.rv_specs)
    RecyclerView rvSpecs;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.tv_backDelivery)
    TextView tvBackDelivery;
    @BindView(R.id.tv_deliveryInfo)
    TextView tvDeliveryInfo;

    /**
     * Read back from the arguments in initView; every load and action then uses it.
     */
    String orderId;

    /**
     * Kept public and empty because the framework recreates fragments through it and then restores
     * their arguments.
     */
    public OrderDetailFragment() {
    }

    public OrderDetailFragment(String orderId) {
        this.orderId = orderId;
        // Storing the id in the arguments lets it come back after recreation, when only the no-arg
        // constructor runs.
        setArguments(new Bundle());
        getArguments().putString("orderId", orderId);
    }

    @Override
    protected OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public String setTitle() {
        return "订单详情";
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        orderId = getArguments().getString("orderId");
        rvSpecs.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Hides every action button until the loaded status picks which ones to show.
        showActions();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void onEventMainThread(BusinessEvent event) {
        super.onEventMainThread(event);
        if (event.getType() == 18) {
            // Any event of type 18 reloads this order, whichever order changed.
            presenter.loadOrderDetail(orderId);
        }
    }

    @Override
    public void showOrderData(OrderDetailBean bean) {
        int status = bean.getOrderStatus();
        TypeSafer.text(tvOrderId, bean.getOrderId());
        TypeSafer.text(tvName, bean.getOrderName());
        // Status indexes the label table; for example 4 shows the fifth label, while -1 or 9 and
        // up show an empty label.
        TypeSafer.text(tvState, status >= 0 && status < STATES.length ? STATES[status] : "");
        TypeSafer.text(tvPhone, bean.getPhone());
        TypeSafer.text(tvCreateTime, bean.getCreateTime());
        TypeSafer.text(tvPrice, "¥ " + bean.getShopPrice());
    }

    /** Shows only the given action buttons. */
    private void showActions(View... actions) {
        // Hides all five action buttons first, so each call replaces the previous selection rather
        // than adding to it; for example showPaid then showComplete leaves only the comment
        // button.
        for (View action : new View[]{tvAccept, tvRefuse, tvStart, tvComplete, tvComment}) {
            action.setVisibility(View.GONE);
        }
        for (View action : actions) {
            action.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToBePaid() {
        showActions();
    }

    @Override
    public void showPaid() {
        showActions(tvAccept, tvRefuse);
    }

    @Override
    public void showToBeUsed() {
        showActions(tvStart, tvRefuse);
    }

    @Override
    public void showOrderGoing() {
        showActions(tvComplete);
    }

    @Override
    public void showToBeEvaluated() {
        showActions();
    }

    @Override
    public void showComplete() {
        showActions(tvComment);
    }

    @Override
    public void showOther() {
        showActions();
    }

    @Override
    public void showSpecs(List<AddGoodsData.EntryListBean.SpuSkuListBean> spuSkuArray) {
        // The specs section only becomes visible here; each load gives the list a new adapter that
        // replaces the earlier one.
        llSpecs.setVisibility(View.VISIBLE);
        rvSpecs.setAdapter(new OrderSpecsAdapter(spuSkuArray));
    }

    @Override
    public void showBackDeliveryDialog(DeliverySysInfoBean backDeliverySysBean) {
        // Cancel makes the return button visible, and confirm asks the presenter to request the
        // return delivery for this order.
        new AlertDialog.Builder(_mActivity)
                .setTitle("申请返程配送")
                .setMessage(backDeliverySysBean.getSysName() + "  " + backDeliverySysBean.getSysPhone())
                .setNegativeButton("取消", (dialog, which) -> showReturn())
                .setPositiveButton("确定", (dialog, which) -> presenter.backDelivery(orderId))
                .show();
    }

    @Override
    public void hideReturn() {
        tvBackDelivery.setVisibility(View.GONE);
    }

    @Override
    public void showReturn() {
        tvBackDelivery.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDelivery() {
        tvDeliveryInfo.setVisibility(View.GONE);
    }

    @Override
    public void showDelivery() {
        tvDeliveryInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHasDelivery() {
        // Toggles the whole delivery block, separate from the two single views toggled by the
        // methods above.
        llDelivery.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotHasDelivery() {
        llDelivery.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_accept)
    public void onClickAccept() {
        presenter.acceptOrder(orderId);
    }

    @OnClick(R.id.tv_refuse)
    public void onClickRefuse() {
        // Opens the next screen on this fragment's own stack, not through the parent, passing the
        // same order id.
        start(new RefuseOrderFragment(orderId));
    }

    @OnClick(R.id.tv_start)
    public void onClickStart() {
        presenter.startOrder(orderId);
    }

    @OnClick(R.id.tv_complete)
    public void onClickComplete() {
        start(new CompleteOrderFragment(orderId));
    }

    @OnClick(R.id.tv_comment)
    public void onClickComment() {
        start(new OrderCommentFragment(orderId));
    }

    @OnClick(R.id.tv_backDelivery)
    public void onClickBackDelivery() {
        presenter.getDeliverySysInfo();
    }

    @OnClick(R.id.tv_deliveryInfo)
    public void onClickDeliveryInfo() {
        start(new DeliveryFragment(orderId));
    }
}
