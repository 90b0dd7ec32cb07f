/*
 * Binds the order detail screen's views into the fragment's package-private fields and routes
 * clicks on seven of them to its onClick methods. The constructor lets the title bar binding run
 * first, and unbind clears this class's fields and listeners before handing over to the parent's
 * unbind, so each level releases only its own views.
 */
package com.evlavik.business.ui.order.orderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

/**
 * Butter Knife binding for the order detail screen; the clickable views are kept so their listeners
 * can be removed on unbind.
 */
public class OrderDetailFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  /**
   * Its own reference, separate from the parent's, so each level can tell when it has already been
   * cleared.
   */
  private OrderDetailFragment target;

  /**
   * These seven views are held only so unbind can detach their listeners; the views that are not
   * clickable need no such handle.
   */
  private View tvAcceptClickView;

  private View tvRefuseClickView;

  private View tvStartClickView;

  private View tvCompleteClickView;

  private View tvCommentClickView;

  private View tvBackDeliveryClickView;

  private View tvDeliveryInfoClickView;

  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    // The parent binds the title bar first; if the root lacks those views it throws before
    // anything here is set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llSpecs = Utils.findRequiredViewAsType(source, R.id.ll_specs, "field 'llSpecs'", LinearLayout.class);
    target.rvSpecs = Utils.findRequiredViewAsType(source, R.id.rv_specs, "field 'rvSpecs'", RecyclerView.class);
    // A clickable view is found once, cast for the field and kept for unbind, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClickAccept'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    tvAcceptClickView = view;
    // Butter Knife's debouncing listener ignores clicks until the main thread re-enables it after
    // one, so a double tap calls onClickAccept once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClickRefuse'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRefuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClickStart'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClickComplete'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClickComment'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickComment();
      }
    });
    // Not clickable, so only the field is set.
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_backDelivery, "field 'tvBackDelivery' and method 'onClickBackDelivery'");
    target.tvBackDelivery = Utils.castView(view, R.id.tv_backDelivery, "field 'tvBackDelivery'", TextView.class);
    tvBackDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBackDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliveryInfo, "field 'tvDeliveryInfo' and method 'onClickDeliveryInfo'");
    target.tvDeliveryInfo = Utils.castView(view, R.id.tv_deliveryInfo, "field 'tvDeliveryInfo'", TextView.class);
    tvDeliveryInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDeliveryInfo();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind throws here, before the parent's check runs, since the field was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view tree; fragment methods that use
    // these fields cannot run safely after this.
    target.tvOrderId = null;
    target.tvName = null;
    target.tvState = null;
    target.tvPhone = null;
    target.tvCreateTime = null;
    target.tvPrice = null;
    target.llSpecs = null;
    target.rvSpecs = null;
    target.tvAccept = null;
    target.tvRefuse = null;
    target.tvStart = null;
    target.tvComplete = null;
    target.tvComment = null;
    target.llDelivery = null;
    target.tvBackDelivery = null;
    target.tvDeliveryInfo = null;

    // Detaching the listeners stops the views from calling back into the fragment.
    tvAcceptClickView.setOnClickListener(null);
    tvAcceptClickView = null;
    tvRefuseClickView.setOnClickListener(null);
    tvRefuseClickView = null;
    tvStartClickView.setOnClickListener(null);
    tvStartClickView = null;
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvBackDeliveryClickView.setOnClickListener(null);
    tvBackDeliveryClickView = null;
    tvDeliveryInfoClickView.setOnClickListener(null);
    tvDeliveryInfoClickView = null;

    // The parent runs last, clearing the title bar fields and listeners behind its own check.
    super.unbind();
  }
}
