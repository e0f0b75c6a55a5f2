/*
 * Lists one meeting's messages page by page, and submits a comment that changes a message's state,
 * both for the logged-in user. Each method checks connectivity first and, when offline, only shows
 * the net_error toast without calling the model. No loading indicator is used. The list result
 * goes to the view as-is, and a successful edit is reported by a bare callback that ignores the
 * reply body.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.NotificationMeetMsgContract;
import com.pelsanex.model.NotificationMeetMsgModel;
import com.pelsanex.net.ApiError;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MyMeetMsgInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NotificationMeetMsgPresenter extends BasePresenter<NotificationMeetMsgContract.View> implements NotificationMeetMsgContract.Presenter {

    private NotificationMeetMsgContract.Model mModel;

    public NotificationMeetMsgPresenter() {
        mModel = new NotificationMeetMsgModel();
    }

    @Override
    public void meetMsgList(int meetId, int pageIndex) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        // The login user id, read from BaseApplication at call time, sits between the caller's
        // meetId and pageIndex.
        mModel.meetMsgList(BaseApplication.getLoginUserId(), meetId, pageIndex, new Observer<BaseListGenericResult<MyMeetMsgInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<MyMeetMsgInfo> myMeetMsgBeanBaseEntity) {
                // The page is delivered unexamined, so the view handles state checks and appending
                // pages.
                getView().getMeetMsgListData(myMeetMsgBeanBaseEntity);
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

    @Override
    public void editMessageState(int messageId, int meetId, String commentContent) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        // The user id goes third, after messageId and meetId, followed by the comment text.
        mModel.editMessageState(messageId, meetId, BaseApplication.getLoginUserId(), commentContent, new Observer<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<String> editMessageStateBeanBaseEntity) {
                // Any onNext counts as success, even when the reply's state is not 1, because the
                // entity is not read.
                getView().editMessageStateSucces();
            }

            @Override
            public void onError(Throwable e) {
                // ApiError code 0 shows the server's message, and other codes show a fixed
                // submit-failed text. The view gets no separate error callback.
                getView().showToast(((ApiError) e).getCode() == 0 ? e.getMessage() : "提交失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
