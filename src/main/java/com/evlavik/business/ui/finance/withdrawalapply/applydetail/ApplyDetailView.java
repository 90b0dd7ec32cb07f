/*
 * Single callback through which the detail presenter hands a fetched withdrawal record to the
 * screen.
 */
package com.evlavik.business.ui.finance.withdrawalapply.applydetail;

import com.evlavik.business.net.bean.ApplyDetailBean;
import com.evlavik.business.ui.base.BaseView;

public interface ApplyDetailView extends BaseView {
    void showData(ApplyDetailBean applyDetailBean);
}
