/*
 * Lists a goods item's specs, each SpuListBean holding its values in a SkuList. Rows can be
 * deleted, and each spec can be opened in AddSpecsFragment for editing, or a new one created
 * there. The editor's answer comes back through onFragmentResult (request 94, result 96) and
 * either appends a spec or copies into the existing one. Confirm requires every spec to have at
 * least one value and no blank value, then returns the list under "specs" as result 96 and pops.
 * As in the service screen, the list travels through the arguments bundle and is read back in
 * initView.
 */
package com.evlavik.business.ui.commodity.specs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.adapter.SpecsAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.commodity.specs.addspecs.AddSpecsFragment;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.SpacesVerticalDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpecsFragment extends BaseBackFragment<SpecsView, SpecsPresenter> implements SpecsView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    SpecsAdapter adapter;
    /**
     * Created here so the constructor can addAll into it; initView later replaces it with the list
     * from the arguments.
     */
    List<AddGoodsData.SpuListBean> datas = new ArrayList<>();

    /**
     * A null input becomes an empty list, so the screen opens with no specs and shows the empty
     * view; the copy is stored under "datas" in the arguments.
     */
    public SpecsFragment(List<AddGoodsData.SpuListBean> input) {
        List<AddGoodsData.SpuListBean> specs;
        if (null == input) {
            specs = new ArrayList<>();
        } else {
            specs = input;
        }
        datas.addAll(specs);
        setArguments(new Bundle());
        getArguments().putParcelableArrayList("datas", (ArrayList<AddGoodsData.SpuListBean>) datas);
    }

    /**
     * Used on recreation; initView then needs the restored arguments to hold "datas".
     */
    public SpecsFragment() {
    }

    @Override
    protected SpecsPresenter initPresenter() {
        return new SpecsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        datas = getArguments().getParcelableArrayList("datas");
        setRightVisible(true);
        changeRightTitle("添加");
        changeRightTitleColor(Color.parseColor("#F54A63"));
        initList();
    }

    public void initList() {
        adapter = new SpecsAdapter(datas);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.addItemDecoration(new SpacesVerticalDecoration(AutoSizeUtils.dp2px(_mActivity, 10)));
        // Shown whenever the adapter has no rows, for example when the constructor got null or an
        // empty list.
        adapter.setEmptyView(LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null));
        adapter.setOnItemChildClickListener(this);
        // Tapping a row opens it for editing, while tapping its delete icon only removes it.
        adapter.setOnItemClickListener(this);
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
        return R.layout.fragment_specs;
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public String setTitle() {
        return "商品规格";
    }


    @Override
    public void showData(List<AddGoodsData.SpuListBean> data) {
        adapter.replaceData(data);
    }

    @Override
    public void addData(String uuid) {
        // The presenter's getUuid calls this after a successful fetch, so each new spec starts
        // from a server-issued uuid.
        adapter.addData(new AddGoodsData.SpuListBean(uuid));
    }

    @Override
    public void removeData(int position) {
        adapter.remove(position);
    }

    @Override
    public void jumpToAddSpecs(AddGoodsData.SpuListBean spuListBean, int position) {
        // Request code 94 is what onFragmentResult checks; a null bean with position -1 starts a
        // new spec, otherwise the row's bean and index are passed so the edit can be written back
        // there.
        startForResult(new AddSpecsFragment(spuListBean, position), 94);
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        // Every spec needs at least one value and no value may be blank
        for (int i = 0; i < adapter.getData().size(); i++) {
            // For example, a spec whose values are "Red" and "" stops at the second value with the
            // message, and nothing is returned.
            for (int j = 0; j < adapter.getData().get(i).getSkuList().size(); j++) {
                if (TextUtils.isEmpty(adapter.getData().get(i).getSkuList().get(j).getSkuName())) {
                    showMsg("请填写全部规格的规格值");
                    return;
                }
            }
            // The inner loop does nothing for an empty value list, so this check is what rejects a
            // spec with zero values, and it runs only after all of that spec's values passed.
            if (ListUtil.isEmpty(adapter.getData().get(i).getSkuList())) {
                showMsg("请填写全部规格的规格值");
                return;
            }
        }
        Bundle bundle = new Bundle();
        // Hands back the whole list, every spec with its values, to the fragment that started this
        // one, then closes.
        bundle.putParcelableArrayList("specs", (ArrayList) adapter.getData());
        setFragmentResult(96, bundle);
        pop();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter shadows the field, so this.adapter is used to fetch the
        // tapped bean, which is passed on as the same object.
        jumpToAddSpecs(this.adapter.getData().get(position), position);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any other request or result code is ignored, so the list changes only when
        // AddSpecsFragment answered with 96.
        if (requestCode == 94 && resultCode == 96) {
            AddGoodsData.SpuListBean specsValue = data.getParcelable("specs_value");
            // An edit of the third row comes back as 2 and is written into adapter row 2, while -1
            // appends the spec at the end.
            int position = data.getInt("position");
            LogPrint.i("specsValue data : " + specsValue.toString());
            LogPrint.i("specsValue position : " + position);
            // Position -1 means a newly created spec, otherwise an existing one was edited
            if (position == -1) {
                adapter.addData(specsValue);
            } else {
                // Copies the name and values into the existing bean, so the same object stays at
                // that position, and rebinds its row to show them.
                adapter.getData().get(position).setSpuName(specsValue.getSpuName());
                adapter.getData().get(position).setSkuList(specsValue.getSkuList());
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onClickRight() {
        // A null bean and -1 open the editor for a new spec instead of an existing row.
        jumpToAddSpecs(null, -1);
    }
}
