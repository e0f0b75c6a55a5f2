/*
 * Requests the meeting data of one client channel for the logged-in user. It forwards the
 * unexamined BaseGenericResult to the view, or calls receiveError on failure. No connectivity
 * check or loading indicator is involved.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.MeetFragmentContract;
import com.pelsanex.model.MeetFragmentModel;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MeetInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MeetFragmentPresenter extends BasePresenter<MeetFragmentContract.View> implements MeetFragmentContract.Presenter {

    private MeetFragmentContract.Model mModel;

    public MeetFragmentPresenter() {
        this.mModel = new MeetFragmentModel();
    }

    @Override
    public void getMeetData(int clientChannelId) {
        // clientChannelId goes to the model unchanged, next to the login user id read from
        // BaseApplication at call time.
        mModel.getMeetData(BaseApplication.getLoginUserId(), clientChannelId, new Observer<BaseGenericResult<MeetInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<MeetInfo> meetFgBean) {
                // The view gets the raw result and must check its state itself.
                getView().receiveData(meetFgBean);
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
