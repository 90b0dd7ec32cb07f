/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, stores
 * the ones the fragment uses as fields, and attaches debounced click listeners that call the
 * fragment's status and navigation methods. The seven clickable views are also kept here so that
 * unbind can detach their listeners. unbind sets the fragment's view fields and these references
 * to null, and a second call throws.
 */
package com.evlavik.business.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each View field below keeps one clicked view so that unbind can remove its listener.
   */
  private View statusView;

  private View newsView;

  private View withdrawalView;

  private View shopCenterView;

  private View aboutView;

  private View switchView;

  private View logoutView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field types must match.
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shopType, "field 'tvShopType'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // iv_status is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClickStatus'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    statusView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so a double tap on the
    // status icon sends a single switch request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus();
      }
    });
    target.ivShopCover = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShopCover'", ImageView.class);
    target.tvTodayTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_todayTitle1, "field 'tvTodayTitle1'", TextView.class);
    target.tvTodayCount1 = Utils.findRequiredViewAsType(source, R.id.tv_todayCount1, "field 'tvTodayCount1'", TextView.class);
    target.tvTodayTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_todayTitle2, "field 'tvTodayTitle2'", TextView.class);
    target.tvTodayCount2 = Utils.findRequiredViewAsType(source, R.id.tv_todayCount2, "field 'tvTodayCount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'jumpToConversationList'");
    target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToConversationList();
      }
    });
    // The remaining five ids are click targets only, and no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'jumpToWithDrawal'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWithDrawal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopCenter, "method 'jumpToShopCenter'");
    shopCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToShopCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'jumpToAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'jumpToShopList'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToShopList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'jumpToLogin'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLogin();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so view methods such as showReaded must not
    // run once the fragment is unbound.
    target.tvShopType = null;
    target.tvShopName = null;
    target.tvScore = null;
    target.ivStatus = null;
    target.ivShopCover = null;
    target.tvTodayTitle1 = null;
    target.tvTodayCount1 = null;
    target.tvTodayTitle2 = null;
    target.tvTodayCount2 = null;
    target.ivNews = null;

    // Clearing each listener releases the inner class, which holds a reference to the fragment.
    statusView.setOnClickListener(null);
    statusView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    shopCenterView.setOnClickListener(null);
    shopCenterView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
