/*
 * First step of creating a shop: on start it asks the presenter for the shop's saved base info and
 * fills the form. The user chooses province, city and district from a three-level picker, and on
 * confirm every field goes to the presenter for checks and saving. The province, city and district
 * fields are shared state: they are set either by the loaded data or by the latest picker choice,
 * and read when confirming. Once the save succeeds, the presenter calls back to open step two with
 * the same shopId.
 */
package com.evlavik.business.ui.shopcreate.shopcreate1;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evlavik.business.R;
import com.evlavik.business.bean.JsonBean;
import com.evlavik.business.manager.BusinessRegionManager;
import com.evlavik.business.net.bean.ShopBaseInfoBean;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.shopcreate.shopcreate2.ShopCreate2Fragment;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;

public class ShopCreate1Fragment extends BaseBackFragment<ShopCreate1View, ShopCreate1Presenter> implements ShopCreate1View, OnOptionsSelectListener {
    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.et_Address)
    EditText etAddress;
    @BindView(R.id.tv_selectAddress)
    TextView tvSelectAddress;
    @BindView(R.id.et_connectName)
    EditText etConnectName;
    @BindView(R.id.et_connectPhone)
    EditText etConnectPhone;

    String shopId;
    String province;
    String city;
    String district;

    /**
     * Keeps shopId in the arguments bundle, because initView reads it from there rather than from
     * the field.
     */
    public ShopCreate1Fragment(String shopId) {
        this.shopId = shopId;
        setArguments(new Bundle());
        getArguments().putString("shopId", shopId);
    }

    /**
     * The platform re-creates fragments through the no-argument constructor and restores their
     * saved arguments, so shopId still comes back in initView.
     */
    public ShopCreate1Fragment() {
    }

    @Override
    protected ShopCreate1Presenter initPresenter() {
        return new ShopCreate1Presenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_shop_create1;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        shopId = getArguments().getString("shopId");
        // Loading starts here; on success the result arrives later through showData on the main
        // thread.
        presenter.getShopBaseInfo(shopId);
    }

    @Override
    public void initLazyView(Bundle saveInstanceState) {
    }


    @Override
    public String setTitle() {

        return "示例商家端";
    }

    @OnClick(R.id.tv_selectAddress)
    public void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(_mActivity, this)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))//设置分割线的颜色
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        // The three lists are nested in parallel: cities are indexed by province, and districts by
        // province then city, so the picker's indices line up with the lookups in onOptionsSelect.
        pvOptions.setPicker(BusinessRegionManager.getInstance().getProvices(), BusinessRegionManager.getInstance().getCitys(), BusinessRegionManager.getInstance().getRegions());
        pvOptions.show();
    }

    @Override
    public void showData(ShopBaseInfoBean data) {
        // Stored even when null, so a shop with no saved region still fails the presenter's
        // province check until the user picks one.
        province = data.getProvinceName();
        city = data.getCityName();
        district = data.getAreaName();
        TypeSafer.textNotEmpty(etShopName, data.getShopName());
        TypeSafer.textNotEmpty(etAddress, data.getShopAddress());
        TypeSafer.textNotEmpty(etConnectName, data.getContactName());
        TypeSafer.textNotEmpty(etConnectPhone, data.getContactPhone());
        // The label is filled if any of the three names is non-empty, and a null area is printed
        // as empty, so province A and city B with no area give "A B ".
        if (!TextUtils.isEmpty(data.getProvinceName()) || !TextUtils.isEmpty(data.getCityName()) || !TextUtils.isEmpty(data.getAreaName())) {
            TypeSafer.text(tvSelectAddress, data.getProvinceName() + " " + data.getCityName() + " " + (data.getAreaName() == null ? "" : data.getAreaName()));
        }
    }

    @Override
    public void jumpToShopCreate2() {
        startWithPop(new ShopCreate2Fragment(shopId));
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        // Field text is passed as typed; district is not checked by the presenter, so it may be
        // empty or null.
        presenter.saveShopBaseInfo(shopId, etShopName.getText().toString(), province, city, district, etAddress.getText().toString(), etConnectName.getText().toString(), etConnectPhone.getText().toString());
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Each level falls back to an empty string when its list is empty. For indices (2, 0, 1)
        // the result is the third province, its first city and that city's second district.
        province = BusinessRegionManager.getInstance().getProvices().size() > 0 ? BusinessRegionManager.getInstance().getProvices().get(options1).getPickerViewText() : "";
        city = BusinessRegionManager.getInstance().getCitys().size() > 0 && BusinessRegionManager.getInstance().getCitys().get(options1).size() > 0 ? BusinessRegionManager.getInstance().getCitys().get(options1).get(options2) : "";
        district = BusinessRegionManager.getInstance().getCitys().size() > 0 && BusinessRegionManager.getInstance().getRegions().size() > 0 &&
                BusinessRegionManager.getInstance().getRegions().get(options1).get(options2).size() > 0 ? BusinessRegionManager.getInstance().getRegions().get(options1).get(options2).get(options3) : "";
        TypeSafer.text(tvSelectAddress, province + " " + city + " " + district);
    }


}
