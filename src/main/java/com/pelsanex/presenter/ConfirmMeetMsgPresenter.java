/*
 * Requests one page of confirmation messages for a meeting through ConfirmMeetMsgModel and passes
 * the ConsiderationInfo result to the view. There is no network check or loading indicator, and
 * the meeting id and page index go to the model as given. Each reply is forwarded without looking
 * at its state, and any error becomes receiveError.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.ConfirmMeetMsgContract;
import com.pelsanex.model.ConfirmMeetMsgModel;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ConsiderationInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 确认开会
 */
public class ConfirmMeetMsgPresenter extends BasePresenter<ConfirmMeetMsgContract.View> implements ConfirmMeetMsgContract.Presenter {

    private ConfirmMeetMsgContract.Model mModel;


    public ConfirmMeetMsgPresenter() {
        mModel = new ConfirmMeetMsgModel();
    }

    @Override
    public void getConfirmMsg(int meetId, int pageIndex) {
        mModel.getConfirmMsg(meetId, pageIndex, new Observer<BaseGenericResult<ConsiderationInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<ConsiderationInfo> info) {
                getView().getConfirmMsg(info);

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
