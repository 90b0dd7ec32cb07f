/*
 * Shows one price row per spec entry and returns the list once every entry has a price. The
 * constructor copies the given entries into datas and stores them in the arguments bundle.
 * initView reads them back and builds SpecsPriceAdapter on that list. Confirm checks the prices
 * and posts the adapter's list as the result.
 */
package com.evlavik.business.ui.commodity.specsprice;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.adapter.SpecsPriceAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.SpacesVerticalDecoration;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecsPriceFragment extends BaseBackFragment<SpecsPriceView, SpecsPricePresenter> implements SpecsPriceView {

    @BindView(R.id.rv)
    RecyclerView rv;

    SpecsPriceAdapter adapter;

    List<AddGoodsData.EntryListBean> datas = new ArrayList<>();


    public SpecsPriceFragment(List<AddGoodsData.EntryListBean> list) {
        // A null list leaves datas empty, so the screen shows the empty view instead of rows.
        if (list != null) {
            datas.clear();
            datas.addAll(list);
        }
        setArguments(new Bundle());
        getArguments().putParcelableArrayList("datas", (ArrayList<AddGoodsData.EntryListBean>) datas);
    }

    public SpecsPriceFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_specs_price;
    }

    @Override
    public String setTitle() {
        return "规格价格";
    }

    @Override
    protected SpecsPricePresenter initPresenter() {
        return new SpecsPricePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Requires the arguments written by the one-argument constructor.
        datas = getArguments().getParcelableArrayList("datas");
        initList();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {


    }

    private void initList() {
        adapter = new SpecsPriceAdapter(datas, this);
        LogPrint.i("specsPrice data : " + datas.toString());
        adapter.setEmptyView(LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null));
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Rows are spaced 10 dp apart, converted to pixels for the current screen.
        rv.addItemDecoration(new SpacesVerticalDecoration(ScreenUtils.dip2px(_mActivity, 10)));
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        //此处校验规格是否完整
        for (int i = 0; i < adapter.getData().size(); i++) {
            // An entry whose price is null or empty blocks the confirm with a message, while an
            // empty list passes.
            if (TextUtils.isEmpty(adapter.getData().get(i).getEntryPrice())) {
                showMsg("请填写全部规格的价格");
                return;
            }
        }
        Bundle bundle = new Bundle();
        // The list is posted under "entry" with result code 94 before onClickLeft runs, so the
        // result is already set.
        bundle.putParcelableArrayList("entry", (ArrayList<? extends Parcelable>) adapter.getData());
        setFragmentResult(94, bundle);
        super.onClickLeft();
    }
}
