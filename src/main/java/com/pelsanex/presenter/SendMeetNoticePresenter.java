/*
 * Saves a meeting notice. After the network check it shows loading, sends the logged-in user id,
 * the view's current content, the receiver ids, meeting id and time to the model, then reports the
 * result or an error to the view and hides loading.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.SendMeetNoticeContract;
import com.pelsanex.model.SendMeetNoticeModel;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendMeetNoticePresenter extends BasePresenter<SendMeetNoticeContract.View> implements SendMeetNoticeContract.Presenter {

    private SendMeetNoticeContract.Model mModel;

    public SendMeetNoticePresenter() {
        mModel = new SendMeetNoticeModel();
    }

    @Override
    public void saveMeetMsg(String receiveIds, int meetId, String meeteTime) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        } else {
            getView().showLoading("");
            // The message body is not a parameter; it is read from the view through getContent at
            // call time, so the view's input must be filled in before saveMeetMsg is called.
            mModel.saveMeetMsg(BaseApplication.getLoginUserId(), getView().getContent(), receiveIds, meetId, meeteTime, new Observer<BaseGenericResult<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(BaseGenericResult<String> genericResult) {
                    getView().saveMeetMsg(genericResult);
                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    getView().receiveError();
                    getView().hideLoading();
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }
}
