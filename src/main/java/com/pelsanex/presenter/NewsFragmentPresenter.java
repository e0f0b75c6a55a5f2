/*
 * Loads two kinds of paged lists for the news screens. The first is a channel's list as one
 * WealthInfo object; the second is a project list whose items are WealthInfo.DataListBean entries
 * in a list result. Both forward the result to the view without looking at its state. Both report
 * any error through the same receiveError, so the view cannot tell from the callback which request
 * failed. Paging is whatever pageIndex the caller passes.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.NewsFragmentContract;
import com.pelsanex.model.NewsFragmentModel;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsFragmentPresenter extends BasePresenter<NewsFragmentContract.View> implements NewsFragmentContract.Presenter {

    private NewsFragmentContract.Model mModel;

    public NewsFragmentPresenter() {
        this.mModel = new NewsFragmentModel();
    }

    /**
     * 获取理财资讯第一个列表
     */
    @Override
    public void getNewsData(int channelId, int pageIndex) {
        // channelId and pageIndex go to the model unchanged; there is no connectivity check or
        // loading indicator.
        mModel.getNewsData(channelId, pageIndex, new Observer<BaseGenericResult<WealthInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<WealthInfo> wealthInformationBeanBaseEntity) {
                // The raw result is delivered; a non-success state is left for the view to handle.
                getView().receiveNewsData(wealthInformationBeanBaseEntity);
            }

            @Override
            public void onError(Throwable e) {
                getView().receiveError();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取项目列表
     */
    @Override
    public void getPlansNewsData(int channelId, int childId, int pageIndex) {
        // Takes a childId in addition to channelId; all three arguments go to the model unchanged.
        mModel.getPlansNewsData(channelId, childId, pageIndex, new Observer<BaseListGenericResult<WealthInfo.DataListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<WealthInfo.DataListBean> wealthInformationBeanBaseEntity) {
                getView().receivePlanNewsData(wealthInformationBeanBaseEntity);
            }

            @Override
            public void onError(Throwable e) {
                // Same callback as getNewsData's error path.
                getView().receiveError();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
