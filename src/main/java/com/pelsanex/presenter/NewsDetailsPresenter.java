/*
 * Checks and changes whether a news item is collected. The user id, item id (action) and action
 * type all come from the caller rather than from BaseApplication. Both calls pass the raw, untyped
 * BaseGenericResult to the view and leave the state check to it. They differ on failure: a failed
 * check calls receiveError, while a failed add only shows a toast.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.NewsDetailsContract;
import com.pelsanex.model.NewsDetailsModel;
import com.pelsanex.net.ApiError;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsDetailsPresenter extends BasePresenter<NewsDetailsContract.View> implements NewsDetailsContract.Presenter {

    private NewsDetailsContract.Model mModel;
    private Disposable isCollectDisposable;
    private Disposable collectDisposable;

    public NewsDetailsPresenter() {
        mModel = new NewsDetailsModel();
    }

    @Override
    public void isCollection(String userId, int action, String actionType) {
        // Arguments go to the model unchanged; no login or connectivity check happens first.
        mModel.isCollection(userId, action, actionType, new Observer<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(BaseGenericResult baseGenericResult) {
                getView().isCollection(baseGenericResult);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed check is reported silently through the view callback, with no message
                // shown here.
                getView().receiveError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addCollection(String userId, int action, String actionType, int collection) {
        // collection is forwarded as given, after the same three identifying arguments used by
        // isCollection.
        mModel.addCollection(userId, action, actionType, collection, new Observer<BaseGenericResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(BaseGenericResult baseGenericResult) {
                getView().addCollection(baseGenericResult);
            }

            @Override
            public void onError(Throwable throwable) {
                // For ApiError code 0 the server's message is shown; any other code shows a fixed
                // failure text, and no view error callback runs.
                getView().showToast(((ApiError) throwable).getCode() == 0 ? throwable.getMessage() : "操作失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
