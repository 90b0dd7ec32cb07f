/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * view, stores the typed views in the fragment, and puts debounced click listeners on the address
 * label and the confirm button; unbind undoes all of this. The two view fields keep the clickable
 * views so unbind can remove their listeners.
 */
package com.evlavik.business.ui.shopcreate.shopcreate1;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ShopCreate1Fragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private ShopCreate1Fragment target;

  private View view2131297340;

  private View view2131297253;

  public ShopCreate1Fragment_ViewBinding(final ShopCreate1Fragment target, View source) {
    // The base binding runs first, so its views are set before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.tv_selectAddress, "field 'tvSelectAddress' and method 'showPickerView'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_selectAddress, "field 'tvSelectAddress'", TextView.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickerView();
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_Address, "field 'etAddress'", EditText.class);
    target.etConnectName = Utils.findRequiredViewAsType(source, R.id.et_connectName, "field 'etConnectName'", EditText.class);
    target.etConnectPhone = Utils.findRequiredViewAsType(source, R.id.et_connectPhone, "field 'etConnectPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCreate1Fragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectAddress = null;
    target.etShopName = null;
    target.etAddress = null;
    target.etConnectName = null;
    target.etConnectPhone = null;

    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;

    super.unbind();
  }
}
