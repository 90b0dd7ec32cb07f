/*
 * Shows one order's delivery contacts: the system's name and phone, and the delivery person's name
 * and phone. The order id is stored in the arguments bundle and read back in initView.
 * initLazyView then starts both presenter requests. Each reply fills its own pair of text views
 * through showDeliverySysInfo or showBackDeliveryInfo.
 */
package com.evlavik.business.ui.order.delivery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavik.business.R;
import com.evlavik.business.net.bean.BackDeliveryInfoBean;
import com.evlavik.business.net.bean.DeliverySysInfoBean;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.TypeSafer;

public class DeliveryFragment extends BaseBackFragment<DeliveryView, DeliveryPresenter> implements DeliveryView {

    @BindView(R.id.tv_sysName)
    TextView tvSysName;
    @BindView(R.id.tv_sysPhone)
    TextView tvSysPhone;
    @BindView(R.id.tv_deliveryPersonName)
    TextView tvDeliveryPersonName;
    @BindView(R.id.tv_deliveryPersonPhone)
    TextView tvDeliveryPersonPhone;

    String orderId;


    /**
     * Puts the id in a new arguments bundle as well as the field, because initView reads orderId
     * only from the bundle and overwrites the field.
     */
    public DeliveryFragment(String orderId) {
        this.orderId = orderId;
        setArguments(new Bundle());
        getArguments().putString("orderId", orderId);
    }

    /**
     * Leaves orderId null; initView fills it from the arguments bundle.
     */
    public DeliveryFragment() {
    }

    @Override
    protected DeliveryPresenter initPresenter() {
        return new DeliveryPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        orderId = getArguments().getString("orderId");
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        // These are two independent requests, so their replies may arrive in either order. Each
        // one writes only its own views.
        presenter.getDeliverySysInfo();
        presenter.getBackDeliveryInfo(orderId);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_delivery;
    }

    @Override
    public String setTitle() {
        return "配送信息";
    }

    @Override
    public void showDeliverySysInfo(DeliverySysInfoBean bean) {
        TypeSafer.text(tvSysName, bean.getSysName());
        TypeSafer.text(tvSysPhone, bean.getSysPhone());
    }

    @Override
    public void showBackDeliveryInfo(BackDeliveryInfoBean bean) {
        TypeSafer.text(tvDeliveryPersonName, bean.getDeliveryPersonName());
        TypeSafer.text(tvDeliveryPersonPhone, bean.getDeliveryPersonPhone());
    }
}
