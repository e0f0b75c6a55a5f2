/*
 * Loads the full channel list as ChannelAllInfo entries through InformationFragmentModel and
 * passes it to the view. No user id is sent, and there is no network check or loading indicator.
 * Errors are reported through receiveError.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.InformationFragmentContract;
import com.pelsanex.model.InformationFragmentModel;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 *  资讯
 */
public class InformationFragmentPresenter extends BasePresenter<InformationFragmentContract.View> implements InformationFragmentContract.Presenter {

    private InformationFragmentContract.Model mModel;


    public InformationFragmentPresenter() {
        mModel = new InformationFragmentModel();
    }

    @Override
    public void getChannel() {
        mModel.getChannel(new Observer<BaseListGenericResult<ChannelAllInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<ChannelAllInfo> info) {
                // The result is handed to LogUtils.getResult before the view gets it, and it is
                // forwarded without any state check.
                LogUtils.getResult(info);
                getView().receiveChannel(info);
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
