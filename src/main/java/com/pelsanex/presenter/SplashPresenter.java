/*
 * Fetches splash-screen data from the model and passes the result or an error to the view. No
 * network check or loading indicator is used, so the view handles both outcomes itself.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.SplashContract;
import com.pelsanex.model.SplashModel;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.SplashInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private SplashContract.Model mModel;

    public SplashPresenter() {
        mModel = new SplashModel();
    }

    /**
     * 获取启动页
     */
    @Override
    public void getSplashData() {
        mModel.getSplashData(new Observer<BaseGenericResult<SplashInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<SplashInfo> genericResult) {
                // The whole wrapper reaches the view unchanged; any check of its status or payload
                // happens there.
                getView().getSplashData(genericResult);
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
