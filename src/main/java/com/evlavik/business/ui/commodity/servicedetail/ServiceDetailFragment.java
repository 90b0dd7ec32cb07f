/*
 * Lets the user list, add and remove the GoodsDetailsBean entries of a service, then returns the
 * edited list. The constructor stores its input in the arguments bundle, initView reads it back
 * and builds the RecyclerView, the right title button appends a new entry, and each row's delete
 * icon removes that row. Confirm returns the adapter's current list under "service" with result
 * code 98, then pops the fragment. The presenter only keeps a reference to the view.
 */
package com.evlavik.business.ui.commodity.servicedetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.adapter.AddServiceAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.SpacesVerticalDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ServiceDetailFragment extends BaseBackFragment<ServiceDetailView, ServiceDetailPresenter> implements ServiceDetailView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    AddServiceAdapter adapter;
    /**
     * Rows shown by the list; once initView has run this holds the list read from the arguments,
     * and the adapter is built on it.
     */
    List<AddGoodsData.GoodsDetailsBean> datas;

    /**
     * Copies the caller's list into a new ArrayList and stores it under "datas" in the arguments;
     * the beans are still the caller's objects, and the input must be non-null because addAll
     * reads it directly.
     */
    public ServiceDetailFragment(List<AddGoodsData.GoodsDetailsBean> input) {
        datas = new ArrayList<>();
        datas.clear();
        datas.addAll(input);
        setArguments(new Bundle());
        getArguments().putParcelableArrayList("datas", (ArrayList<AddGoodsData.GoodsDetailsBean>) datas);
    }

    /**
     * Used when the fragment is recreated; initView then depends on the restored arguments still
     * holding "datas".
     */
    public ServiceDetailFragment() {
    }


    @Override
    protected ServiceDetailPresenter initPresenter() {
        return new ServiceDetailPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Reads the list from the arguments rather than the field, since after recreation through
        // the empty constructor only the arguments survive.
        datas = getArguments().getParcelableArrayList("datas");
        setRightVisible(true);
        changeRightTitle("添加服务");
        changeRightTitleColor(Color.parseColor("#F54A63"));
        initList();
    }

    public void initList() {
        adapter = new AddServiceAdapter(datas);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Puts a 10 dp gap between rows, converted to pixels for the current screen.
        rv.addItemDecoration(new SpacesVerticalDecoration(AutoSizeUtils.dp2px(_mActivity, 10)));
        // Only child views the adapter registers as clickable reach onItemChildClick, and only
        // iv_delete is handled there.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickRight() {
        addData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                removeData(position);
                break;

        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_service_detail;
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public String setTitle() {
        return "服务详情";
    }

    @Override
    public void showData(List<AddGoodsData.GoodsDetailsBean> data) {
        adapter.replaceData(data);
    }

    @Override
    public void addData() {
        adapter.addData(new AddGoodsData.GoodsDetailsBean());
    }

    @Override
    public void removeData(int position) {
        // The position comes from the adapter's child-click callback, so it indexes the adapter's
        // own list.
        adapter.remove(position);
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        // Hand the edited service list back to the caller
        Bundle bundle = new Bundle();
        // The receiving fragment reads the whole current list, including added and removed rows,
        // under the key "service".
        bundle.putParcelableArrayList("service", (ArrayList) adapter.getData());
        // The result is set before pop so that it goes back when this fragment closes.
        setFragmentResult(98, bundle);
        pop();
    }
}
