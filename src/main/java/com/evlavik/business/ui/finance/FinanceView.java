/*
 * Empty view contract for the finance pager screen that adds nothing to BaseView.
 */
package com.evlavik.business.ui.finance;

import com.evlavik.business.ui.base.BaseView;

public interface FinanceView extends BaseView {
}
