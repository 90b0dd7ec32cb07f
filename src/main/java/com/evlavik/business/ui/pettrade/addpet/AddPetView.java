/*
 * Screen contract for adding a pet: showing chosen images, opening pickers, showing or hiding the
 * price, and opening the created trade's detail page.
 */
package com.evlavik.business.ui.pettrade.addpet;

import com.evlavik.business.net.bean.PetTradeBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface AddPetView extends BaseView {
    
    void showCover (String coverPath);
    
    void showInside (List<String> paths);
    
    void showPetTradePicker ();
    
    void showPetKindPicker ();
    
    void showPrice ();
    
    void hidePrice ();
    
    void showPetGenderPicker ();
    
    void showTimePicker ();
    
    void showPetVaccinePicker ();
    
    /**
     * Receives the trade data the server returned after a successful create.
     */
    void jumpToPetTradeDetail (PetTradeBean data);
}
