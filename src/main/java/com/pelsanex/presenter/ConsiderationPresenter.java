package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.ConsiderationContract;
import com.pelsanex.model.ConsiderationModel;
import com.pelsanex.net.ApiError;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ConsiderationInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 会议审议
 */
public class ConsiderationPresenter extends BasePresenter<ConsiderationContract.View> implements ConsiderationContract.Presenter {

    private ConsiderationContract.Model mModel;


    public ConsiderationPresenter() {
        mModel = new ConsiderationModel();
    }

    @Override
    public void getMeetDeliberation(int id, int page) {
        if (NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showLoading("");
            // The page number is passed as given, with the logged-in user id added.
            mModel.getMeetDeliberation(id, page, BaseApplication.getLoginUserId(),
                    new Observer<BaseGenericResult<ConsiderationInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onNext(BaseGenericResult<ConsiderationInfo> info) {
                            // The result reaches the view whatever its state; loading is hidden
                            // only after delivery.
                            getView().receiveMeetDeliberation(info);
                            getView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().receiveError();
                            // The error path clears loading too, so the spinner never stays up
                            // after a response or failure.
                            getView().hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void saveMeetComment(int meetId, String content) {
        if (NetUtils.isNetworkAvailable(getView().getMContext())) {
            // No loading view for posting a comment.
            mModel.saveMeetComment(meetId, content, BaseApplication.getLoginUserId(), new Observer<BaseGenericResult<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(BaseGenericResult<String> info) {
                    // Any response that arrives counts as success; neither the state nor the
                    // String payload is read.
                    getView().saveMeetCommentSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    // The error is cast to ApiError: code 0 shows its own message, any other code
                    // shows the fixed "评论失败" text.
                    getView().showToast(((ApiError) e).getCode() == 0 ? e.getMessage() : "评论失败");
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
