/*
 * Second shop-creation screen, where the owner supplies four images for the shop given by shopId:
 * a business license, a license, and the front and back of an ID card. On start it asks the
 * presenter for any images the server already holds; tapping an image opens a
 * camera/gallery/cancel sheet whose PictureSelector call carries one of four request codes.
 * onActivityResult takes the returned file, shows loading and hands the path to the matching
 * presenter upload, which later calls a show method to draw the image. Confirm asks the presenter
 * to save all four URLs, and the presenter moves on to step three on success.
 */
package com.evlavik.business.ui.shopcreate.shopcreate2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavik.business.R;
import com.evlavik.business.engine.GlideEngine;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.shopcreate.shopcreate3.ShopCreate3Fragment;
import com.evlavik.business.utils.ListUtil;

import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

public class ShopCreate2Fragment extends BaseBackFragment<ShopCreate2View, ShopCreate2Presenter> implements ShopCreate2View {
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_idcard1)
    ImageView ivIdCard1;
    @BindView(R.id.iv_idcard2)
    ImageView ivIdCard2;
    /**
     * Shop being set up; initView reloads it from the arguments, so it still holds after the
     * fragment is re-created.
     */
    private String shopId;
    /**
     * Most recently built action sheet, kept so the back key can close it.
     */
    private PromptDialog dialog;
    /**
     * Request codes 1 to 4 tie each picker result back to its image slot in onActivityResult, so
     * they must stay distinct.
     */
    private final int REQUEST_BUSINESS_LICENSE = 1;
    private final int REQUEST_LICENSE = 2;
    private final int REQUEST_CARD1 = 3;
    private final int REQUEST_CARD2 = 4;

    /**
     * Stores shopId in the arguments Bundle as well as in the field, because Android re-creates
     * fragments through the no-argument constructor and only the arguments survive that.
     */
    public ShopCreate2Fragment(String shopId) {
        this.shopId = shopId;
        setArguments(new Bundle());
        getArguments().putString("shopId", shopId);
    }

    /**
     * Used by the platform when it re-creates the fragment; shopId then comes from the arguments.
     */
    public ShopCreate2Fragment() {
    }

    @Override
    protected ShopCreate2Presenter initPresenter() {
        return new ShopCreate2Presenter();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_shop_create2;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Reads the id from the arguments rather than the field, which is empty after re-creation;
        // the fetch then fills whichever image slots the server already has.
        shopId = getArguments().getString("shopId");
        presenter.getQualificationInfo(shopId);
    }

    @OnClick(R.id.iv_business_license)
    @Override
    public void onClickBusinessLicense() {
        // A new sheet is built on each tap and replaces the dialog field, so back-press handling
        // sees the latest one.
        dialog = new PromptDialog(_mActivity);

        PromptButton camera = new PromptButton("拍照", view -> {
            // Camera choice: one shot, cropped, returned to onActivityResult under
            // REQUEST_BUSINESS_LICENSE.
            PictureSelector.create(ShopCreate2Fragment.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true)
                    .hideBottomControls(false).isDragFrame(true)
                    .forResult(REQUEST_BUSINESS_LICENSE);
        });
        camera.setTextSize(14);

        PromptButton choose = new PromptButton("相册", view -> {
            // Gallery choice: one image, cropped, returned under the same request code as the
            // camera, so both sources land in the same slot.
            PictureSelector.create(ShopCreate2Fragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪 true or false
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)//选择样式
                    .circleDimmedLayer(true)// 圆形裁剪 true or false
                    .hideBottomControls(false).isDragFrame(true)// 是否可拖动裁剪框(固定)
                    .selectionMode(PictureConfig.SINGLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .forResult(REQUEST_BUSINESS_LICENSE);//结果回调onActivityResult code
        });
        choose.setTextSize(14);

        // Cancel carries no action of its own.
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextSize(14);
        cancel.setTextColor(Color.RED);

        dialog.showAlertSheet("", false, cancel, camera, choose);
    }

    @OnClick(R.id.iv_license)
    @Override
    public void onClickLicense() {
        // Same sheet as for the business license; only the request code REQUEST_LICENSE differs,
        // and it routes the result to uploadLicenseToOss.
        dialog = new PromptDialog(_mActivity);

        PromptButton camera = new PromptButton("拍照", view -> {
            PictureSelector.create(ShopCreate2Fragment.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true)
                    .hideBottomControls(false).isDragFrame(true)
                    .forResult(REQUEST_LICENSE);
        });
        camera.setTextSize(14);

        PromptButton choose = new PromptButton("相册", view -> {
            PictureSelector.create(ShopCreate2Fragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪 true or false
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)//选择样式
                    .circleDimmedLayer(true)// 圆形裁剪 true or false
                    .hideBottomControls(false).isDragFrame(true)// 是否可拖动裁剪框(固定)
                    .selectionMode(PictureConfig.SINGLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .forResult(REQUEST_LICENSE);//结果回调onActivityResult code
        });
        choose.setTextSize(14);

        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextSize(14);
        cancel.setTextColor(Color.RED);

        dialog.showAlertSheet("", false, cancel, camera, choose);
    }

    @OnClick(R.id.iv_idcard1)
    @Override
    public void onClickCard1() {
        // Same sheet again, with REQUEST_CARD1 routing the result to uploadCard1ToOss.
        dialog = new PromptDialog(_mActivity);

        PromptButton camera = new PromptButton("拍照", view -> {
            PictureSelector.create(ShopCreate2Fragment.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true)
                    .hideBottomControls(false).isDragFrame(true)
                    .forResult(REQUEST_CARD1);
        });
        camera.setTextSize(14);

        PromptButton choose = new PromptButton("相册", view -> {
            PictureSelector.create(ShopCreate2Fragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪 true or false
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)//选择样式
                    .circleDimmedLayer(true)// 圆形裁剪 true or false
                    .hideBottomControls(false).isDragFrame(true)// 是否可拖动裁剪框(固定)
                    .selectionMode(PictureConfig.SINGLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .forResult(REQUEST_CARD1);//结果回调onActivityResult code
        });
        choose.setTextSize(14);

        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextSize(14);
        cancel.setTextColor(Color.RED);

        dialog.showAlertSheet("", false, cancel, camera, choose);
    }

    @Override
    public void showCard1(String pathOrUrl) {
        // runOnUiThread lets a presenter callback on any thread update the ImageView; the value is
        // a local file path after an upload or a server URL after the first fetch.
        _mActivity.runOnUiThread(() -> BusinessImageLoader.getInstance().loadImg(ShopCreate2Fragment.this, pathOrUrl, ivIdCard1));
    }

    @OnClick(R.id.iv_idcard2)
    @Override
    public void onClickCard2() {
        // Same sheet again, with REQUEST_CARD2 routing the result to uploadCard2ToOss.
        dialog = new PromptDialog(_mActivity);

        PromptButton camera = new PromptButton("拍照", view -> {
            PictureSelector.create(ShopCreate2Fragment.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true)
                    .hideBottomControls(false).isDragFrame(true)
                    .forResult(REQUEST_CARD2);
        });
        camera.setTextSize(14);

        PromptButton choose = new PromptButton("相册", view -> {
            PictureSelector.create(ShopCreate2Fragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪 true or false
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)//选择样式
                    .circleDimmedLayer(true)// 圆形裁剪 true or false
                    .hideBottomControls(false).isDragFrame(true)// 是否可拖动裁剪框(固定)
                    .selectionMode(PictureConfig.SINGLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .forResult(REQUEST_CARD2);//结果回调onActivityResult code
        });
        choose.setTextSize(14);

        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextSize(14);
        cancel.setTextColor(Color.RED);

        dialog.showAlertSheet("", false, cancel, camera, choose);
    }

    @Override
    public void showCard2(String pathOrUrl) {
        _mActivity.runOnUiThread(() -> BusinessImageLoader.getInstance().loadImg(ShopCreate2Fragment.this, pathOrUrl, ivIdCard2));
    }

    @Override
    public void jumpToShopCreate3() {
        // The same shopId is carried into the step-three fragment.
        startWithPop(new ShopCreate3Fragment(shopId));
    }

    @Override
    public void showLicense(String pathOrUrl) {
        _mActivity.runOnUiThread(() -> BusinessImageLoader.getInstance().loadImg(ShopCreate2Fragment.this, pathOrUrl, ivLicense));
    }

    @Override
    public void showBusinessLicense(String pathOrUrl) {
        _mActivity.runOnUiThread(() -> BusinessImageLoader.getInstance().loadImg(ShopCreate2Fragment.this, pathOrUrl, ivBusinessLicense));
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open picker sheet and consumes the key; normal back navigation runs
        // only when no sheet is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here without showing loading or starting an upload.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // An empty or absent result list leaves nothing to upload.
            if (ListUtil.isEmpty(images)) {
                return;
            }
            String filePath;
            // Single selection means only the first item matters; a cropped image has its own
            // file, so its cut path is preferred, e.g. a gallery photo cropped in the selector
            // uploads the crop, not the original.
            if (images.get(0).isCut()) {
                filePath = images.get(0).getCutPath();
            } else {
                filePath = images.get(0).getPath();
            }
            // The presenter's upload callbacks hide this loading state on both success and
            // failure.
            showLoading();
            // The request code chosen when the sheet was opened decides which of the four URLs the
            // upload fills.
            switch (requestCode) {
                case REQUEST_BUSINESS_LICENSE:
                    presenter.uploadBusinessLicenseToOss(filePath);
                    break;
                case REQUEST_LICENSE:
                    presenter.uploadLicenseToOss(filePath);
                    break;
                case REQUEST_CARD1:
                    presenter.uploadCard1ToOss(filePath);
                    break;
                case REQUEST_CARD2:
                    presenter.uploadCard2ToOss(filePath);
                    break;
            }
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        // The presenter checks all four slots itself before sending anything.
        presenter.saveQualificationInfo(shopId);
    }

    @Override
    public String setTitle() {
        return "示例店铺商家端";
    }
}
