/*
 * A static confirmation screen that inflates fragment_apply_success under a fixed title and does
 * no setup in either init hook. Its one action pops the back stack to MainFragment. The presenter
 * it creates keeps a reference to the view but makes no calls on it.
 */
package com.evlavik.business.ui.finance.applysuccess;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.main.MainFragment;

public class ApplySuccessFragment extends BaseBackFragment<ApplySuccessView,ApplySuccessPresenter> implements ApplySuccessView {

    @Override
    protected int setLayout() {
        return R.layout.fragment_apply_success;
    }

    @Override
    protected ApplySuccessPresenter initPresenter() {
        return new ApplySuccessPresenter ();
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {


    }

    @OnClick(R.id.tv_backToHome)
    public void onClickBackHome(){
        // Passing false keeps MainFragment on the stack and removes only the fragments above it.
        popTo(MainFragment.class,false);

    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }



    @Override
    public String setTitle() {
        return "提现申请";
    }


}
