/*
 * Connects a meeting-notice screen to its model. Each call first checks network availability and,
 * when offline, shows the net_error string as a toast without touching the model. Online calls
 * pass an anonymous RxJava Observer to the model, hand its Disposable to addSubscription, and
 * forward the result or failure back to the view. Both methods call getView() immediately, so a
 * view must be attached before either is used.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.ReceiveMeetNoticeContract;
import com.pelsanex.model.ReceiveMeetNoticeModel;
import com.pelsanex.net.ApiError;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ReceiveMeetNoticeInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReceiveMeetNoticePresenter extends BasePresenter<ReceiveMeetNoticeContract.View> implements ReceiveMeetNoticeContract.Presenter {

    /**
     * Created once in the constructor and shared by both methods; nothing replaces it afterwards.
     */
    private ReceiveMeetNoticeContract.Model mModel;

    public ReceiveMeetNoticePresenter() {
        mModel = new ReceiveMeetNoticeModel();
    }


    /**
     * 查询会议消息的接收情况
     *
     * @param meetId 会议id
     */
    @Override
    public void meetMsgSituation(int meetId) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        } else {
            // The loading indicator shown here is hidden in both onNext and onError, so a failed
            // query does not leave it showing.
            getView().showLoading("");
            mModel.meetMsgSituation(meetId, new Observer<BaseGenericResult<ReceiveMeetNoticeInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(BaseGenericResult<ReceiveMeetNoticeInfo> genericResult) {
                    getView().hideLoading();
                    getView().receiveMeetMsgSituation(genericResult);
                }

                @Override
                public void onError(Throwable e) {
                    getView().hideLoading();
                    getView().receiveError();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 发送会议消息
     *
     * @param receiverIds 接收者Ids
     * @param meetId      会议id
     * @param messageId   消息id
     */
    @Override
    public void sendMeetMsg(String receiverIds, int meetId, int messageId) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        } else {
            // An empty id string stops here with a prompt to choose receivers and no request is
            // made; this method never shows a loading indicator on any path.
            if (receiverIds.equals("")) {
                getView().showToast("请选择接受者");

            } else {
                mModel.sendMeetMsg(receiverIds, meetId, messageId, new Observer<BaseGenericResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<String> genericResult) {
                        getView().sendMeetMsg(genericResult);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is cast to ApiError: when its code is 0 the error's own
                        // message is shown, and any other code shows the fixed send-failure text.
                        getView().showToast(((ApiError) e).getCode() == 0 ? e.getMessage() : "发送失败");
                    }
                });
            }
        }
    }
}
