/*
 * Submits the user's feedback text together with the login user id through FeedBackModel, reading
 * the text from the view when the call is made. The request is sent only after a network check on
 * the view's context, under a loading indicator. The view is told of success only when the reply
 * state is 1. A failed request clears loading and shows a fixed failure toast.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.FeedBackContract;
import com.pelsanex.model.FeedBackModel;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 意见反馈
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    private FeedBackContract.Model mModel;


    public FeedBackPresenter() {
        mModel = new FeedBackModel();
    }

    @Override
    public void leaveWord() {
        if (NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showLoading("");
            // getContent is read once, when the request is built, so edits made while it is in
            // flight are not sent.
            mModel.leaveWord(BaseApplication.getLoginUserId(), getView().getContent(), new Observer<BaseGenericResult<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(BaseGenericResult<String> info) {
                    if (info.getState() == 1) {
                        getView().leaveWordSuccess();
                    }
                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    getView().hideLoading();
                    getView().showToast("提交失败");
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        }
    }

}
