/*
 * Logs the user out by sending the logged-in user id and the stored token to the model; success
 * calls logoutSuccess and any error calls receiveError, with loading hidden in both cases.
 */
package com.pelsanex.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.SettingContract;
import com.pelsanex.model.SettingModel;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    private SettingContract.Model mModel;

    public SettingPresenter() {
        mModel = new SettingModel();
    }

    @Override
    public void logout() {
        getView().showLoading("");
        // The token comes from the default SPUtils store under the key "token"; no connectivity
        // check runs before this request.
        String token = SPUtils.getInstance().getString("token");
        mModel.logout(BaseApplication.getLoginUserId(), token, new Observer<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<String> genericResult) {
                getView().hideLoading();
                getView().logoutSuccess();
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
