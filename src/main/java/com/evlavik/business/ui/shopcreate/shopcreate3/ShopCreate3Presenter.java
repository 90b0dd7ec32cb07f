/*
 * Loads and saves a shop's signer certification for the ShopCreate3View set by attachView. Both
 * requests go through BusinessApi on the io scheduler, deliver results on the main thread and are
 * composed with lifeCycleCarrier. Saving first validates the form in a fixed order and stops at
 * the first failure. Once validation passes, it shows loading, sends a SaveCertificationData, and
 * on success moves the view to step four. Loading switches the view into personal or business mode
 * before filling in the fields.
 */
package com.evlavik.business.ui.shopcreate.shopcreate3;

import android.text.TextUtils;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.CertificationInfoBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.request.SaveCertificationData;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopCreate3Presenter extends BasePresenter {

  /**
   * Used by every callback, so attachView must run before either request method is called.
   */
  ShopCreate3View view;

  @Override protected void attachView(BaseView baseView) {
    this.view = (ShopCreate3View) baseView;
  }

  /**
   * 保存认证信息
   */
  public void saveCertificationInfo(String shopId, int signerType, String signerName,
      String signerIdNum, String signerBank, String signerBankAccount, String signerBankPhone,
      boolean agreed) {
    // Checks run in order, and the first failure shows its message and sends nothing. For example,
    // agreed true, type 1 and an empty name stop at the enterprise-name message.
    if (!agreed) {
      view.showMsg("请勾选同意《用户条款》");
      return;
    }
    if (TextUtils.isEmpty(signerName)) {
      if (signerType == 0) {
        view.showMsg("签约人姓名不能为空");
        return;
      } else {
        view.showMsg("签约人企业姓名不能为空");
        return;
      }
    }
    // For type 1 an empty ID number passes. For type 0 the same empty value stops here.
    if (signerType == 0 && TextUtils.isEmpty(signerIdNum)) {
      view.showMsg("签约人身份证号不能为空");
      return;
    }
    if (TextUtils.isEmpty(signerBank)) {
      view.showMsg("签约人银行不能为空");
      return;
    }
    if (TextUtils.isEmpty(signerBankAccount)) {
      view.showMsg("签约人银行账户不能为空");
      return;
    }
    if (TextUtils.isEmpty(signerBankPhone)) {
      view.showMsg("银行预留手机号不能为空");
      return;
    }
    // Loading appears only after all checks pass, so no early return leaves it showing.
    view.showLoading();
    SaveCertificationData saveData = new SaveCertificationData();
    saveData.setShopId(shopId);
    saveData.setSignerType(signerType);
    saveData.setSignerName(signerName);
    // The ID number is set whatever the signer type.
    saveData.setSignerIdNum(signerIdNum);
    saveData.setSignerBank(signerBank);
    saveData.setSignerBankAccount(signerBankAccount);
    saveData.setSignerBankPhone(signerBankPhone);
    BusinessApi.saveCertificationInfo(saveData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifeCycleCarrier)
        .subscribe(new Observer<HttpResult>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(HttpResult httpResult) {
            // On success the view moves on first. The server message is then shown for success and
            // failure alike.
            if (httpResult.isSuccess()) {
              view.jumpToCreate4();
            }
            view.showMsg(httpResult.getMessage());
            view.hideLoading();
          }

          @Override public void onError(Throwable e) {
            // The error text is produced by ErrorHandler from the exception message, and
            // hideLoading runs here too.
            view.showMsg(ErrorHandler.getMessage(e.getMessage()));
            view.hideLoading();
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * 获取店铺资质信息
   */
  public void getCertificationInfo(String shopId) {
    // Unlike saving, this request shows no loading indicator.
    BusinessApi.getCertificationInfo(shopId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifeCycleCarrier)
        .subscribe(new Observer<HttpResult<CertificationInfoBean>>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(HttpResult<CertificationInfoBean> certificationInfoBeanHttpResult) {
            if(certificationInfoBeanHttpResult.isSuccess()) {
              CertificationInfoBean certificationInfoBean = certificationInfoBeanHttpResult.getData();
              // 1-企业，0-个人
              if (certificationInfoBean.getSignerType() == 0) {
                view.showPersonal();
              } else {
                view.showBusiness();
              }
              // Runs after the mode switch, so the values land in a form whose labels already
              // match the type.
              view.showData(certificationInfoBean);
            }
          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onComplete() {

          }
        });
  }
}
