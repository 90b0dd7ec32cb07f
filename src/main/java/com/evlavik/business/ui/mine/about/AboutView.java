/*
 * Contract for the about screen, adding no methods to BaseView.
 */
package com.evlavik.business.ui.mine.about;

import com.evlavik.business.ui.base.BaseView;

public interface AboutView extends BaseView {
}
