/*
 * Form screen for creating a pet trade listing. Pickers, text fields, a sterilized radio pair, a
 * cover image and up to six further pictures feed an AddPetPresenter, which holds the chosen
 * codes, the option lists and the uploaded picture URLs. initView must run first: it fills the
 * option lists that every picker indexes into, and it creates the local picture list. Pictures
 * chosen in PictureSelector come back through onActivityResult and go to the presenter for upload,
 * which answers through showCover and showInside. Confirm hands the typed text to createPetTrade,
 * and the presenter's jumpToPetTradeDetail callback moves on to the detail screen.
 */
package com.evlavik.business.ui.pettrade.addpet;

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
import com.evlavik.business.ui.pettrade.pettradedetail.PetTradeDetailFragment;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Serves as both the view the presenter calls back and the birthday picker's listener, so
 * onTimeSelect receives the dates chosen in showTimePicker.
 */
public class AddPetFragment extends BaseBackFragment<AddPetView,AddPetPresenter> implements AddPetView,OnTimeSelectListener {
    @BindView(R.id.et_petname)
    EditText etPetName;
    @BindView(R.id.tv_petTradeType)
    TextView tvPetTradeType;
    @BindView(R.id.tv_petKind)
    TextView tvPetKind;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.mpv)
    MultiPictureView mpv;
    @BindView(R.id.et_petGrade)
    EditText etPetGrade;
    @BindView(R.id.et_petTypeName)
    EditText etPetTypeName;
    @BindView(R.id.tv_petGender)
    TextView tvPetGender;
    @BindView(R.id.tv_petBirthday)
    TextView tvPetBirthday;
    private PromptDialog dialog;
    /**
     * Request code for the single cover pick; it must differ from PictureConfig.CHOOSE_REQUEST
     * because both are case labels in onActivityResult.
     */
    private final int REQUEST_COVER = 1;
    /**
     * Local URIs shown in mpv. A delete removes the picture from here and its uploaded URL, if it
     * has one yet, from presenter.pics.
     */
    List<Uri> pics;
    @BindView(R.id.tv_petVaccine)TextView tvPetVaccine;
    @BindView(R.id.et_petDeworming)EditText etPetDeworming;
    /**
     * Starts true, is changed only by user presses in onRadioCheck, and is sent as it stands by
     * onClickConfirm.
     */
    boolean isSterilized = true;//是否绝育
    @BindView(R.id.et_petDescription)EditText etPetDescription;
    @BindView(R.id.ll_price)LinearLayout llPrice;
    @BindView(R.id.ll_priceLine)View llPriceLine;
    @BindView(R.id.et_price)EditText etPrice;
    @Override
    protected AddPetPresenter initPresenter() {
        return new AddPetPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The option lists are filled before any picker can open, since each picker's callback
        // indexes the same list it was given.
        initPickerData();
        initMpv();
    }
    //初始化选择框数据
    private void initPickerData(){
        presenter.petTradeTypeList.add(new TypeBean(1,"有偿领养"));
        presenter.petTradeTypeList.add(new TypeBean(2,"无偿领养"));
        presenter.petKindList.add(new TypeBean(1,"猫"));
        presenter.petKindList.add(new TypeBean(2,"狗"));
        presenter.petGenderList.add(new TypeBean(1,"公"));
        presenter.petGenderList.add(new TypeBean(0,"母"));
        presenter.petVaccineList.add(new TypeBean(1,"第一针"));
        presenter.petVaccineList.add(new TypeBean(2,"第二针"));
        presenter.petVaccineList.add(new TypeBean(3,"第三针"));
        presenter.petVaccineList.add(new TypeBean(4,"第四针"));
    }

    private void initMpv(){
        // Created before the callbacks below can fire, since the add callback reads its size and
        // the delete callback indexes it.
        pics = new ArrayList<>();
        // Set on the class rather than on mpv; every URI it is given, whether a local file or an
        // uploaded URL, is drawn through BusinessImageLoader with this fragment.
        MultiPictureView.setImageLoader((iv, uri)-> BusinessImageLoader.getInstance().loadImg(this,uri.toString(),iv));
        mpv.setAddClickCallback((mpv)->{
            // Caps a multi-selection at whatever is left of six pictures: with 4 already shown,
            // the gallery allows 2 more. Results return under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .theme(R.style.picture_album_style)
                    .hideBottomControls(false)
                    .maxSelectNum(6-pics.size())
                    .isDragFrame(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        // While presenter.pics is empty, only the local list is trimmed. Otherwise the picture's
        // own URL goes too: the one its upload returned (a picture shown by showInside is its
        // URL), or none while its upload runs or after it failed.
        mpv.setDeleteClickCallback((iv,pos)-> {
            if(ListUtil.isEmpty(presenter.pics)){
                pics.remove(pos);
                mpv.setList(pics);
            }else{
                String shown = pics.get(pos).toString();
                // Example: after a picture's upload has finished, its local URI is a key in
                // presenter.urls and the mapped URL is removed. After showInside the shown string
                // already is a URL, so it is removed as it stands.
                presenter.pics.remove(presenter.urls.containsKey(shown) ? presenter.urls.get(shown) : shown);
                pics.remove(pos);
                mpv.setList(pics);
            }

        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // A sheet left open by onClickCover takes the back press and is closed.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @OnClick(R.id.iv_cover)
    public void onClickCover(){
        // A new sheet is built on each tap and kept in dialog so that onBackPressedSupport can
        // close it.
        dialog = new PromptDialog(_mActivity);
        // Camera and album both crop a single image with a circular mask and return under
        // REQUEST_COVER; only the album path sets an image engine.
        PromptButton btCamera = new PromptButton("拍照",(v)->{
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true) // 是否裁剪 true or false
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true) // 是否圆形头像
                    .hideBottomControls(false)
                    .isDragFrame(true)
                    .forResult(REQUEST_COVER);
        });
        btCamera.setTextSize(14F);
        PromptButton btAlbum = new PromptButton("相册",(v)->{
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .enableCrop(true) // 是否裁剪 true or false
                    .selectionMode(PictureConfig.SINGLE)
                    .theme(R.style.picture_album_style)
                    .circleDimmedLayer(true) // 是否圆形头像
                    .hideBottomControls(false)
                    .isDragFrame(true)
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(REQUEST_COVER);
        });
        btAlbum.setTextSize(14F);
        PromptButton btCancel = new PromptButton("取消",null);
        btCancel.setTextSize(14F);
        btCancel.setTextColor(Color.RED);
        dialog.showAlertSheet("",false,btCancel,btCamera,btAlbum);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if(resultCode== Activity.RESULT_OK){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty or missing selection returns before showLoading, so no loader is shown for
            // it.
            if(ListUtil.isEmpty(selectList)){
                return;
            }
            // A cropped image is taken from its crop output, otherwise from its original path;
            // this first item is used only for the cover case.
            String imagePath = selectList.get(0).isCut()?selectList.get(0).getCutPath():selectList.get(0).getPath();
            // Shown once for the whole batch, before any upload starts.
            showLoading();
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picture starts its upload and at once appears in the grid under its
                    // file URI, so the grid fills before any URL exists. The delete callback
                    // relies on presenter.urls to map such a URI to its URL later.
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).isCut()?selectList.get(i).getCutPath():selectList.get(i).getPath();
                        presenter.uploadInsideToOss(path);
                        pics.add(Uri.parse(path));
                    }
                    mpv.setList(pics);
                    break;
                case REQUEST_COVER:
                    // Only the local path is sent; ivCover changes only when the presenter calls
                    // showCover.
                    presenter.uploadCoverToOss(imagePath);
                    break;
            }
        }

    }

    @Override
    public void showCover(String imagePath) {
        // Posted to the UI thread so the presenter may call this from whatever thread its upload
        // finishes on.
        _mActivity.runOnUiThread(()->{BusinessImageLoader.getInstance().loadImg(this,imagePath,ivCover);});

    }

    @Override
    public void showInside(List<String> pics) {
        // Takes the caller's list as presenter.pics, then rebuilds the local URIs from the same
        // URLs.
        this.presenter.pics = pics;
        // Clearing first drops the local file URIs, so afterwards the grid shows exactly the
        // presenter's URLs, in its order.
        this.pics.clear();
        for (int i = 0; i < pics.size(); i++) {
            this.pics.add(Uri.parse(pics.get(i)));
        }
        mpv.setList(this.pics);
    }

    @OnClick(R.id.tv_petBirthday)
    public void showTimePicker(){
        // A fresh picker is built on each tap, and the chosen date arrives in onTimeSelect because
        // this fragment is the builder's listener.
        TimePickerView timePickerView = new TimePickerBuilder(_mActivity,this)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        timePickerView.show();
    }

    @OnClick(R.id.tv_petTradeType)
    public void showPetTradePicker(){
        // options1 indexes presenter.petTradeTypeList, the same list set on the picker below, so
        // the stored code and the label always come from the row that was picked.
        OptionsPickerView pickerView = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            presenter.petTradeType = presenter.petTradeTypeList.get(options1).getTypeCode();
            TypeSafer.text(tvPetTradeType,presenter.petTradeTypeList.get(options1).getTypeName());
            // Code 1 shows the price row and its divider, and any other code hides them. Hiding
            // leaves etPrice's text as typed, and onClickConfirm still sends that text.
            if(presenter.petTradeTypeList.get(options1).getTypeCode()==1){
               showPrice();
            }else{
                hidePrice();
            }
        })
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        pickerView.setPicker(presenter.petTradeTypeList);
        pickerView.show();
    }
    @OnClick(R.id.tv_petKind)
    public void showPetKindPicker(){
        // Same pattern as the trade type picker: the picked row's code goes to presenter.petKind
        // and its label to tvPetKind.
        OptionsPickerView pickerView = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            presenter.petKind = presenter.petKindList.get(options1).getTypeCode();
            TypeSafer.text(tvPetKind,presenter.petKindList.get(options1).getTypeName());
        })
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        pickerView.setPicker(presenter.petKindList);
        pickerView.show();
    }

    @OnClick(R.id.tv_petGender)
    public void showPetGenderPicker(){
        // The gender code (1 or 0) is stored on the presenter and its label is shown.
        OptionsPickerView pickerView = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            presenter.petGender = presenter.petGenderList.get(options1).getTypeCode();
            TypeSafer.text(tvPetGender,presenter.petGenderList.get(options1).getTypeName());
        })
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        pickerView.setPicker(presenter.petGenderList);
        pickerView.show();
    }

    @OnClick(R.id.tv_petVaccine)
    public void showPetVaccinePicker(){
        // The vaccine code (1 to 4) is stored on the presenter and its label is shown.
        OptionsPickerView pickerView = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            presenter.petVaccine = presenter.petVaccineList.get(options1).getTypeCode();
            TypeSafer.text(tvPetVaccine,presenter.petVaccineList.get(options1).getTypeName());
        })
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#5F5D70"))
                .setTextColorCenter(Color.parseColor("#5F5D70"))
                .setSubmitColor(Color.parseColor("#5F5D70"))
                .setCancelColor(Color.parseColor("#5F5D70"))
                .setContentTextSize(14)
                .build();
        pickerView.setPicker(presenter.petVaccineList);
        pickerView.show();
    }

    @Override
    public void jumpToPetTradeDetail(PetTradeBean bean) {
        // Receives the bean the presenter built and opens the detail screen for it through
        // startWithPop.
        startWithPop(new PetTradeDetailFragment(bean));
    }

    @Override
    public void showPrice() {
        // The price row and its divider line always change visibility together, here and in
        // hidePrice.
        llPrice.setVisibility(View.VISIBLE);
        llPriceLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePrice() {
        llPrice.setVisibility(View.GONE);
        llPriceLine.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm(){
        // The raw text of each field is passed with no checks here. Picker choices and the
        // birthday are not passed because the pickers already stored them on the presenter.
        presenter.createPetTrade(etPetName.getText().toString()
        ,etPetGrade.getText().toString()
        ,etPetTypeName.getText().toString()
        , etPetDeworming.getText().toString()
        ,isSterilized
        ,etPetDescription.getText().toString()
        ,etPrice.getText().toString());
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The raw Date is stored for createPetTrade; only the label is formatted, through
        // DateUtil.formatYMD.
        presenter.birthday = date;
        TypeSafer.text(tvPetBirthday,DateUtil.formatYMD(date));
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_add_pet;
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public String setTitle() {
        return "新增宠物";
    }

    @OnCheckedChanged({R.id.rbtn_petSterilized_no,R.id.rbtn_petSterilized_yes})
    public void onRadioCheck(CompoundButton btn,boolean isChecked){
        // Calls from a button that is not being pressed, such as a change made in code, are
        // ignored.
        if(!btn.isPressed()){
            return;
        }
        switch (btn.getId()) {
            case R.id.rbtn_petSterilized_yes:
                // Only the button that becomes checked sets the flag, so a call that reports its
                // partner being unchecked cannot undo it.
                if(isChecked){
                    isSterilized = true;
                }
                break;
            case R.id.rbtn_petSterilized_no:
                if(isChecked){
                    isSterilized = false;
                }
                break;
        }
    }
}
