/*
 * Sends the logout request as a JSON body of user id and token, running the network call on an IO
 * thread and delivering results on the Android main thread. Each event is forwarded unchanged to
 * the caller's observer, with the result and any error message also logged.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.SettingContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述:设置
 */

public class SettingModel implements SettingContract.Model {

    @Override
    public void logout(String userId, String token, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",userId);
        jsonObject.put("token",token);
        LogUtils.d("jsonObject"+jsonObject.toString());
        // The service goes through RetrofitManager's adapter, so a reply whose state is not 1
        // arrives at onError as an ApiError and onNext only sees successful replies.
        RetrofitManager.getInstance().getService().logout("YOUR_APP_CONTROL_KEY",jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the Disposable on lets the caller cancel the request.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<String> info) {
                        LogUtils.getResult(info);
                        observer.onNext(info);
                    }

                    @Override
                    public void onError(Throwable e) {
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
