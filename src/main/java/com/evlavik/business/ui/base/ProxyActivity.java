package com.evlavik.business.ui.base;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The activity that hosts the app's fragment stack.
 */
public abstract class ProxyActivity extends SupportActivity {
}
