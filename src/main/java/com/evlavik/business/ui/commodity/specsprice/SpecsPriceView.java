/*
 * Marker interface for the price screen that adds nothing to BaseView.
 */
package com.evlavik.business.ui.commodity.specsprice;

import com.evlavik.business.ui.base.BaseView;

public interface SpecsPriceView extends BaseView {
}
