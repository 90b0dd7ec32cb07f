/*
 * Loads the joined-user list for an activity page by page and tells the view when to append rows,
 * stop its refresh spinner and whether more pages remain; index always holds the next page to
 * request.
 */
package com.evlavik.business.ui.activities.activitiesdetail.activitiesuser;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ActivitiesUserBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivitiesUserPresenter extends BasePresenter {
    ActivitiesUserView v;

    @Override
    protected void attachView(BaseView view) {
        this.v = (ActivitiesUserView) view;
    }

    int index = 1;
    int pageSize = 10;

    /**
     * A refresh resets to page 1 and clears the view's rows before the request; a load-more keeps
     * both and asks for page index.
     */
    public void loadUserData(String activityId, boolean isRefresh) {
        if (isRefresh) {
            index = 1;
            v.clearData();
        }
        BusinessApi.getJoinedUserList(activityId, index, pageSize)
                .compose(lifeCycleCarrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<ActivitiesUserBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ActivitiesUserBean> data) {
                        if (data.isSuccess()) {
                            v.showData(data.getData().getRecords());
                            // Ends load-more once the pages received cover the total. With total
                            // 25: page 1 gives 10 < 25, page 2 gives 20 < 25, page 3 gives 30 >=
                            // 25 and ends; a total of 0 ends after page 1.
                            if (index * pageSize >= data.getData().getTotal()) {
                                v.loadMoreEnd();
                            } else {
                                v.loadMoreComplete();
                            }
                            // Only a successful page advances index, so a failed request retries
                            // the same page next time.
                            index++;
                        } else {
                            v.showMsg(data.getMessage());
                            v.loadMoreComplete();
                        }
                        // Runs after every response, so a load-more also stops any refresh
                        // spinner.
                        v.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        v.loadMoreComplete();
                        v.refreshComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
