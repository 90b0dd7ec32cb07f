/*
 * Screen contract driven by the presenter: sale-state and price switches, cover, picture and data
 * display, plus methods that open the trade, kind, gender, vaccine and date pickers.
 */
package com.evlavik.business.ui.pettrade.pettradedetail;

import com.evlavik.business.net.bean.PetTradeBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface PetTradeDetailView extends BaseView {

    void showSaleState0();
    void showSaleState1();
    void showSaleState2();
    void showData(PetTradeBean data);
    void showPublishLayout();
    void showCancelLayout();

    void showPrice();
    void hidePrice();

    void showCover(String url);
    void showInside(List<String> urlList);

    void showPetTradePicker();
    void showPetKindPicker();
    void showPetGenderPicker();
    void showPetVaccinePicker();
    void showTimePicker();
}
