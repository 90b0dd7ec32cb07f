/*
 * Shows an existing pet adoption listing as an editable form and sends edits and listing-state
 * changes through the presenter. The listing arrives as a serialized argument that initView reads
 * back. initView then fills the presenter's option lists, sets up the picture grid and asks the
 * presenter to load data. The presenter answers through the show* methods, which fill views and
 * choose which action buttons appear. Picker choices are written straight into presenter fields,
 * while the text fields and isSterilized are read only when saving. Grid pictures live in two
 * lists kept side by side: local pics holds the URIs shown, and presenter.pics holds URLs.
 */
package com.evlavik.business.ui.pettrade.pettradedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.goyourfly.multi_picture.MultiPictureView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavik.business.R;
import com.evlavik.business.bean.TypeBean;
import com.evlavik.business.engine.GlideEngine;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.net.bean.PetTradeBean;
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
 * Acts as the view half of the pair: the presenter drives it through the PetTradeDetailView
 * methods, and it is also the birthday picker's listener through onTimeSelect.
 */
public class PetTradeDetailFragment extends BaseBackFragment<PetTradeDetailView, PetTradeDetailPresenter>
        implements PetTradeDetailView, OnTimeSelectListener {

    @BindView(R.id.et_petGrade)
    EditText etPetGrade;

    @BindView(R.id.et_petname)
    EditText etPetName;

    @BindView(R.id.et_petTypeName)
    EditText etPetTypeName;

    @BindView(R.id.et_petDeworming)
    EditText etPetDeworming;

    @BindView(R.id.mpv)
    MultiPictureView mpv;

    @BindView(R.id.et_petDescription)
    EditText etPetDescription;

    @BindView(R.id.rbtn_petSterilized_yes)
    RadioButton rbtnYes;

    @BindView(R.id.rbtn_petSterilized_no)
    RadioButton rbtnNo;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_petTradeType)
    TextView tvPetTradeType;

    @BindView(R.id.tv_petKind)
    TextView tvPetKind;

    @BindView(R.id.tv_petGender)
    TextView tvPetGender;

    @BindView(R.id.tv_petVaccine)
    TextView tvPetVaccine;

    @BindView(R.id.tv_petBirthday)
    TextView tvPetBirthday;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_quit)
    TextView tvQuit;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    @BindView(R.id.ll_priceLine)
    View llPriceLine;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Holds the listing being edited. The save, quit and confirm taps do nothing while it is null.
     */
    PetTradeBean data;
    /**
     * Holds one URI per grid cell, in grid order. A newly chosen picture is kept as its local
     * path, and a picture from showInside as its saved URL.
     */
    List<Uri> pics = new ArrayList<>();
    /**
     * This must differ from PictureConfig.CHOOSE_REQUEST, the request code used for the
     * multi-image grid in onActivityResult.
     */
    private final int REQUEST_COVER = 1;

    /**
     * Puts the listing into the arguments Bundle as well as the field, so an instance that the
     * framework recreates through the no-argument constructor still finds it in initView.
     */
    public PetTradeDetailFragment(PetTradeBean data) {
        this.data = data;
        setArguments(new Bundle());
        getArguments().putSerializable("data", data);
    }

    /**
     * The framework needs a public no-argument constructor when it recreates the fragment; the
     * listing then comes only from the saved arguments.
     */
    public PetTradeDetailFragment() {
    }

    @Override
    protected PetTradeDetailPresenter initPresenter() {
        return new PetTradeDetailPresenter();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_pet_trade_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Reads from the arguments rather than trusting the field, so a recreated instance gets
        // the listing too.
        data = (PetTradeBean) getArguments().getSerializable("data");
        // Option lists must be filled before any picker opens, because each picker indexes these
        // lists with the chosen row.
        initPickerData();
        // The grid's picture loader is set before initData fills the grid.
        initMpv();
        presenter.initData(data);
    }

    private void initPickerData() {
        // Row order is picker order: row 0 is code 1 and row 1 is code 2. The type codes match the
        // switches in showData, and code 1 is the case in which showPetTradePicker reveals the
        // price row.
        presenter.petTradeTypeList.add(new TypeBean(1, "有偿领养"));
        presenter.petTradeTypeList.add(new TypeBean(2, "无偿领养"));

        presenter.petKindList.add(new TypeBean(1, "猫"));
        presenter.petKindList.add(new TypeBean(2, "狗"));

        presenter.petGenderList.add(new TypeBean(1, "公"));
        // Gender codes are 1 then 0, so picking row 1 stores code 0, which showData also maps to
        // this label.
        presenter.petGenderList.add(new TypeBean(0, "母"));

        presenter.petVaccineList.add(new TypeBean(1, "第一针"));
        presenter.petVaccineList.add(new TypeBean(2, "第二针"));
        presenter.petVaccineList.add(new TypeBean(3, "第三针"));
        presenter.petVaccineList.add(new TypeBean(4, "第四针"));
    }

    private void initMpv() {
        // This is a static call on the class, so the loader it sets applies to every grid. Each
        // cell URI is loaded as a string through BusinessImageLoader, tied to this fragment.
        MultiPictureView.setImageLoader((imageView, uri) -> {
            BusinessImageLoader.getInstance().loadImg(this, uri.toString(), imageView);
        });
        // The gallery allows at most 6 images in total. With 4 already shown, up to 2 more can be
        // picked. The request code must match the case in onActivityResult.
        mpv.setAddClickCallback(view -> {
            // The result comes back in onActivityResult under CHOOSE_REQUEST. There each chosen
            // file is uploaded and appended to pics.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)// 是否裁剪 true or false
                    .selectionMode(PictureConfig.MULTIPLE)
                    .theme(R.style.picture_album_style)
                    .hideBottomControls(false)
                    .maxSelectNum(6 - pics.size())
                    .isDragFrame(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        // The position indexes pics. The picture's own URL leaves presenter.pics: a saved picture
        // shows its URL, a new one has the URL its upload returned, or none while its upload runs
        // or after it failed. When presenter.pics is empty, only the local list is trimmed.
        mpv.setDeleteClickCallback((view, position) -> {
            // With no URLs in the presenter there is nothing to keep in step, so only the shown
            // list is trimmed.
            if (ListUtil.isEmpty(presenter.pics)) {
                pics.remove(position);
                mpv.setList(pics);
            } else {
                // The shown URI is read before pics.remove, because after the removal the same
                // position points at the next picture.
                String shown = pics.get(position).toString();
                presenter.pics.remove(presenter.urls.containsKey(shown) ? presenter.urls.get(shown) : shown);
                pics.remove(position);
                // The grid is handed the trimmed list again after every removal so its cells match
                // pics index for index.
                mpv.setList(pics);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // A showing sheet takes the back press and is closed; otherwise back is handled as usual.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Holds the last sheet made by onClickCover, and stays null until the cover is first tapped.
     * onBackPressedSupport checks it.
     */
    private PromptDialog dialog;

    /**
     * 展示操作dialog
     */
    @OnClick(R.id.fl_cover)
    public void onClickCover() {
        // A new sheet is built on every tap and replaces the reference, so back only ever closes
        // the latest one.
        dialog = new PromptDialog(_mActivity);
        // Camera capture, cropped, for a single image. It returns under REQUEST_COVER, so
        // onActivityResult sends it to uploadCoverToOss.
        PromptButton btnPhoto = new PromptButton("拍照", button -> {
            PictureSelector.create(this)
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
        // Gallery choice of one image, with the same crop settings and the same request code as
        // the camera button.
        PromptButton btnAlbum = new PromptButton("相册", button -> {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true)
                    .hideBottomControls(false)
                    .isDragFrame(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .forResult(REQUEST_COVER);
        });
        btnAlbum.setTextSize(14);
        // Cancel has no action of its own; it is added first and tinted red.
        PromptButton btnCancel = new PromptButton("取消", null);
        btnCancel.setTextSize(14);
        btnCancel.setTextColor(Color.RED);
        dialog.showAlertSheet("", false, btnCancel, btnPhoto, btnAlbum);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing happens on a cancelled result or an empty selection, and in those cases no
        // loading indicator is shown.
        super.onActivityResult(requestCode, resultCode, data);
        LocalMedia localMedia;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (ListUtil.isEmpty(selectList)) {
            return;
        }
        // The first pick is used for the cover, preferring the cropped file when one exists. The
        // grid case below works out the path for each item again.
        localMedia = selectList.get(0);
        String imgPath;
        if (localMedia.isCut()) {
            imgPath = localMedia.getCutPath();
        } else {
            imgPath = localMedia.getPath();
        }
        String picPath;
        showLoading();
        switch (requestCode) {

            case REQUEST_COVER:
                presenter.uploadCoverToOss(imgPath);
                break;

            case PictureConfig.CHOOSE_REQUEST:
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).isCut()) {
                        picPath = selectList.get(i).getCutPath();
                    } else {
                        picPath = selectList.get(i).getPath();
                    }
                    // Each picture is uploaded and added at once as its local path, so the grid
                    // shows it before the upload finishes. For example, 4 shown plus 2 picked
                    // gives 6 cells, both new ones still uploading.
                    presenter.uploadInsideToOss(picPath);
                    pics.add(Uri.parse(picPath));
                }
                mpv.setList(pics);
                break;
        }
    }

    @Override
    public void showCover(String url) {
        // Loads through the UI thread so the presenter can call this from an upload callback on
        // another thread.
        _mActivity.runOnUiThread(() -> {
            BusinessImageLoader.getInstance().loadImg(this, url, ivCover);
        });
    }

    @Override
    public void showInside(List<String> pics) {
        // This replaces both lists from the same source, so each shown picture is its saved URL.
        presenter.pics = pics;
        this.pics.clear();
        for (int i = 0; i < pics.size(); i++) {
            this.pics.add(Uri.parse(pics.get(i)));
        }
        mpv.setList(this.pics);
    }

    @OnClick(R.id.tv_petBirthday)
    public void showTimePicker() {
        // The chosen date is delivered to onTimeSelect, since this fragment is passed as the
        // listener. A new picker is built on each tap.
        TimePickerView view = new TimePickerBuilder(_mActivity, this)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        view.show();
    }

    @OnClick(R.id.tv_petTradeType)
    public void showPetTradePicker() {
        // options1 is the row index into petTradeTypeList. For example, row 1 stores code 2,
        // writes that row's name and hides the price row; row 0 stores code 1 and shows it.
        OptionsPickerView view = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            presenter.petTradeType = presenter.petTradeTypeList.get(options1).getTypeCode();
            TypeSafer.text(tvPetTradeType, presenter.petTradeTypeList.get(options1).getTypeName());
            if (presenter.petTradeTypeList.get(options1).getTypeCode() == 1) {
                showPrice();
            } else {
                hidePrice();
            }
        }).setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        view.setPicker(presenter.petTradeTypeList);
        view.show();
    }

    @OnClick(R.id.tv_petKind)
    public void showPetKindPicker() {
        OptionsPickerView view = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            // Stores the kind code in the presenter and shows the row's name.
            presenter.petKind = presenter.petKindList.get(options1).getTypeCode();
            TypeSafer.text(tvPetKind, presenter.petKindList.get(options1).getTypeName());
        }).setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        view.setPicker(presenter.petKindList);
        view.show();
    }

    @OnClick(R.id.tv_petGender)
    public void showPetGenderPicker() {
        OptionsPickerView view = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            // Same flow as kind: row 0 stores code 1 and row 1 stores code 0.
            presenter.petGender = presenter.petGenderList.get(options1).getTypeCode();
            TypeSafer.text(tvPetGender, presenter.petGenderList.get(options1).getTypeName());
        }).setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        view.setPicker(presenter.petGenderList);
        view.show();
    }

    @OnClick(R.id.tv_petVaccine)
    public void showPetVaccinePicker() {
        OptionsPickerView view = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            // Row n stores vaccine code n + 1, for example row 2 stores code 3.
            presenter.petVaccine = presenter.petVaccineList.get(options1).getTypeCode();
            TypeSafer.text(tvPetVaccine, presenter.petVaccineList.get(options1).getTypeName());
        }).setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        view.setPicker(presenter.petVaccineList);
        view.show();
    }

    @Override
    public void showData(PetTradeBean data) {
        // Sale state 1 gets the cancel label and every other state gets the publish label.
        // onClickConfirm later picks its action from this label.
        if (data.getSaleState() == 1) {
            showCancelLayout();
        } else {
            showPublishLayout();
        }
        TypeSafer.textNotEmpty(etPetName, data.getPetName());
        TypeSafer.textNotEmpty(etPrice, data.getPetPrice());
        // A code outside the listed cases leaves the field as it was, for example petKind 3 leaves
        // tvPetKind unchanged. The same holds for the trade type, gender and vaccine switches.
        switch (data.getPetKind()) {
            case 1:
                TypeSafer.textNotEmpty(tvPetKind, "猫");
                break;
            case 2:
                TypeSafer.textNotEmpty(tvPetKind, "狗");
                break;
        }
        switch (data.getPetTradeType()) {
            case 1:
                TypeSafer.textNotEmpty(tvPetTradeType, "有偿");
                break;
            case 2:
                TypeSafer.textNotEmpty(tvPetTradeType, "无偿");
                break;
        }
        TypeSafer.textNotEmpty(etPetGrade, data.getPetGrade());
        TypeSafer.textNotEmpty(etPetTypeName, data.getPetTypeName());
        switch (data.getPetGender()) {
            case 1:
                TypeSafer.textNotEmpty(tvPetGender, "公");
                break;
            case 0:
                TypeSafer.textNotEmpty(tvPetGender, "母");
                break;
        }
        switch (data.getPetVaccine()) {
            case 1:
                TypeSafer.textNotEmpty(tvPetVaccine, "第一针");
                break;
            case 2:
                TypeSafer.textNotEmpty(tvPetVaccine, "第二针");
                break;
            case 3:
                TypeSafer.textNotEmpty(tvPetVaccine, "第三针");
                break;
            case 4:
                TypeSafer.textNotEmpty(tvPetVaccine, "第四针");
                break;
        }
        // setChecked also fires onRadioCheck, which skips calls made while the button is not
        // pressed, so the field is set from the listing on the next line.
        if (data.isPetSterilized()) {
            rbtnYes.setChecked(true);
        } else {
            rbtnNo.setChecked(true);
        }
        // Without this, a listing that is not sterilized would still save as true, the field's
        // default.
        isSterilized = data.isPetSterilized();
        // The deworming value is turned into text with String.valueOf before display.
        TypeSafer.textNotEmpty(etPetDeworming, String.valueOf(data.getPetDeworming()));
        TypeSafer.textNotEmpty(tvPetBirthday, DateUtil.formatYMD(data.getPetBirthday()));
        TypeSafer.textNotEmpty(etPetDescription, data.getPetDescription());
    }

    @Override
    public void showPublishLayout() {
        // The text set here is the exact string onClickConfirm compares against.
        TypeSafer.text(tvConfirm, "上架");
    }

    @Override
    public void showCancelLayout() {
        TypeSafer.text(tvConfirm, "下架");
    }

    /**
     * Sent by onClickSave. showData sets it from the listing; afterwards only a user tap changes it.
     */
    boolean isSterilized = true;

    @OnClick(R.id.tv_save)
    public void onClickSave() {
        if (data == null) {
            return;
        }
        // Only the text fields, the sterilized flag and the price text are passed. Picker choices,
        // the birthday and pictures sit in presenter fields instead. The price text is sent even
        // while its row is hidden.
        presenter.updatePetTrade(data.getPetTradeId(), etPetName.getText().toString(),
                etPetGrade.getText().toString(), etPetTypeName.getText().toString(),
                etPetDeworming.getText().toString(), isSterilized, etPetDescription.getText().toString(),
                etPrice.getText().toString());
    }

    @OnClick(R.id.tv_quit)
    public void onClickQuit() {
        if (data == null) {
            return;
        }
        // Sends only the listing id; the presenter handles the rest.
        presenter.soldPetTrade(data.getPetTradeId());
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        if (data == null) {
            return;
        }
        // The action is chosen from the button label: exactly "上架" publishes, and any other text
        // cancels. Labels set by showPublishLayout or showSaleState0 must keep that literal.
        if ("上架".equals(tvConfirm.getText().toString())) {
            presenter.publishPetTrade(data.getPetTradeId());
        } else {
            presenter.cancelPetTrade(data.getPetTradeId());
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Stored in the presenter for later use and shown through DateUtil.formatYMD.
        presenter.birthday = date;
        TypeSafer.text(tvPetBirthday, DateUtil.formatYMD(date));
    }

    @Override
    public String setTitle() {
        return "宠物详情";
    }


    @OnCheckedChanged({R.id.rbtn_petSterilized_no, R.id.rbtn_petSterilized_yes})
    public void onRadioCheck(CompoundButton button, boolean isChecked) {
        // Only taps by the user get past this check. The setChecked calls in showData also fire
        // this listener, but the button is not pressed then; showData sets isSterilized itself.
        if (!button.isPressed()) {
            return;
        }
        // Both buttons report a change when one is tapped. The one turning off arrives with
        // isChecked false and is ignored, so only the newly checked button sets the value.
        switch (button.getId()) {
            case R.id.rbtn_petSterilized_no:
                if (isChecked) {
                    isSterilized = false;
                }
                break;
            case R.id.rbtn_petSterilized_yes:
                if (isChecked) {
                    isSterilized = true;
                }
                break;
        }
    }

    @Override
    public void showPrice() {
        // The price row and its divider line are shown or hidden together.
        llPrice.setVisibility(View.VISIBLE);
        llPriceLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePrice() {
        llPrice.setVisibility(View.GONE);
        llPriceLine.setVisibility(View.GONE);
    }

    @Override
    public void showSaleState0() {
        // State 0 shows publish and save but hides quit.
        TypeSafer.text(tvConfirm, "上架");
        tvConfirm.setVisibility(View.VISIBLE);
        tvQuit.setVisibility(View.GONE);
        tvSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaleState1() {
        // State 1 shows cancel and quit; save is hidden, so on-sale listings cannot be edited
        // through this screen.
        TypeSafer.text(tvConfirm, "下架");
        tvConfirm.setVisibility(View.VISIBLE);
        tvQuit.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.GONE);
    }

    @Override
    public void showSaleState2() {
        // State 2 hides all three actions, so none of their click handlers can be reached.
        tvConfirm.setVisibility(View.GONE);
        tvQuit.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
    }
}
