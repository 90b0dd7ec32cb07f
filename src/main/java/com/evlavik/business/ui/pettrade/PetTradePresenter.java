/*
 * Loads pet trade records page by page for PetTradeView and drives its list states. index holds
 * the next page number, starting at 1, and pageSize the rows per page. Both live in this
 * presenter, so every load, whether refresh or load-more, goes through loadPetTradeList to keep
 * them in step. attachView must run first, since every callback uses the cast view, and the
 * request runs on an io thread and reports on the main thread.
 */
package com.evlavik.business.ui.pettrade;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.PetTradeListBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class PetTradePresenter extends BasePresenter {
    PetTradeView petTradeView;
    int index = 1;
    int pageSize = 10;

    @Override
    protected void attachView(BaseView baseView) {
        this.petTradeView = (PetTradeView) baseView;
    }

    /**
     * 获取宠物交易列表
     *
     * @param refresh
     * @param petName
     * @param petTradeType
     * @param saleState
     * @param startCalendar
     * @param endCalendar
     */
    public void loadPetTradeList(boolean refresh, String petName, int petTradeType, Integer saleState,
                                 Calendar startCalendar, Calendar endCalendar) {
        // A refresh resets to page one and empties the view before the request, so rows from an
        // old filter never mix with the new first page.
        if (refresh) {
            index = 1;
            petTradeView.clearData();
        }
        Date startDate = null;
        Date endDate = null;
        // Each non-null calendar becomes a Date from its millisecond time, passed through
        // DateUtil.getStartOfDay; a null calendar sends a null bound.
        if (startCalendar != null) {
            startDate = DateUtil.getStartOfDay(new Date(startCalendar.getTimeInMillis()));
        }
        if (endCalendar != null) {
            endDate = DateUtil.getStartOfDay(new Date(endCalendar.getTimeInMillis()));
        }
        BusinessApi.getPetTradeList(index, pageSize, petName, petTradeType, saleState, startDate, endDate)
                .compose(lifeCycleCarrier).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<PetTradeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResult<PetTradeListBean> result) {
                        if (result.isSuccess()) {
                            petTradeView.showData(result.getData().getRecords());
                            // Paging ends once the pages fetched cover the total. With pageSize 10
                            // and total 25, page 2 gives 20 < 25 and allows more, while page 3
                            // gives 30 >= 25 and calls loadMoreEnd.
                            if (index * pageSize >= result.getData().getTotal()) {
                                petTradeView.loadMoreEnd();
                            } else {
                                petTradeView.loadMoreComplete();
                            }
                            // Incrementing after the check means the comparison above uses the
                            // page just received.
                            index++;
                        } else {
                            // A failure ends this load-more, so a later one asks for the same page
                            // again, and the spinner still stops below.
                            petTradeView.showMsg(result.getMessage());
                            petTradeView.loadMoreComplete();
                        }
                        petTradeView.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error stops the refresh spinner and ends this load-more, leaving the
                        // index unchanged.
                        petTradeView.showMsg(ErrorHandler.getMessage(throwable.getMessage()));
                        petTradeView.loadMoreComplete();
                        petTradeView.refreshComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
