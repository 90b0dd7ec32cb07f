/*
 * Lists the users who joined one activity in a pull-to-refresh, load-more list. The activity id
 * travels in the fragment arguments and is read back in initView, which builds the list and asks
 * the presenter for the first page. Pulling down reloads from page one, and scrolling to the end
 * requests the next page. The presenter answers through the ActivitiesUserView methods, which
 * append rows and stop the refresh and load-more indicators.
 */
package com.evlavik.business.ui.activities.activitiesdetail.activitiesuser;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evlavik.business.R;
import com.evlavik.business.net.bean.ActivitiesUserBean;
import com.evlavik.business.ui.adapter.ActivitiesUserAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.SpacesVerticalDecoration;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesUserFragment extends BaseBackFragment<ActivitiesUserView, ActivitiesUserPresenter> implements ActivitiesUserView {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;

    ActivitiesUserAdapter adapter;

    String activityId;

    /**
     * Stores the id in the arguments Bundle as well as the field, so a fragment re-created through
     * the no-argument constructor can still read it in initView.
     */
    public ActivitiesUserFragment(String activityId) {
        this.activityId = activityId;
        setArguments(new Bundle());
        getArguments().putString("activityId", activityId);
    }

    /**
     * Android re-creates fragments through a public no-argument constructor; the id then comes
     * only from the arguments.
     */
    public ActivitiesUserFragment() {
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_activities_user;
    }

    @Override
    protected ActivitiesUserPresenter initPresenter() {
        return new ActivitiesUserPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        activityId = getArguments().getString("activityId");
        hideTitle();
        initList();
        presenter.loadUserData(activityId, true);
    }

    private void initList() {
        adapter = new ActivitiesUserAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.addItemDecoration(new SpacesVerticalDecoration(ScreenUtils.dip2px(_mActivity, 15)));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Load-more asks for the next page without clearing rows; refresh resets to page one and
        // clears the rows first.
        adapter.setOnLoadMoreListener(() -> presenter.loadUserData(activityId, false), rv);
        swipe.setOnRefreshListener(() -> presenter.loadUserData(activityId, true));
        // Returning true consumes touches on the layout while a refresh runs, so its own touch
        // handling is skipped until refreshComplete stops the spinner.
        swipe.setOnTouchListener((v, event) -> {
            if (swipe.isRefreshing()) {
                return true;
            }
            return false;
        });
    }

    @Override
    public void showData(List<ActivitiesUserBean.RecordsBean> records) {
        adapter.addData(records);
    }

    @Override
    public void refreshComplete() {
        // swipe is set to null by unbind, so a response arriving after the view is gone does
        // nothing here.
        if (swipe != null)
            swipe.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void clearData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
