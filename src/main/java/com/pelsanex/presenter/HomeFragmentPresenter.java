/*
 * Fetches channel data for the logged-in user through HomeFragmentModel and hands the raw
 * BaseGenericResult to the view's receiveChannel. No network check, loading indicator or state
 * test happens here. Every reply is passed on as it arrives, and any error becomes receiveError.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.HomeFragmentContract;
import com.pelsanex.model.HomeFragmentModel;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 首页
 */
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {

    private HomeFragmentContract.Model mModel;

    public HomeFragmentPresenter() {
        mModel = new HomeFragmentModel();
    }

    @Override
    public void getChannel() {

        // The observer uses the raw BaseGenericResult type, so the view receives the result
        // without a typed payload.
        mModel.getChannel(BaseApplication.getLoginUserId(), new Observer<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable d) {
             addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult info) {
                getView().receiveChannel( info);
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

}
