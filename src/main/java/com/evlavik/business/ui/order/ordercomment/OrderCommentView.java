/*
 * Callbacks for the comment screen: the customer's comment, then either the reply-input state or
 * the stored business reply.
 */
package com.evlavik.business.ui.order.ordercomment;

import com.evlavik.business.net.bean.OrderCommentBean;
import com.evlavik.business.ui.base.BaseView;

public interface OrderCommentView extends BaseView {

    void showUserComment(OrderCommentBean bean);

    void showBusinessReply();

    void showBusinessComment(OrderCommentBean bean);
}
