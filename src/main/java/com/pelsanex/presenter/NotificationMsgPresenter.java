/*
 * Loads the logged-in user's message list and changes the state of a single message. Both requests
 * follow the same sequence: a connectivity check that ends in a net_error toast when offline, then
 * a loading indicator, then the model call. Every callback that ends a request also hides the
 * loading indicator. Results go to the view unexamined. A list failure calls receiveError, while
 * an edit failure shows a toast instead.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.NotificationMsgContract;
import com.pelsanex.model.NotificationMsgModel;
import com.pelsanex.net.ApiError;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MsgInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NotificationMsgPresenter extends BasePresenter<NotificationMsgContract.View> implements NotificationMsgContract.Presenter {

    private NotificationMsgContract.Model mModel;

    public NotificationMsgPresenter() {
        this.mModel = new NotificationMsgModel();
    }

    @Override
    public void myMessage() {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        // The only argument is the login user id read from BaseApplication at call time.
        mModel.myMessage(BaseApplication.getLoginUserId(), new Observer<BaseListGenericResult<MsgInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<MsgInfo> myMsgBeanBaseEntity) {
                // Data is delivered before hideLoading, so the view fills its list while still in
                // the loading state.
                getView().getMyMessageData(myMsgBeanBaseEntity);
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

    @Override
    public void editMessageState(int id) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        // The message id comes first, then the login user id.
        mModel.editMessageState(id, BaseApplication.getLoginUserId(), new Observer<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<String> editMessageStateBeanBaseEntity) {
                // The whole reply, including its state, goes to the view, which decides whether
                // the edit took effect.
                getView().editMessageState(editMessageStateBeanBaseEntity);
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden before the toast. ApiError code 0 shows the server's message,
                // and any other code shows a fixed failure text.
                getView().hideLoading();
                getView().showToast(((ApiError) e).getCode() == 0 ? e.getMessage() : "操作失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
