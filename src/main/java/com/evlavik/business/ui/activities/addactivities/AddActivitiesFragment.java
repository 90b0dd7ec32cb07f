/*
 * Collects the fields of a new activity, a cover image, inside pictures, a type and a start time,
 * then passes the entered text to the presenter to create the activity. Both image selectors
 * report back through onActivityResult. There each picked image is uploaded through the presenter,
 * and inside pictures are shown at once from their local paths in the MultiPictureView. The
 * presenter holds the state the form itself does not: the chosen type code, the start time, the
 * uploaded cover URL and the uploaded inside URLs. The delete callback and showInside keep those
 * URLs in step with the local Uri list pics. Each picker callback writes its choice both to a
 * label and to the presenter.
 */
package com.evlavik.business.ui.activities.addactivities;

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
import com.evlavik.business.ui.activities.activitiesdetail.ActivitiesDetailFragment;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

public class AddActivitiesFragment extends BaseBackFragment<AddActivitiesView, AddActivitiesPresenter>
        implements AddActivitiesView, OnOptionsSelectListener, OnTimeSelectListener {
    /**
     * Request code for the cover selectors; onActivityResult switches on it to send a result to
     * the cover upload.
     */
    private final int REQUEST_COVER = 1;

    /**
     * Kept in a field so onBackPressedSupport can close the cover sheet while it is open; a new
     * sheet is built on each cover click.
     */
    private PromptDialog dialog;

    @BindView(R.id.et_theme)
    EditText etTheme;//活动主题
    @BindView(R.id.et_plan)
    EditText etPlan;//策划方
    @BindView(R.id.tv_kind)
    TextView tvKind;//活动类型
    @BindView(R.id.et_charge)
    EditText etCharge;//负责人信息
    @BindView(R.id.et_chargePhone)
    EditText etChargPhone;//负责人联系电话
    @BindView(R.id.iv_cover)
    ImageView ivCover;//活动封面
    @BindView(R.id.mpv)
    MultiPictureView mpv;//活动图片
    /**
     * Local Uris shown in mpv, in display order, so a position from the delete callback indexes
     * this list; it is filled by initMpv, onActivityResult and showInside rather than by a view
     * binding.
     */
    List<Uri> pics;//活动图片
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;//活动开始时间
    @BindView(R.id.et_personCount)
    EditText etPersonCount;//期望人数
    @BindView(R.id.et_place)
    EditText etPlace;//活动地点
    @BindView(R.id.et_description)
    EditText etDescription;//活动简介
    @BindView(R.id.et_remarks)
    EditText etRemarks;//其他备注

    @Override
    protected AddActivitiesPresenter initPresenter() {
        return new AddActivitiesPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The type picker lists these three entries in this order, and onOptionsSelect maps the
        // picked index back into this list, so index 1 gives code 2.
        presenter.typeDataList.add(new TypeData("聚会", 1));
        presenter.typeDataList.add(new TypeData("比赛", 2));
        presenter.typeDataList.add(new TypeData("课堂", 3));
        //活动图片初始化
        initMpv();
    }

    /**
     * Creates the empty Uri list before any callback can read it, then installs the loader, add
     * and delete callbacks; the add callback caps a selection at 6 minus the pictures already
     * held, so with 4 shown only 2 more can be chosen.
     */
    private void initMpv() {
        pics = new ArrayList<>();
        // The loader is set through the class rather than on mpv, and each image loads through
        // this fragment's BusinessImageLoader using the Uri's string form.
        MultiPictureView.setImageLoader((view, url) ->
                BusinessImageLoader.getInstance().loadImg(this, url.toString(), view));
        //添加图片
        mpv.setAddClickCallback(view ->
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪
                        .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                        .theme(R.style.picture_album_style)// 主题样式设置
                        .hideBottomControls(false)// 是否显示uCrop工具栏
                        .maxSelectNum(6 - pics.size())
                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                        .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .forResult(PictureConfig.CHOOSE_REQUEST));
        // When uploaded URLs are already held in presenter.pics, the picture's own URL is removed
        // there as well (the one its upload returned, a picture shown by showInside being its
        // URL; none while its upload runs or after it failed).
        mpv.setDeleteClickCallback((view, position) -> {
            // With no uploaded URLs held yet, only the local list and the view change.
            if (ListUtil.isEmpty(presenter.pics)) {
                pics.remove(position);
                mpv.setList(pics);
            } else {
                String shown = pics.get(position).toString();
                // List.remove(Object) drops only the first equal string and leaves the list
                // unchanged when nothing matches.
                presenter.pics.remove(presenter.urls.containsKey(shown) ? presenter.urls.get(shown) : shown);
                // The local Uri is removed only after its string was read at the same position,
                // then the view is reset from the shortened list.
                pics.remove(position);
                mpv.setList(pics);
            }
        });
    }

    /**
     * Offers cancel, camera and gallery; both picture buttons ask for one cropped image with a
     * circular dim layer and return under REQUEST_COVER.
     */
    @OnClick(R.id.iv_cover)
    public void onClickCover() {
        dialog = new PromptDialog(_mActivity);
        PromptButton btnTakePhoto = new PromptButton("拍照", v ->
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)//开启裁切
                        .selectionMode(PictureConfig.SINGLE)
                        .theme(R.style.picture_album_style)//自定义裁切风格
                        .circleDimmedLayer(true)//开启圆形裁切
                        .hideBottomControls(false)
                        .isDragFrame(true)
                        .forResult(REQUEST_COVER));
        btnTakePhoto.setTextSize(14);
        PromptButton btnGallery = new PromptButton("相册", v ->
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪
                        .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                        .theme(R.style.picture_album_style)// 主题样式设置
                        .circleDimmedLayer(true)
                        .hideBottomControls(false)// 是否显示uCrop工具栏
                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                        .selectionMode(PictureConfig.SINGLE)
                        .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .forResult(REQUEST_COVER));
        btnGallery.setTextSize(14);
        PromptButton btnCancel = new PromptButton("取消", null);
        btnCancel.setTextSize(14);
        btnCancel.setTextColor(Color.RED);
        dialog.showAlertSheet("", false, btnCancel, btnTakePhoto, btnGallery);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open cover sheet and consumes the event; otherwise the base class
        // handles it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        // Passes raw field text plus the presenter's own type code back into it; all checks,
        // including that a type was picked and that the count parses, happen in createActivities.
        presenter.createActivities(etPlan.getText().toString(), etTheme.getText().toString(), presenter.type,
                tvKind.getText().toString(), etPersonCount.getText().toString(), etPlace.getText().toString(),
                etDescription.getText().toString(), etRemarks.getText().toString(), etCharge.getText().toString(),
                etChargPhone.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the result is RESULT_OK with at least one item.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (ListUtil.isEmpty(selectList)) {
                return;
            }
            // Taken from the first item for either request but used only by the cover case; a
            // cropped item is read from its cut path instead of its original path.
            String coverPath = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath();
            String path;
            // Loading is shown once per result, while each upload's callback hides it.
            showLoading();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择多张图片
                    // Each picked image starts its own upload and is shown at once from its local
                    // path, so the view can hold pictures whose URLs have not arrived yet.
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).isCut()) {
                            path = selectList.get(i).getCutPath();
                        } else {
                            path = selectList.get(i).getPath();
                        }
                        presenter.uploadInsideToOss(path);
                        pics.add(Uri.parse(path));
                    }
                    mpv.setList(pics);
                    break;
                case REQUEST_COVER://封面
                    presenter.uploadCoverToOss(coverPath);
                default:
                    break;
            }
        }
    }

    @Override
    public void showCover(String coverPath) {
        // The image load is posted to the UI thread because this is called from the upload
        // callback; the preview loads from the local path.
        _mActivity.runOnUiThread(() ->
                BusinessImageLoader.getInstance().loadImg(this, coverPath, ivCover));
    }

    @Override
    public void showInside(List<String> pics) {
        // Replaces both the URL list and the shown Uris, so each shown picture is its URL.
        presenter.pics = pics;
        this.pics.clear();
        // Inside this loop pics is the URL parameter, which shadows the field; this.pics is the
        // Uri list.
        for (int i = 0; i < pics.size(); i++) {
            this.pics.add(Uri.parse(pics.get(i)));
        }
        mpv.setList(this.pics);
    }

    @OnClick(R.id.tv_startTime)
    @Override
    public void showTimePicker() {
        // The fragment is the listener, so a confirmed date arrives in onTimeSelect; tapping
        // outside closes the picker without a choice.
        TimePickerView pvTime = new TimePickerBuilder(_mActivity, this)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        pvTime.show();
    }

    @OnClick(R.id.tv_kind)
    @Override
    public void showTypePicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(_mActivity, this)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        // Options come from presenter.typeDataList as filled in initView, and the picked index
        // comes back in onOptionsSelect.
        pvOptions.setPicker(presenter.typeDataList);
        pvOptions.show();
    }

    @Override
    public void jumpToActivitiesDetail(String activityId) {
        // Opens the detail screen for the new activity and pops this form.
        startWithPop(new ActivitiesDetailFragment(activityId));
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes typeDataList; the label gets the entry's display text and the presenter
        // its code, so index 0 gives code 1.
        TypeSafer.text(tvKind, presenter.typeDataList.get(options1).getPickerViewText());
        presenter.type = presenter.typeDataList.get(options1).getTypeCode();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The presenter keeps the full Date, while the label shows only its DateUtil.formatYMD
        // text.
        presenter.startTime = date;
        TypeSafer.text(tvStartTime, DateUtil.formatYMD(date));
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_add_activities;
    }

    @Override
    public String setTitle() {
        return "新增活动";
    }
}
