/*
 * Edits one product spec, meaning its name and its list of value rows (SKUs), and hands the edited
 * spec back through setFragmentResult. The constructor puts the spec and its position into the
 * arguments bundle, and initView reads both back from there. AddSpecsPresenter fetches ids from
 * the server and calls back through AddSpecsView to set the spec id or append a row. Confirm
 * checks the rows before posting the result.
 */
package com.evlavik.business.ui.commodity.specs.addspecs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.adapter.SpecsValueAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.TypeSafer;

import java.util.List;

public class AddSpecsFragment extends BaseBackFragment<AddSpecsView, AddSpecsPresenter> implements AddSpecsView, BaseQuickAdapter.OnItemChildClickListener, TextWatcher {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_specsName)
    EditText etSpecsName;

    SpecsValueAdapter adapter;

    AddGoodsData.SpuListBean data;
    /**
     * Index of the spec in the caller's list, where -1 marks a new spec. It is returned unchanged
     * on confirm.
     */
    int position;

    public AddSpecsFragment(AddGoodsData.SpuListBean data, int position) {
        this.position = position;
        // A null spec becomes an empty SpuListBean, so later calls on data need no null check.
        if (data == null) {
            this.data = new AddGoodsData.SpuListBean();
        } else {
            this.data = data;
        }
        setArguments(new Bundle());
        getArguments().putParcelable("data", this.data);
        getArguments().putInt("position", position);
    }

    public AddSpecsFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_add_specs;
    }

    @Override
    public String setTitle() {
        return "规格编辑";
    }

    @Override
    protected AddSpecsPresenter initPresenter() {
        return new AddSpecsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Requires the arguments written by the two-argument constructor.
        data = getArguments().getParcelable("data");
        position = getArguments().getInt("position");
        setRightVisible(true);
        changeRightTitle("添加规格值");
        changeRightTitleColor(Color.parseColor("#F54A63"));
        initList();
        TypeSafer.textNotEmpty(etSpecsName, data.getSpuName());
        if (position == -1) {
            //如果position不为-1则为修改规格，不需要重新创建一边specsId
            presenter.getUuidForSpecs();
        }
        // A spec with no value rows starts with one blank row. getUuid fetches an id, and addData
        // appends the row.
        if (ListUtil.isEmpty(data.getSkuList())) {
            presenter.getUuid();
        }
        // The watcher is attached only after the name field is filled, so that initial fill never
        // passes through afterTextChanged.
        etSpecsName.addTextChangedListener(this);
    }

    public void initList() {
        adapter = new SpecsValueAdapter(data.getSkuList());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickRight() {
        // Each tap on the right title button appends one blank value row once its id arrives.
        presenter.getUuid();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public void showData(List<AddGoodsData.SpuListBean.SkuListBean> list) {
        adapter.replaceData(list);
    }

    @Override
    public void addData(String skuId) {
        adapter.addData(new AddGoodsData.SpuListBean.SkuListBean(skuId));
    }

    @Override
    public void removeData(int position) {
        adapter.remove(position);
    }

    @Override
    public void setSpecsId(String specsId) {
        data.setSpuId(specsId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                //移除该规格
                removeData(position);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        //此处校验规格是否完整
        for (int i = 0; i < adapter.getData().size(); i++) {
            // TextUtils.isEmpty treats a null name and an empty name alike. The first blank row
            // stops the confirm, while an empty row list passes.
            if (TextUtils.isEmpty(adapter.getData().get(i).getSkuName())) {
                showMsg("请填写规格的全部规格值");
                return;
            }
        }
        // The whole spec and its original position are posted with result code 96, and then the
        // fragment pops itself.
        Bundle bundle = new Bundle();
        bundle.putParcelable("specs_value", data);
        bundle.putInt("position", position);
        setFragmentResult(96, bundle);
        pop();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit copies the full current text into spuName.
        data.setSpuName(s.toString());
    }
}
