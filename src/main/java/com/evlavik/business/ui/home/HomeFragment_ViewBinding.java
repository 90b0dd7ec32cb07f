/*
 * Connects HomeFragment's fields and click methods to the views of its layout, and disconnects
 * them again. The constructor looks up each id in the given root, casts the view where a field
 * needs a type, and attaches debounced click listeners that call the fragment's methods. Views
 * that get listeners are kept in fields so unbind can remove those listeners. unbind may run only
 * once; after it, the fragment's view fields are null.
 */
package com.evlavik.business.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private HomeFragment target;

  private View statusView;

  private View newsView;

  private View petTradeView;

  private View financeManageView;

  private View activityManageView;

  private View toBeAcceptView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so the layout and
    // the fields must match.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shopType, "field 'tvShopType'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // A view bound to both a field and a click method is looked up once, then cast, and that same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClickStatus'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    statusView = view;
    // The debounced listener ignores further taps until the main thread has handled the first one.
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
    // Click-only views have no field; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_petTrade, "method 'jumpToPetTrade'");
    petTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToPetTrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_financeManage, "method 'jumpToFinanceManage'");
    financeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToFinanceManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activityManage, "method 'jumpToActivityManage'");
    activityManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToActivityManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_toToBeAccept, "method 'onClickToBeAccept'");
    toBeAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToBeAccept();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no view references once its view is gone;
    // HomeFragment.refreshComplete checks swipe for this.
    target.swipe = null;
    target.rv = null;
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

    // Removing the listeners stops taps on a still-attached view from reaching the fragment.
    statusView.setOnClickListener(null);
    statusView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    petTradeView.setOnClickListener(null);
    petTradeView = null;
    financeManageView.setOnClickListener(null);
    financeManageView = null;
    activityManageView.setOnClickListener(null);
    activityManageView = null;
    toBeAcceptView.setOnClickListener(null);
    toBeAcceptView = null;
  }
}
