/*
 * Loads a page of past meetings for a client channel, sending meetId, the logged-in user id and
 * pageIndex with it. When offline it calls receiveError without showing a loading indicator. When
 * online it shows loading, and each callback that ends the request hides it again. The list result
 * goes to the view unexamined, and errors reach the same receiveError used for the offline case.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.PreviousMeetingsContract;
import com.pelsanex.model.PreviousMeetingsModel;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.PreviousMeetingsInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PreviousMeetingsPresenter extends BasePresenter<PreviousMeetingsContract.View> implements PreviousMeetingsContract.Presenter {

    private PreviousMeetingsContract.Model mModel;

    public PreviousMeetingsPresenter() {
        this.mModel = new PreviousMeetingsModel();
    }

    @Override
    public void getMeetList(int clientChannelId, int meetId, int pageIndex) {
        // Offline is reported like a failed request, so the view needs only one error path.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().receiveError();
            return;
        }
        getView().showLoading("");
        // The argument order is clientChannelId, meetId, login user id, then pageIndex; the user
        // id is read from BaseApplication at call time.
        mModel.getMeetList(clientChannelId, meetId, BaseApplication.getLoginUserId(), pageIndex, new Observer<BaseListGenericResult<PreviousMeetingsInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<PreviousMeetingsInfo> s) {
                // The page is delivered before hideLoading, and its state is not checked here.
                getView().receiveMeetList(s);
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The error callback comes before hideLoading, matching the order used in onNext.
                getView().receiveError();
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
