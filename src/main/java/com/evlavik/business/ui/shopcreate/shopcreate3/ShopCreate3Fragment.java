/*
 * Drives the signer-certification form for one shop. initView fetches any saved details through
 * ShopCreate3Presenter, which calls back showPersonal or showBusiness and then showData. The
 * signerType field (0 personal, 1 business) is shared by the radio handler, those two show methods
 * and onClickConfirm. Confirm passes the raw field texts to the presenter, which validates them,
 * saves, and on success calls jumpToCreate4. The shopId lives in the arguments bundle so that
 * initView can read it however the fragment was created.
 */
package com.evlavik.business.ui.shopcreate.shopcreate3;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.net.bean.CertificationInfoBean;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.shopcreate.shopcreate4.ShopCreate4Fragment;
import com.evlavik.business.utils.TypeSafer;

public class ShopCreate3Fragment extends BaseBackFragment<ShopCreate3View, ShopCreate3Presenter>
    implements ShopCreate3View {

  @BindView(R.id.tv_signerName) TextView tvSignerName;
  @BindView(R.id.et_signerName) EditText etSignerName;
  @BindView(R.id.tv_signerIdNum) TextView tvSignerIdNum;
  @BindView(R.id.et_signerIdNum) EditText etSignerIdNum;
  @BindView(R.id.tv_signerBank) TextView tvSignerBank;
  @BindView(R.id.et_signerBank) EditText etSignerBank;
  @BindView(R.id.tv_signerBankAccount) TextView tvSignerBankAccount;
  @BindView(R.id.et_signerBankAccount) EditText etSignerBankAccount;
  @BindView(R.id.tv_signerBankPhone) TextView tvSignerBankPhone;
  @BindView(R.id.et_signerBankPhone) EditText etSignerBankPhone;
  @BindView(R.id.ll_idNum) LinearLayout llIdNum;
  @BindView(R.id.v_idNum) View vIdNum;
  @BindView(R.id.cb_agree) CheckBox cbAgree;
  @BindView(R.id.rg) RadioGroup rg;
  @BindView(R.id.rbtn_personal) RadioButton rbtnPersonal;
  @BindView(R.id.rbtn_business) RadioButton rbtnBusiness;

  private String shopId;
  /**
   * Starts at 0, so the personal type is submitted unless a radio tap or a loaded record changes
   * it; the presenter asks for the ID number only when this is 0.
   */
  int signerType = 0;

  /**
   * Also writes shopId into arguments because initView reads it from there. When the platform
   * re-creates a fragment through the no-argument constructor, it restores the arguments bundle.
   */
  public ShopCreate3Fragment(String shopId) {
    this.shopId = shopId;
    setArguments(new Bundle());
    getArguments().putString("shopId", shopId);
  }

  public ShopCreate3Fragment() {
  }

  @Override
  protected ShopCreate3Presenter initPresenter() {
    return new ShopCreate3Presenter();
  }

  @Override protected int setLayout() {
    return R.layout.fragment_shop_create3;
  }

  @Override public void initView(Bundle savedInstanceState, View view) {
    // Overwrites the field with the argument value, so both constructors end up with the same
    // shopId.
    shopId = getArguments().getString("shopId");
    // The request starts once views are bound, because its callbacks write into the bound widgets.
    presenter.getCertificationInfo(shopId);
  }

  @Override public void initLazyView(Bundle savedInstanceState) {

  }

  @Override public String setTitle() {
    return "示例商户端";
  }

  @OnCheckedChanged({R.id.rbtn_personal, R.id.rbtn_business})
  public void onRadioCheck(CompoundButton button, boolean isChecked) {
    // 每次手动选择之后都会执行一次所有视图的setChecked方法，这里过滤掉非选择事件
    if (!button.isPressed()) {
      return;
    }

    switch (button.getId()) {
      case R.id.rbtn_personal:
        // Selecting one button also fires an unchecked event for the other; the isChecked test
        // ignores that event.
        if (isChecked) {
          signerType = 0;
          showPersonal();
        }
        break;
      case R.id.rbtn_business:
        if (isChecked) {
          signerType = 1;
          showBusiness();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Sets both buttons explicitly because the presenter also calls this without any tap. It resets
   * all three labels, including two that showBusiness leaves unchanged.
   */
  @Override public void showPersonal() {
    rbtnBusiness.setChecked(false);
    rbtnPersonal.setChecked(true);
    signerType = 0;
    TypeSafer.text(tvSignerName, "签约人姓名");
    TypeSafer.text(tvSignerIdNum, "签约人身份证号");
    TypeSafer.text(tvSignerBankAccount, "签约人银行账户");
    llIdNum.setVisibility(View.VISIBLE);
    vIdNum.setVisibility(View.VISIBLE);
    etSignerName.setHint(new SpannableString("输入签约人姓名"));
  }

  @Override public void showBusiness() {
    rbtnBusiness.setChecked(true);
    rbtnPersonal.setChecked(false);
    signerType = 1;
    TypeSafer.text(tvSignerName, "签约人企业姓名");
    // Hides the ID-number row and its divider. For type 1 the presenter then skips the ID-number
    // check.
    llIdNum.setVisibility(View.GONE);
    vIdNum.setVisibility(View.GONE);
    etSignerName.setHint(new SpannableString("输入签约人企业姓名"));
  }

  @Override public void jumpToCreate4() {
    // Step four receives the same shopId, and this screen is popped so the user cannot return to
    // it.
    startWithPop(new ShopCreate4Fragment(shopId));
  }

  @Override public void showData(CertificationInfoBean certificationInfoBean) {
    // Fills each input from the loaded record through TypeSafer.textNotEmpty.
    TypeSafer.textNotEmpty(etSignerName, certificationInfoBean.getSignerName());
    TypeSafer.textNotEmpty(etSignerIdNum, certificationInfoBean.getSignerIdNum());
    TypeSafer.textNotEmpty(etSignerBank, certificationInfoBean.getSignerBank());
    TypeSafer.textNotEmpty(etSignerBankAccount, certificationInfoBean.getSignerBankAccount());
    TypeSafer.textNotEmpty(etSignerBankPhone, certificationInfoBean.getSignerBankPhone());
  }

  @OnClick(R.id.tv_confirm)
  public void onClickConfirm() {
    // Sends every field, even the hidden ID number in business mode. All checks, including the
    // agreement box, happen in the presenter.
    presenter.saveCertificationInfo(shopId, signerType, etSignerName.getText().toString(),
        etSignerIdNum.getText().toString(), etSignerBank.getText().toString(),
        etSignerBankAccount.getText().toString(), etSignerBankPhone.getText().toString(),
        cbAgree.isChecked());
  }
}
