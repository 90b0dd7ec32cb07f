/*
 * Marker interface that adds nothing to BaseView and types the step screen's presenter.
 */
package com.evlavik.business.ui.shopcreate.shopcreate4;

import com.evlavik.business.ui.base.BaseView;

public interface ShopCreate4View extends BaseView {
}
