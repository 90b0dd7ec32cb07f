package com.evlavik.business.ui.order.ordercomment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

/**
 * Binds OrderCommentFragment's ten view fields to layout views by id, and routes taps on the reply
 * button to onClickReply. unbind nulls every field, detaches the click listener, and then lets the
 * base binding clear its part. It may run only once per binding.
 */
public class OrderCommentFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private OrderCommentFragment target;

  /**
   * Kept so unbind can remove the listener from the same view. The button itself has no field in
   * the fragment.
   */
  private View replyView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public OrderCommentFragment_ViewBinding(final OrderCommentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.rlBusiness = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_userNickName, "field 'tvUserNickName'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_userContent, "field 'tvUserContent'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_userTime, "field 'tvUserTime'", TextView.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_userScore, "field 'tvUserScore'", TextView.class);
    target.tvBusinessContent = Utils.findRequiredViewAsType(source, R.id.tv_businessContent, "field 'tvBusinessContent'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_businessTime, "field 'tvBusinessTime'", TextView.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    // findRequiredView throws if the id is missing, and the quoted text names the handler method
    // in that error.
    View view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onClickReply'");
    replyView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap sends
    // only one onClickReply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReply();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUser = null;
    target.rlBusiness = null;
    target.llReply = null;
    target.tvUserNickName = null;
    target.tvUserContent = null;
    target.tvUserTime = null;
    target.tvUserScore = null;
    target.tvBusinessContent = null;
    target.tvBusinessTime = null;
    target.etReply = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // fragment.
    replyView.setOnClickListener(null);
    replyView = null;

    super.unbind();
  }
}
