/*
 * Connects the about fragment's two labels to their layout views and later releases them. The
 * constructor lets the base binding run first, then finds each required view by id and casts it to
 * TextView. unbind gives up the fragment's references before the base unbinds.
 */
package com.evlavik.business.ui.mine.about;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class AboutFragment_ViewBinding extends BaseBackFragment_ViewBinding {

    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", TextView.class);
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tvVersionCode'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind call reach the exception
        // above.
        this.target = null;

        target.tvAppName = null;
        target.tvVersionCode = null;

        super.unbind();
    }
}
