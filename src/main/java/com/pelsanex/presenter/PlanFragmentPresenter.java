/*
 * Fetches the full channel list for the plan screen and gives it to the view only when the reply's
 * state is 1. A reply with any other state reaches neither receiveChannel nor receiveError, so the
 * view is told nothing. Thrown errors go to receiveError.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.PlanFragmentContract;
import com.pelsanex.model.PlanFragmentModel;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlanFragmentPresenter extends BasePresenter<PlanFragmentContract.View> implements PlanFragmentContract.Presenter{

    private PlanFragmentContract.Model mModel;

    public PlanFragmentPresenter(){
        this.mModel = new PlanFragmentModel();
    }

    @Override
    public void getChannel() {
        // Takes no arguments, so every call asks for the same full list.
        mModel.getChannel(new Observer<BaseListGenericResult<ChannelAllInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<ChannelAllInfo> baseEntity) {
                // State 1 is the only state delivered; for example, a state 0 reply is dropped
                // without any view callback.
                if (baseEntity.getState() == 1) {
                    getView().receiveChannel(baseEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only thrown errors get here, not replies with a bad state.
                getView().receiveError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
