/*
 * Drives the phone-and-code login screen. It checks connectivity, asks LoginModel for a
 * verification code or a login, and routes each reply back to the LoginContract.View. Both
 * requests read the phone (and, for login, the code) from the view at call time. Each request
 * shows a loading indicator first and hides it in the callbacks that end the request. A reply
 * counts as success only when its state is 1. On login success the returned LoginInfo is marked
 * changed and stored through UserManager.
 */
package com.pelsanex.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.R;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.LoginContract;
import com.pelsanex.model.LoginModel;
import com.pelsanex.net.ApiError;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.LoginInfo;
import com.pelsanex.view.info.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Created once in the constructor and shared by both requests; the presenter never replaces
     * it.
     */
    private LoginContract.Model mModel;

    public LoginPresenter() {
        this.mModel = new LoginModel();
    }

    @Override
    public void sendCode() {
        // The connectivity check comes before any UI change, so an offline tap gets only the
        // net_error toast, with no countdown and no spinner.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        // The countdown starts before the request is sent, so it is already running if the request
        // later fails; receiveError in onError is the view's chance to react to that.
        getView().countDownCode();
        getView().showLoading("");
        mModel.sendCode(getView().getPhone(), new Observer<BaseGenericResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands every request's Disposable to BasePresenter.addSubscription as soon as the
                // request is subscribed.
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<String> baseEntity) {
                // Only state 1 shows the returned text as a toast and passes it to receiveCode;
                // other states just end the loading indicator below.
                if (baseEntity.getState() == 1) {
                    ToastUtils.showShort(getView().getMContext(), baseEntity.getData());
                    getView().receiveCode(baseEntity.getData());
                }
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A throwable that is not an ApiError fails this cast and lands in the catch.
                    // It then gets the same fixed message as a nonzero code.
                    ApiError apiError = (ApiError) e;
                    if (apiError.getCode() == 0) {
                        getView().showToast(apiError.getMessage());
                    } else {
                        getView().showToast("获取验证码异常!");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    getView().showToast("获取验证码异常!");
                }
                // Runs for both branches above, so the view always learns that the code request
                // failed and the spinner is always cleared.
                getView().receiveError();
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void login(String s) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
            return;
        }
        getView().showLoading("");
        // The value stored under the "token" key in SPUtils' default preferences is sent to the
        // model as cid with the phone and code.
        String cid = SPUtils.getInstance().getString("token");
        mModel.login(getView().getPhone(), getView().getCode(), cid, new Observer<BaseGenericResult<LoginInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<LoginInfo> beanBaseGenericResult) {
                // On state 1 the view hears of success first, and only then is the LoginInfo
                // flagged with setChange(true) and saved. Other states only hide the loading
                // indicator.
                if (beanBaseGenericResult.getState() == 1) {
                    getView().loginSuccess();
                    LoginInfo loginBean = beanBaseGenericResult.getData();
                    loginBean.setChange(true);
                    UserManager.saveUserInfo(loginBean);
                }
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                ApiError apiError = (ApiError) e;
                // For ApiError code 0 the server's message is shown as-is; any other code gets a
                // fixed login-error text.
                if (apiError.getCode() == 0) {
                    getView().showToast(apiError.getMessage());
                } else {
                    getView().showToast("登录异常!");
                }
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
