/*
 * Fetches the second-level channels under the channel whose id is given, and passes them to the
 * view only when the reply's state is 1. Replies with other states produce no callback at all.
 * Thrown errors are logged through LogUtils with their message and then reported through
 * receiveError.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.PlanOneFragmentContract;
import com.pelsanex.model.PlanOneFragmentModel;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlanOneFragmentPresenter extends BasePresenter<PlanOneFragmentContract.View> implements PlanOneFragmentContract.Presenter{

    private PlanOneFragmentContract.Model mModel;

    public PlanOneFragmentPresenter(){
        this.mModel = new PlanOneFragmentModel();
    }

    @Override
    public void getTwoChannel(int id) {
        // The parent channel id is passed to the model unchanged.
        mModel.getTwoChannel(id, new Observer<BaseListGenericResult<ChannelAllInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<ChannelAllInfo> baseEntity) {
                // As in PlanFragmentPresenter, a non-1 state is dropped silently rather than
                // turned into an error.
                if(baseEntity.getState() == 1){
                    getView().receiveTwoChannel(baseEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error message is logged before the view is told, so it is recorded even if
                // the view callback throws.
                LogUtils.d("onNext===Throwable"+e.getMessage());
                getView().receiveError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
