/*
 * Builds the screen for adding or editing one pet-shop goods item: form fields, a cover image, a
 * grid of up to six inside pictures, and pickers for goods type, pet type and unit. Input goes to
 * AddCommodityPresenter, which holds the shared selection state and picture URL lists and calls
 * back through AddCommodityView. A non-empty goodsId switches to edit mode, which loads the
 * existing goods and shows the save row instead of the confirm button. Child screens for service
 * details, specs and spec prices return their lists through onFragmentResult, which refills the
 * presenter's lists in place.
 */
package com.evlavik.business.ui.commodity.addcommodity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.goyourfly.multi_picture.MultiPictureView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavik.business.R;
import com.evlavik.business.engine.GlideEngine;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.net.bean.ServiceDetailBean;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.commodity.servicedetail.ServiceDetailFragment;
import com.evlavik.business.ui.commodity.specs.SpecsFragment;
import com.evlavik.business.ui.commodity.specsprice.SpecsPriceFragment;
import com.evlavik.business.utils.DialogUtil;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

public class AddCommodityFragment extends BaseBackFragment<AddCommodityView, AddCommodityPresenter> implements AddCommodityView {
    @BindView(R.id.mpv)
    MultiPictureView mpv;
    @BindView(R.id.iv_activityCover)
    ImageView ivCover;
    @BindView(R.id.et_commodityName)
    EditText etCommodityName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_commodityType)
    TextView tvCommodityType;
    @BindView(R.id.tv_commodityPet)
    TextView tvPetType;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.switch_state)
    Switch switchState;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    /**
     * Local Uris shown in the picture grid. A delete by position removes the picture from here and
     * its URL, if it has one yet, from presenter.pics.
     */
    List<Uri> pics;
    /**
     * Goods id for edit mode; null or empty means a new item. initView reads it back from the
     * arguments, so the value stored by the one-argument constructor is the one that counts.
     */
    private String goodsId;
    /**
     * Request code for the single cover image; the picture grid uses PictureConfig.CHOOSE_REQUEST
     * instead, and onActivityResult switches on the two.
     */
    private final int REQUEST_COVER = 1;
    /**
     * Latest cover source sheet, kept so onBackPressedSupport can close it while it shows.
     */
    private PromptDialog dialog;

    public AddCommodityFragment(String goodsId) {
        this.goodsId = goodsId;
        // Stored in the arguments because initView takes goodsId from there, not from the field.
        setArguments(new Bundle());
        getArguments().putString("goodsId", goodsId);
    }

    public AddCommodityFragment() {
    }

    @Override
    protected AddCommodityPresenter initPresenter() {
        return new AddCommodityPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        goodsId = getArguments().getString("goodsId");
        initMpv();
        // Seeds one empty detail entry so the service-detail screen opened by jumpToServiceDetail
        // starts with a row to fill; onFragmentResult later replaces the whole list.
        presenter.goodsDetails.add(new AddGoodsData.GoodsDetailsBean());
        // Goods types load in both modes, since the type picker needs them for add and edit alike.
        presenter.getPetShopGoodsType();
        if (!TextUtils.isEmpty(goodsId)) {
            showEditLayout();
            presenter.getGoodsDetail(goodsId);
        } else {
            showAddLayout();
        }
    }


    private void initMpv() {
        pics = new ArrayList<>();
        // Set on the class rather than this instance; it loads local file Uris and remote URLs
        // alike through the app's image loader.
        MultiPictureView.setImageLoader((imageView, uri) -> {
            // Load image
            BusinessImageLoader.getInstance().loadImg(this, uri.toString(), imageView);
        });
        mpv.setAddClickCallback(v -> {
            // Limits the gallery to the room left in the grid of six: with 2 pictures shown, at
            // most 4 more can be picked.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .theme(R.style.picture_album_style)
                    .hideBottomControls(false)
                    .maxSelectNum(6 - pics.size())
                    .isDragFrame(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        // While presenter.pics is empty, only the local list shrinks. Otherwise the picture's own
        // URL goes too: a saved picture shows its URL, a new one has the URL its upload returned,
        // or none while its upload runs or after it failed.
        mpv.setDeleteClickCallback((view, position) -> {
            if (ListUtil.isEmpty(presenter.pics)) {
                pics.remove(position);
                mpv.setList(pics);
            } else {
                String shown = pics.get(position).toString();
                // The shown string is looked up in presenter.urls to find its uploaded URL; with
                // no entry, the shown string itself is removed, which for a loaded picture is
                // already its URL.
                presenter.pics.remove(presenter.urls.containsKey(shown) ? presenter.urls.get(shown) : shown);
                pics.remove(position);
                mpv.setList(pics);
            }
        });
    }

    @OnClick(R.id.tv_commodityType)
    public void onSelectCommodityType() {
        // The picker reports the chosen row as options1, an index into petShopGoodsTypes, the same
        // list passed to setPicker below.
        OptionsPickerView optionsPickerView =
                new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
                    tvCommodityType.setText(presenter.petShopGoodsTypes.get(options1).getPickerViewText());
                    // Choosing a type stores its code and reloads the pet types and units that
                    // depend on it; the other two pickers refuse to open until a type has been
                    // chosen.
                    presenter.goodsType = presenter.petShopGoodsTypes.get(options1).getTypeCode();
                    presenter.getPetType(presenter.goodsType);//获取宠物类型
                    presenter.getUnits(presenter.goodsType);//获取单位

                })
                        .setOutSideCancelable(true)
                        .setDividerColor(Color.parseColor("#5F5D70"))
                        .setTextColorCenter(Color.parseColor("#5F5D70"))
                        .setSubmitColor(Color.parseColor("#5F5D70"))
                        .setCancelColor(Color.parseColor("#5F5D70"))
                        .setContentTextSize(14)
                        .build();

        optionsPickerView.setPicker(presenter.petShopGoodsTypes);
        optionsPickerView.show();
    }

    @OnClick(R.id.tv_commodityPet)
    public void onSelectPetType() {
        // -99 is treated as no goods type chosen yet, and pet types are fetched per type.
        if (presenter.goodsType == -99) {
            showMsg("请先选择商品类型");
            return;
        }
        OptionsPickerView optionsPickerView =
                new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
                    tvPetType.setText(presenter.petTypesBeans.get(options1).getPickerViewText());
                    presenter.petType = presenter.petTypesBeans.get(options1).getPetType();//retrive petType

                })
                        .setOutSideCancelable(true)
                        .setDividerColor(Color.parseColor("#5F5D70"))
                        .setTextColorCenter(Color.parseColor("#5F5D70"))
                        .setSubmitColor(Color.parseColor("#5F5D70"))
                        .setCancelColor(Color.parseColor("#5F5D70"))
                        .setContentTextSize(14)
                        .build();

        optionsPickerView.setPicker(presenter.petTypesBeans);
        optionsPickerView.show();
    }

    @OnClick(R.id.tv_unit)
    public void onSelectUnit() {
        if (presenter.goodsType == -99) {
            showMsg("请先选择商品类型");
            return;
        }
        OptionsPickerView optionsPickerView =
                new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
                    tvUnit.setText(presenter.unitBeans.get(options1).getPickerViewText());
                    // The unit id and its name both come from the same picked entry and are kept
                    // together on the presenter.
                    presenter.unit = presenter.unitBeans.get(options1).getUnitId();
                    presenter.unitName = presenter.unitBeans.get(options1).getUnitName();

                })
                        .setOutSideCancelable(true)
                        .setDividerColor(Color.parseColor("#5F5D70"))
                        .setTextColorCenter(Color.parseColor("#5F5D70"))
                        .setSubmitColor(Color.parseColor("#5F5D70"))
                        .setCancelColor(Color.parseColor("#5F5D70"))
                        .setContentTextSize(14)
                        .build();

        optionsPickerView.setPicker(presenter.unitBeans);
        optionsPickerView.show();
    }

    @OnClick(R.id.iv_activityCover)
    public void onClickCover() {
        // A new sheet is built on each tap; the field points at the latest one for the back-press
        // check.
        dialog = new PromptDialog(_mActivity);
        //设置自定义属性
        PromptButton photo = new PromptButton("拍照", promptButton ->
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .theme(R.style.picture_album_style)
                        .circleDimmedLayer(true)
                        .hideBottomControls(false)
                        .isDragFrame(true)
                        .forResult(REQUEST_COVER));
        photo.setTextSize(14);
        PromptButton album = new PromptButton("相册", promptButton ->
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .theme(R.style.picture_album_style)
                        .circleDimmedLayer(true)
                        .hideBottomControls(false)
                        .isDragFrame(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(REQUEST_COVER));
        album.setTextSize(14);
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextSize(14);
        cancel.setTextColor(Color.RED);
        // Buttons appear as cancel, camera, album; both picker buttons return under REQUEST_COVER
        // with single selection, so only the first result matters.
        dialog.showAlertSheet("", false, cancel, photo, album);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (ListUtil.isEmpty(localMediaList)) return;
            // A cropped image uses its cropped file, otherwise its original path; this first item
            // is used only by the cover case.
            String cover = localMediaList.get(0).isCut() ? localMediaList.get(0).getCutPath() : localMediaList.get(0).getPath();
            // Loading shows before either kind of upload begins.
            showLoading();
            switch (requestCode) {
                case REQUEST_COVER:
                    presenter.uploadCoverToOss(cover);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked image starts its own upload and is shown at once by its local
                    // Uri, before its URL exists; the delete callback's fallback covers that gap.
                    for (int i = 0; i < localMediaList.size(); i++) {
                        String path = localMediaList.get(i).isCut() ? localMediaList.get(i).getCutPath() : localMediaList.get(i).getPath();
                        presenter.uploadInsideToOss(path);
                        pics.add(Uri.parse(path));
                    }
                    mpv.setList(pics);
                    break;
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // A showing cover sheet is dismissed and the press consumed; otherwise super handles it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void showCover(String url) {
        // Posted to the UI thread so the presenter may call it from an upload callback running off
        // the main thread.
        _mActivity.runOnUiThread(() -> BusinessImageLoader.getInstance().loadImg(this, url, ivCover));
    }

    @Override
    public void showInside(List<String> urls) {
        // Takes the URL list itself as presenter.pics, then rebuilds the Uri list from it, so each
        // shown picture is its saved URL.
        presenter.pics = urls;
        pics.clear();
        for (int i = 0; i < urls.size(); i++) {
            pics.add(Uri.parse(urls.get(i)));
        }
        mpv.setList(pics);
    }

    @Override
    @OnClick(R.id.ll_service)
    public void jumpToServiceDetail() {
        // Hands the presenter's own list to the child; request code 99 pairs with result code 98
        // in onFragmentResult.
        startForResult(new ServiceDetailFragment(presenter.goodsDetails), 99);
    }

    @Override
    @OnClick(R.id.ll_specs)
    public void jumpToSpecs() {
        // Request code 97 pairs with result code 96 in onFragmentResult.
        startForResult(new SpecsFragment(presenter.specsBeans), 97);
    }

    @Override
    @OnClick(R.id.ll_specsPrice)
    public void jumpToAddSpecsPrice() {
        // Request code 95 pairs with result code 94 in onFragmentResult.
        startForResult(new SpecsPriceFragment(presenter.entryListBeans), 95);
    }

    @Override
    public void jumpToMain() {
        pop();
    }

    @Override
    public void showData(ServiceDetailBean data) {
        String petType;
        // Pet type 1 shows cat, 2 shows dog, and any other value shows the unrestricted label.
        switch (data.getPetType()) {
            case 1:
                petType = "猫";
                break;
            case 2:
                petType = "狗";
                break;
            default:
                petType = "不限";
        }
        TypeSafer.textNotEmpty(tvCommodityType, data.getGoodsTypeName());
        TypeSafer.textNotEmpty(tvPetType, petType);
        TypeSafer.textNotEmpty(etCommodityName, data.getGoodsName());
        TypeSafer.textNotEmpty(etPrice, data.getBasePrice());
        TypeSafer.textNotEmpty(tvUnit, data.getUnitName());
        // Cover and pictures go through the same methods the upload callbacks use, so loaded URLs
        // fill presenter.pics.
        showCover(data.getCover());
        showInside(data.getPictureList());
        // Sale state 1 turns the switch on; any other value leaves it off.
        switchState.setChecked(data.getSaleState() == 1);
    }

    @Override
    public void showAddLayout() {
        tvConfirm.setVisibility(View.VISIBLE);
        rlSave.setVisibility(View.GONE);
    }

    @Override
    public void showEditLayout() {
        tvConfirm.setVisibility(View.GONE);
        rlSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Each branch needs its request code and the matching result code together; any other
        // result leaves the lists untouched.
        if (requestCode == 99 && resultCode == 98) {
            ArrayList parcelableArrayList = data.getParcelableArrayList("service");
            LogPrint.i("serviceDetail data : " + parcelableArrayList.toString());
            // Cleared and refilled rather than reassigned, so the list object passed to the child
            // screen on its next open is this same one.
            presenter.goodsDetails.clear();
            presenter.goodsDetails.addAll(parcelableArrayList);
        } else if (requestCode == 97 && resultCode == 96) {
            ArrayList parcelableArrayList = data.getParcelableArrayList("specs");
            LogPrint.i("specs data : " + parcelableArrayList.toString());
            presenter.specsBeans.clear();
            presenter.specsBeans.addAll(parcelableArrayList);
            // New specs refresh the entry list the spec-price screen works from.
            presenter.getPetShopGoodsEntry();
        } else if (requestCode == 95 && resultCode == 94) {
            ArrayList parcelableArrayList = data.getParcelableArrayList("entry");
            LogPrint.i("specs data : " + parcelableArrayList.toString());
            presenter.entryListBeans.clear();
            presenter.entryListBeans.addAll(parcelableArrayList);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_save})
    public void onClickConfirm() {
        // Shared by the confirm and save buttons; the presenter gets goodsId as it is, empty or
        // null for a new item, plus the raw name and price text and the sale switch.
        presenter.addOrUpdateGoods(goodsId, etCommodityName.getText().toString(), etPrice.getText().toString(),
                switchState.isChecked());
    }

    @OnClick(R.id.tv_delete)
    public void onClickDelete() {
        // Deletion runs only after the user confirms in the dialog.
        DialogUtil.showConfirmlDialog(_mActivity, "确定要删除该商品吗？", () -> presenter.deleteGoods(goodsId));
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_add_commodity;
    }

    @Override
    public String setTitle() {
        return "新增商品";
    }

}
