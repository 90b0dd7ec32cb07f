/*
 * Callbacks ShopCreate3Presenter uses to switch the signer mode, prefill fields and advance to
 * step four.
 */
package com.evlavik.business.ui.shopcreate.shopcreate3;

import com.evlavik.business.net.bean.CertificationInfoBean;
import com.evlavik.business.ui.base.BaseView;

public interface ShopCreate3View extends BaseView {

  void showPersonal();

  void showBusiness();

  void jumpToCreate4();

  void showData(CertificationInfoBean certificationInfoBean);
}
