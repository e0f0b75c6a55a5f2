/*
 * Sends a new head image and user name for the logged-in user through ChangeUserInfoModel and
 * reports the outcome to the view. A network check on the view's context gates the request, and a
 * failed check shows the net_error string as a toast. Otherwise a loading indicator is shown and
 * later cleared in onNext or onError. Only replies with state 1 are passed on as the updated
 * LoginInfo result.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.ChangeUserInfoContract;
import com.pelsanex.model.ChangeUserInfoModel;
import com.pelsanex.net.ApiError;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.LoginInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 修改人物头像
 */
public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoContract.View> implements ChangeUserInfoContract.Presenter {

    private Disposable mDisposable;
    private ChangeUserInfoContract.Model mModel;


    public ChangeUserInfoPresenter() {
        mModel = new ChangeUserInfoModel();
    }

    @Override
    public void changeUserHeadImg(int type, String filepath, String userName) {
        if (NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showLoading("");
            // The type, file path and name are forwarded unchanged alongside the login user id,
            // and the presenter does no checks on them.
            mModel.changeUserHeadImgAndName(type, BaseApplication.getLoginUserId(), filepath, userName, new Observer<BaseGenericResult<LoginInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(BaseGenericResult<LoginInfo> info) {
                    if (info.getState() == 1) {
                        getView().changeUserHeadImg(info);
                    }
                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // receiveError fires only for an error code of 0; other codes just clear the
                    // loading state without telling the view.
                    if (((ApiError) e).getCode() == 0) {
                        getView().receiveError();
                    }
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
}
