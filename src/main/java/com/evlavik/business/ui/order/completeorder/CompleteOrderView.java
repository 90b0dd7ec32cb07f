/*
 * Lets the presenter close the completion screen after a successful request.
 */
package com.evlavik.business.ui.order.completeorder;

import com.evlavik.business.ui.base.BaseView;

public interface CompleteOrderView extends BaseView {
    void backToDetail();
}
