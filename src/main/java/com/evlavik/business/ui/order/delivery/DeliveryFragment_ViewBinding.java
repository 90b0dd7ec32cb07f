package com.evlavik.business.ui.order.delivery;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

/**
 * Binds DeliveryFragment's four TextView fields to views in the inflated layout by id, and sets
 * them back to null on unbind. The super calls let the base binding handle the rest of the
 * fragment.
 */
public class DeliveryFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private DeliveryFragment target;

  public DeliveryFragment_ViewBinding(DeliveryFragment target, View source) {
    super(target, source);

    this.target = target;

    // If the id is missing or the view is not a TextView, findRequiredViewAsType throws. The
    // quoted field name is used in that error text.
    target.tvSysName = Utils.findRequiredViewAsType(source, R.id.tv_sysName, "field 'tvSysName'", TextView.class);
    target.tvSysPhone = Utils.findRequiredViewAsType(source, R.id.tv_sysPhone, "field 'tvSysPhone'", TextView.class);
    target.tvDeliveryPersonName = Utils.findRequiredViewAsType(source, R.id.tv_deliveryPersonName, "field 'tvDeliveryPersonName'", TextView.class);
    target.tvDeliveryPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_deliveryPersonPhone, "field 'tvDeliveryPersonPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryFragment target = this.target;
    // A binding can be cleared only once; a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSysName = null;
    target.tvSysPhone = null;
    target.tvDeliveryPersonName = null;
    target.tvDeliveryPersonPhone = null;

    // The base binding is cleared after this class's own fields.
    super.unbind();
  }
}
