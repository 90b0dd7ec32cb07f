/*
 * Empty view contract for the confirmation screen; it adds nothing to BaseView.
 */
package com.evlavik.business.ui.finance.applysuccess;

import com.evlavik.business.ui.base.BaseView;

public interface ApplySuccessView extends BaseView {
}
