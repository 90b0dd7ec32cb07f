/*
 * Wires ConversationListActivity's tvTitle and tvRight fields to the header views and sends clicks
 * on the back icon to its back() method, and unbind reverses each step. Views are looked up under
 * the decor view unless a root is passed in.
 */
package com.evlavik.business.ui.conversation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;

public class ConversationListActivity_ViewBinding implements Unbinder {
  private ConversationListActivity target;

  /**
   * Holds the back icon so that its listener can be removed in unbind.
   */
  private View view7f090164;

  @UiThread
  public ConversationListActivity_ViewBinding(ConversationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationListActivity_ViewBinding(final ConversationListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_mainRight, "field 'tvRight'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, so the layout must include
    // the back icon.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;

    view7f090164.setOnClickListener(null);
    view7f090164 = null;
  }
}
