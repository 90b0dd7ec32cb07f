/*
 * Shows the about screen: the fragment binds its layout's views, pairs itself with an
 * AboutPresenter, and during view setup writes the running app's version name, prefixed with "v",
 * into the version label.
 */
package com.evlavik.business.ui.mine.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.TypeSafer;
import com.evlavik.business.utils.VersionUtil;

public class AboutFragment extends BaseBackFragment<AboutView, AboutPresenter> implements AboutView {

    @BindView(R.id.tv_appName)
    TextView tvAppName;
    @BindView(R.id.tv_versionCode)
    TextView tvVersionCode;

    @Override
    protected AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The label gets "v" followed directly by the version name, with no space. Only this label
        // is written here.
        TypeSafer.text(tvVersionCode, "v"+ VersionUtil.getAppVersionName(_mActivity));
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_about;
    }

    @Override
    public String setTitle() {
        return "关于我们";
    }

}
