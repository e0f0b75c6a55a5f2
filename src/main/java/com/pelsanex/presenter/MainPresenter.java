/*
 * Fetches two pieces of home-screen status for the logged-in user from MainModel and passes each
 * raw BaseGenericResult straight to the MainContract.View. getUserState always sends its request.
 * getMeetState first checks BaseApplication.isLogin and, when there is no login, reports a
 * meeting-state error without sending a request. Neither method looks at the result state, so the
 * view decides what each reply means.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.MainContract;
import com.pelsanex.model.MainModel;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MainStateInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private MainContract.Model mModel;
    private Disposable disposable;
    private Disposable stateDisposable;

    public MainPresenter() {
        this.mModel = new MainModel();
    }

    @Override
    public void getUserState() {
        // The user id is read from BaseApplication at call time, not cached in the presenter.
        mModel.receiveUserState(BaseApplication.getLoginUserId(), new Observer<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<String> baseEntity) {
                // The whole result, whatever its state, is delivered; only a thrown error reaches
                // receiveError.
                getView().receiveUserState(baseEntity);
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
    public void getMeetState() {
        // When not logged in, no request is made, and the view is told through the same
        // receiveMeetStateError callback that onError uses.
        if (!BaseApplication.isLogin()) {
            getView().receiveMeetStateError();
            return;
        }
        mModel.getMeetState(BaseApplication.getLoginUserId(), new Observer<BaseGenericResult<MainStateInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<MainStateInfo> baseEntity) {
                // Delivered unexamined, like getUserState's reply.
                getView().receiveMeetState(baseEntity);
            }

            @Override
            public void onError(Throwable e) {
                getView().receiveMeetStateError();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
