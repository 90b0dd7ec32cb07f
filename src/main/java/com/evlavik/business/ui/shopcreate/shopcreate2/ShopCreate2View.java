/*
 * Screen contract for the qualification step: click methods open pickers, show methods draw a
 * local path or URL, and jumpToShopCreate3 advances.
 */
package com.evlavik.business.ui.shopcreate.shopcreate2;

import com.evlavik.business.ui.base.BaseView;

public interface ShopCreate2View extends BaseView {
    void onClickBusinessLicense();

    void onClickLicense();

    void onClickCard1();

    void showCard1(String pathOrUrl);

    void onClickCard2();

    void showCard2(String pathOrUrl);

    void jumpToShopCreate3();

    void showLicense(String pathOrUrl);

    void showBusinessLicense(String pathOrUrl);
}
