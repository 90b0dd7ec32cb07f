/*
 * Lets the shop owner view and edit the shop profile. Setup prepares the picture grid and asks the
 * presenter for shop info, which comes back through showData. Tapping the cover opens a camera or
 * gallery sheet, and the grid's add button opens a multi-select gallery. onActivityResult routes
 * the picked files to the presenter by request code for upload. The fragment's Uri list drives the
 * grid, while the presenter's URL list is what confirm sends, so every addition or deletion has to
 * keep both in step.
 */
package com.evlavik.business.ui.mine.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.goyourfly.multi_picture.MultiPictureView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavik.business.R;
import com.evlavik.business.engine.GlideEngine;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.net.bean.ShopInfoBean;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

public class ShopCenterFragment extends BaseBackFragment<ShopCenterView, ShopCenterPresenter> implements ShopCenterView {

    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_shopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tv_connectName)
    TextView tvConnectName;
    @BindView(R.id.tv_connectPhone)
    TextView tvConnectPhone;
    @BindView(R.id.iv_shopCover)
    ImageView ivShopCover;
    @BindView(R.id.mpv)
    MultiPictureView mpv;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_expiresTime)
    TextView tvExpiresTime;

    /**
     * Request code for the single cover pick, which onActivityResult tells apart from the
     * library's CHOOSE_REQUEST used by the grid.
     */
    private final int REQUEST_COVER = 1;
    /**
     * Holds the latest photo source sheet so a back press can close it.
     */
    private PromptDialog dialog;
    /**
     * Uris in grid order: saved pictures appear as parsed URLs, and newly picked ones as local
     * file paths.
     */
    List<Uri> pics;

    @Override
    protected ShopCenterPresenter initPresenter() {
        return new ShopCenterPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The grid must be set up before this request, because showData reaches showInside, which
        // clears the list that initMpv creates.
        initMpv();
        presenter.getShopInfo();
    }

    private void initMpv(){
        pics = new ArrayList<>();
        // Pictures load by their Uri string, so remote URLs and local paths go through the same
        // loader.
        MultiPictureView.setImageLoader((imageView, uri) -> BusinessImageLoader.getInstance().loadImg(this, uri.toString(), imageView));

        // Caps the grid at 10 pictures in total: with 3 already shown, at most 7 more can be
        // picked. The request code is matched in onActivityResult.
        mpv.setAddClickCallback(view -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .theme(R.style.picture_album_style)
                .hideBottomControls(false)
                .maxSelectNum(10 - pics.size())
                .isDragFrame(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST));


        //监听删除图片事件
        mpv.setDeleteClickCallback((view, position) -> {
            if (ListUtil.isEmpty(presenter.pics)){
                pics.remove(position);
                mpv.setList(pics);
                return;
            }
            // Otherwise the picture's own URL goes too: a saved picture shows its URL, a new one
            // has the URL its upload returned, or none while its upload runs or after it failed.
            String shown = pics.get(position).toString();
            presenter.pics.remove(presenter.urls.containsKey(shown) ? presenter.urls.get(shown) : shown);
            // The Uri is removed by index only after the URL, because the URL was looked up from
            // that same index.
            pics.remove(position);
            mpv.setList(pics);
        });
    }


    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_shop_center;
    }

    @Override
    public String setTitle() {
        return "店铺中心";
    }

    @Override
    public void showData(ShopInfoBean bean) {
        TypeSafer.textNotEmpty(tvShopName, bean.getShopName());
        TypeSafer.textNotEmpty(tvShopAddress, bean.getShopAddress());
        TypeSafer.textNotEmpty(tvConnectName, bean.getContactName());
        TypeSafer.textNotEmpty(tvConnectPhone, bean.getContactPhone());
        TypeSafer.textNotEmpty(etDescription, bean.getDescription());
        TypeSafer.textNotEmpty(tvExpiresTime, bean.getExpiresTime());

        BusinessImageLoader.getInstance().loadImg(this, bean.getShopCover(), ivShopCover);

        // The grid is replaced only when the server sends pictures; otherwise it keeps what it
        // already shows.
        if (!ListUtil.isEmpty(bean.getShopPictureArr())){
            showInside(bean.getShopPictureArr());
        }
    }

    @Override
    public void showCover(String cover) {
        // Posts the load to the main thread, because it is called from the upload listener and not
        // from an Rx chain observed on the main thread.
        _mActivity.runOnUiThread(() -> BusinessImageLoader.getInstance().loadImg(this, cover, ivShopCover));
    }

    @Override
    public void showInside(List<String> pics) {
        // The presenter takes this same list object, not a copy, so its later adds and removes
        // change this list too. The grid gets its own Uri list, rebuilt from these strings.
        presenter.pics = pics;
        this.pics.clear();
        for (int i = 0; i < pics.size(); i++){
            this.pics.add(Uri.parse(pics.get(i)));
        }
        mpv.setList(this.pics);
    }

    @OnClick(R.id.iv_shopCover)
    public void onClickShopCover(){
        // Both choices pick one cropped image and return under REQUEST_COVER. The cancel button
        // has no listener.
        dialog =  new PromptDialog(_mActivity);
        PromptButton btnCamera = new PromptButton("拍照", v -> PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .selectionMode(PictureConfig.SINGLE)
                .theme(R.style.picture_album_style)
                .circleDimmedLayer(true)
                .hideBottomControls(false)
                .isDragFrame(true)
                .forResult(REQUEST_COVER));
        btnCamera.setTextSize(14);
        PromptButton btnGallery = new PromptButton("相册", v -> PictureSelector.create(this)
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
        btnGallery.setTextSize(14);
        PromptButton btnCancel = new PromptButton("取消", null);
        btnCancel.setTextSize(14);
        btnCancel.setTextColor(Color.RED);
        dialog.showAlertSheet("", false, btnCancel, btnCamera, btnGallery);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (ListUtil.isEmpty(list))
                return;
            // This is the first item's cropped path if it was cropped, otherwise its original
            // path. Only the cover case uses it.
            String result = list.get(0).isCut()?list.get(0).getCutPath():list.get(0).getPath();
            // The presenter's upload callbacks hide this, once per upload, whether it succeeds or
            // fails.
            showLoading();
            switch (requestCode){
                case REQUEST_COVER:
                    presenter.uploadCoverToOss(result);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked file starts its own upload and appears in the grid at once under
                    // its local path. Its URL reaches presenter.pics only when that upload
                    // succeeds, which is why deletion looks it up in urls. For example, picking
                    // two images starts two uploads and adds two Uris to the end of the grid.
                    for (int i = 0; i < list.size(); i++) {
                        String path = list.get(i).isCut()?list.get(i).getCutPath():list.get(i).getPath();
                        presenter.uploadInsideToOss(path);
                        pics.add(Uri.parse(path));
                    }
                    mpv.setList(pics);
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm(){
        // Sends the description as typed now, together with whatever cover URL and picture URLs
        // the presenter holds. Uploads that have not finished are not included.
        presenter.saveShopInfo(etDescription.getText().toString());
    }

    @Override
    public boolean onBackPressedSupport() {
        // Closes the photo source sheet if it is open, and takes the back press; else default handling.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }
}
