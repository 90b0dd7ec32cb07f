/*
 * Loads the goods list page by page and pushes the results into the attached CommodityView. index
 * is the next page to request: a refresh resets it to 1 and clears the view, and each successful
 * page moves it forward by one.
 */
package com.evlavik.business.ui.commodity;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.ServiceBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommodityPresenter extends BasePresenter {
    CommodityView v;
    /**
     * Pages are numbered from 1, with 10 rows each.
     */
    int index=1;
    int pageSize=10;
    @Override
    protected void attachView(BaseView view) {
        v= (CommodityView) view;
    }

    public void loadGoodsList(boolean isRefresh){
        if (isRefresh){
            index=1;
            v.clearData();
        }
        BusinessApi.getPetShopGoodsList(index,pageSize)
                .compose(lifeCycleCarrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<ServiceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ServiceBean> result) {
                        if (result.isSuccess()){
                            v.showData(result.getData().getRecords());
                            // Load-more stops once the pages fetched cover the total. For example,
                            // index 3 with 10 per page and a total of 25 gives 30 >= 25, so
                            // loading stops; a total of 35 lets it continue with index 4.
                            if (index * pageSize >= result.getData().getTotal()) {
                                v.loadMoreEnd();
                            } else {
                                v.loadMoreComplete();
                            }
                            index ++;
                        }else {
                            // On a failed result index stays the same, so the next load-more asks
                            // for the same page again.
                            v.showMsg(result.getMessage());
                            v.loadMoreComplete();
                        }
                        // The refresh indicator is stopped whatever the outcome, both here and in
                        // onError.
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
