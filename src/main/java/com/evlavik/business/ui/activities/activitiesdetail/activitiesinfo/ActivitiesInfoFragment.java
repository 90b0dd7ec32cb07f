/*
 * Edits one activity: its text fields, type, start time, cover and a grid of inside pictures. The
 * bean arrives through the arguments bundle and goes to the presenter's initData. The screen is
 * updated through showData, showCover, showInside and the three button-state methods. Picker
 * choices and image picks come back here as callbacks: choices are stored on the presenter (type,
 * startTime) and images are uploaded through it. The shown picture list here is kept in step with
 * presenter.pics, and save, quit and confirm each send the activity id with their presenter call.
 */
package com.evlavik.business.ui.activities.activitiesdetail.activitiesinfo;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.goyourfly.multi_picture.MultiPictureView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavik.business.R;
import com.evlavik.business.bean.TypeData;
import com.evlavik.business.engine.GlideEngine;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * The fragment is itself the listener for both pickers, so their choices come back to onTimeSelect
 * and onOptionsSelect.
 */
public class ActivitiesInfoFragment extends BaseBackFragment<ActivitiesInfoView, ActivitiesInfoPresenter> implements ActivitiesInfoView,  OnTimeSelectListener, OnOptionsSelectListener {

    @BindView(R.id.et_theme)
    EditText etTheme;
    @BindView(R.id.et_plan)
    EditText etPlan;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.et_charge)
    EditText etCharge;
    @BindView(R.id.et_chargePhone)
    EditText etChargPhone;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    /**
     * Marks the cover pick in onActivityResult; it sits beside PictureConfig.CHOOSE_REQUEST as a
     * case label, so the two values must differ.
     */
    private final int REQUEST_COVER = 1;
    @BindView(R.id.mpv)
    MultiPictureView mpv;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.et_personCount)
    EditText etPersonCount;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    /**
     * pics is what the picture view shows, while presenter.pics holds the server list. A delete
     * removes the picture from pics and its URL, if it has one, from presenter.pics.
     */
    List<Uri> pics = new ArrayList<>(); //显示的完整的图片列表
    /**
     * Set by the constructor and restored from the arguments in initView; the three button
     * handlers do nothing while it is null.
     */
    ActivitiesBean data; //活动详情

    /**
     * The bean goes into the arguments as a Serializable so that a fragment recreated through the
     * empty constructor still gets it in initView.
     */
    public ActivitiesInfoFragment(ActivitiesBean data) {
        this.data = data;
        setArguments(new Bundle());
        getArguments().putSerializable("data", data);
    }

    public ActivitiesInfoFragment() {
    }

    @Override
    protected ActivitiesInfoPresenter initPresenter() {
        return new ActivitiesInfoPresenter();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Overwrites the field from the arguments, so a recreated fragment and a new one read the
        // bean the same way.
        data = (ActivitiesBean) getArguments().getSerializable("data");
        // The grid's picture loader is set before initData fills the grid.
        initMpv();
        presenter.initData(data);
        hideTitle();
        // List order defines the picker rows: onOptionsSelect uses the picked row as an index into
        // this list, so picking the third row gives type code 2.
        presenter.typeDataList.add(new TypeData("全部",0));
        presenter.typeDataList.add(new TypeData("聚会",1));
        presenter.typeDataList.add(new TypeData("比赛",2));
        presenter.typeDataList.add(new TypeData("课堂",3));
    }

    private void initMpv(){
        // The loader is set through the class, not through mpv, so it serves every
        // MultiPictureView; each URI reaches the image loader as a string, whether it is a local
        // path or a server URL.
        MultiPictureView.setImageLoader(((imageView, uri) -> {
            BusinessImageLoader.getInstance().loadImg(ActivitiesInfoFragment.this,uri.toString(),imageView);
        }));
        // Each pick opens a multi-select gallery capped at 6 - pics.size(). With 4 pictures shown,
        // at most 2 more can be chosen. The result comes back under PictureConfig.CHOOSE_REQUEST.
        mpv.setAddClickCallback((imageView) -> {
            PictureSelector.create(ActivitiesInfoFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪
                    .selectionMode(PictureConfig.MULTIPLE)
                    .theme(R.style.picture_album_style)
                    .hideBottomControls(false)
                    .maxSelectNum(6 - pics.size())//最大选择图片数量
                    .isDragFrame(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        // i indexes the shown list. presenter.pics is shrunk only when it has entries, by the
        // picture's own URL: a saved picture shows its URL, a new one has the URL its upload
        // returned, or none while its upload runs or after it failed. When it is empty, only the
        // shown list changes.
        mpv.setDeleteClickCallback((imageView, i) -> {
            if (!ListUtil.isEmpty(presenter.pics)) {
                String shown = pics.get(i).toString();
                presenter.pics.remove(presenter.urls.containsKey(shown) ? presenter.urls.get(shown) : shown);
                pics.remove(i);//从所有图片中删除
                // The grid is given the list again after each removal so it redraws without the
                // deleted picture.
                mpv.setList(pics);
            }else{
                pics.remove(i);//从所有图片中删除
                mpv.setList(pics);
            }
        });
    }

    @OnClick(R.id.iv_cover)
    public void onClickCover() {
        // A new sheet is built on each tap and kept in dialog so onBackPressedSupport can close
        // it. Camera and album both ask for one cropped image under REQUEST_COVER, with a circular
        // dimmed layer over the crop.
        dialog = new PromptDialog(_mActivity);
        PromptButton btnPhoto = new PromptButton("拍照", btn -> {
            PictureSelector.create(ActivitiesInfoFragment.this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true)
                    .hideBottomControls(false)
                    .isDragFrame(true)
                    .forResult(REQUEST_COVER);
        });
        btnPhoto.setTextSize(14);

        PromptButton btnAlbum = new PromptButton("相册", btn -> {
            PictureSelector.create(ActivitiesInfoFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true)
                    .hideBottomControls(false)
                    .isDragFrame(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(REQUEST_COVER);
        });
        btnAlbum.setTextSize(14);
        PromptButton btnCancel = new PromptButton("取消", null);
        btnCancel.setTextSize(14);
        btnCancel.setTextColor(Color.RED);
        dialog.showAlertSheet("", false, btnCancel,
                btnPhoto, btnAlbum);
    }

    private PromptDialog dialog;

    @Override
    public boolean onBackPressedSupport() {
        // A showing sheet takes the back press; otherwise false leaves it to normal handling.
        if (dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with at least one picked item is handled, and showLoading runs only
        // after those checks. A cropped item is read from its cut path, otherwise from its
        // original path.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (ListUtil.isEmpty(localMediaList)){
                return;
            }
            // The cover takes only the first item's path; the choose case below works out the path
            // again for every item.
            String path = localMediaList.get(0).isCut() ? localMediaList.get(0).getCutPath() : localMediaList.get(0).getPath();

            showLoading();
            switch (requestCode) {
                case REQUEST_COVER:
                    presenter.uploadCoverToOss(path);
                    break;
                // The request code used by the picture view's add callback.
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked image is uploaded and also appended as a local-path URI, so the
                    // grid shows it before any upload finishes; picking three images starts three
                    // uploads and grows pics by three.
                    for (int i = 0; i < localMediaList.size(); i++) {
                        String picPath = localMediaList.get(i).isCut()?localMediaList.get(i).getCutPath():localMediaList.get(i).getPath();
                        presenter.uploadInsideToOss(picPath);
                        pics.add(Uri.parse(picPath));
                    }
                    mpv.setList(pics);
                    break;
            }
        }
    }

    @Override
    public void showCover(String cover) {
        // Loading is posted to the UI thread, so showCover can be called from a thread other than
        // the main one.
        _mActivity.runOnUiThread(()->{
            BusinessImageLoader.getInstance().loadImg(this,cover,ivCover);
        });
    }

    @Override
    public void showInside(List<String> inside) {
        // The server list replaces presenter.pics and the shown list is rebuilt from it, so each
        // shown picture is its saved URL.
        presenter.pics = inside;
        pics.clear();
        for (int i = 0; i < inside.size(); i++) {
            pics.add(Uri.parse(inside.get(i)));
        }
        mpv.setList(pics);
    }

    @OnClick(R.id.tv_startTime)
    @Override
    public void showTimePicker() {
        // A picked date comes back to onTimeSelect, since this fragment is the listener; touching
        // outside the picker cancels it.
        TimePickerView pickerView = new TimePickerBuilder(_mActivity,this)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        pickerView.show();
    }

    @Override
    @OnClick(R.id.tv_kind)
    public void showTypePicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(_mActivity,this)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        // The picker shows typeDataList in its given order, and its row indexes are what
        // onOptionsSelect receives.
        pickerView.setPicker(presenter.typeDataList);
        pickerView.show();
    }


    @Override
    public void showData(ActivitiesBean data) {
        // Start time goes through DateUtil.formatYMD and capacity through String.valueOf before
        // being set. Filling these fields does not change presenter.type or presenter.startTime;
        // here only the pickers set those.
        TypeSafer.textNotEmpty(etTheme,data.getActivityTitle());
        TypeSafer.textNotEmpty(etPlan,data.getActivityOrganization());
        TypeSafer.textNotEmpty(tvKind,data.getActivityTypeName());
        TypeSafer.textNotEmpty(etCharge,data.getLeaderUserName());
        TypeSafer.textNotEmpty(etChargPhone,data.getLeaderUserPhone());
        TypeSafer.textNotEmpty(tvStartTime, DateUtil.formatYMD(data.getActivityStartTime()));
        TypeSafer.textNotEmpty(etPersonCount,String.valueOf(data.getActivityCapacity()));
        TypeSafer.textNotEmpty(etPlace,data.getActivityLocation());
        TypeSafer.textNotEmpty(etDescription,data.getActivityDescription());
        TypeSafer.textNotEmpty(etRemarks,data.getActivityRemark());
    }

    /**
     * The three button states: quit alone here, none in showNotBtn, and all three in showALlBtn.
     */
    @Override
    public void showCancel() {
        tvConfirm.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        tvQuit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotBtn() {
        tvQuit.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
    }

    @Override
    public void showALlBtn() {
        tvQuit.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 is the row in typeDataList. Its label fills the kind field, and its code goes
        // to presenter.type, which save sends along with that label; row 1, for example, shows its
        // label and stores code 1.
        TypeSafer.text(tvKind,presenter.typeDataList.get(options1).getPickerViewText());
        presenter.type = presenter.typeDataList.get(options1).getTypeCode();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The date is kept only on presenter.startTime; updateActivities takes no start time
        // argument, so it is not passed in the save call.
        presenter.startTime = date;
        TypeSafer.text(tvStartTime,DateUtil.formatYMD(date));
    }


    @OnClick(R.id.tv_save)
    public void onClickSave(){
        if (data == null)
            return;
        // Arguments go in a fixed order: id, plan, theme, type code, kind label, person count,
        // place, description, remarks, charge and charge phone. All text goes as typed, with
        // person count left as a string.
        presenter.updateActivities(
                data.getActivityId(),
                etPlan.getText().toString(),
                etTheme.getText().toString(),
                presenter.type,
                tvKind.getText().toString(),
                etPersonCount.getText().toString(),
                etPlace.getText().toString(),
                etDescription.getText().toString(),
                etRemarks.getText().toString(),
                etCharge.getText().toString(),
                etChargPhone.getText().toString()
        );
    }


    @OnClick(R.id.tv_quit)
    public void onClickQuit(){
        if (data == null)
            return;
        // Quit cancels the activity by id; confirm below publishes it.
        presenter.cancelActivities(data.getActivityId());
    }


    @OnClick(R.id.tv_confirm)
    public void onClickConfirm(){
        if (data == null)
            return;
        presenter.publishActivties(data.getActivityId());
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_activities_info;
    }

    @Override
    public String setTitle() {
        // No title is given here, and initView also calls hideTitle.
        return null;
    }
}
