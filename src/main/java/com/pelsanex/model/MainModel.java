/*
 * Fetches two pieces of per-user state for the main screen: a user state string and a
 * MainStateInfo describing meeting state. Each method puts the user id into a fastjson body and
 * sends it with a fixed key through the shared RetrofitManager service on the IO scheduler. It
 * then logs the result through LogUtils.getResult and relays every Observer event to the caller on
 * the Android main thread.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.MainContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MainStateInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述:主页
 */

public class MainModel implements MainContract.Model {
    @Override
    public void receiveUserState(String userId, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        // The id is sent under the camel-case key userId, whereas getMeetState sends it as
        // user_id; each key must match its own endpoint.
        jsonObject.put("userId",userId);
        LogUtils.d("jsonObject"+jsonObject.toString());
        RetrofitManager.getInstance().getService().userState("YOUR_APP_CONTROL_KEY",jsonObject.toString())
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
                        // Errors pass to the caller unchanged and are not logged.
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    @Override
    public void getMeetState(String userId, Observer<BaseGenericResult<MainStateInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        // The MainStateInfo delivered here is the same type that RedStateEvent carries, so a
        // caller can pass it on through that event.
        jsonObject.put("user_id", userId);
        LogUtils.d("jsonObject"+jsonObject.toString());
        RetrofitManager.getInstance().getService().meetState("YOUR_APP_CONTROL_KEY",jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<MainStateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<MainStateInfo> baseGenericResult) {
                        // The result is logged first, and then it is handed unchanged to the
                        // caller on the main thread.
                        LogUtils.getResult(baseGenericResult);
                        observer.onNext(baseGenericResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }
}
