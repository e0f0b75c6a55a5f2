/*
 * Drives phone login in two requests. sendCode asks the server for a verification code for a
 * mobile number, and login sends the number, the received code and a push id to get LoginInfo
 * back. Each method builds a fastjson body and posts it with a fixed key through the shared
 * RetrofitManager service on the IO scheduler. Results are relayed to the caller's Observer on the
 * Android main thread. The model keeps no state linking the two calls, so the caller must carry
 * the code from the first call into the second.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.LoginContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.LoginInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述:登录
 */

public class LoginModel implements LoginContract.Model {

    @Override
    public void sendCode(String phone, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        // The phone number is sent as given, with no format check; for example, "5550100" becomes
        // mobile "5550100".
        jsonObject.put("mobile",phone);
        LogUtils.d("jsonObject"+jsonObject.toString());
        RetrofitManager.getInstance().getService().getPhoneCode("YOUR_APP_CONTROL_KEY",jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<String> info) {
                        LogUtils.getResult(info);
                        observer.onNext(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is logged before the error is forwarded, so failures
                        // show in the log even if the caller ignores them.
                        LogUtils.d("--11--onError"+e.getMessage());
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    @Override
    public void login(String phone, String code,String pushId, Observer<BaseGenericResult<LoginInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile",phone);
        jsonObject.put("code",code);
        // The push id travels under the JSON key token, so the server receives it as token rather
        // than pushId.
        jsonObject.put("token",pushId);
        LogUtils.d("jsonObject"+jsonObject.toString());
        RetrofitManager.getInstance().getService().quickLogin("YOUR_APP_CONTROL_KEY",jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<LoginInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<LoginInfo> info) {
                        LogUtils.getResult(info);
                        observer.onNext(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same logging as in sendCode: the message is recorded, and the error then
                        // reaches the caller unchanged.
                        LogUtils.d("--11--onError"+e.getMessage());
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }
}
