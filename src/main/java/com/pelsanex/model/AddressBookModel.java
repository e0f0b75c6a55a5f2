/*
 * Fetches a user's list and toggles a collect flag on another user. Each method builds a JSON
 * body, sends it with a fixed key through the shared RetrofitManager service, and relays the reply
 * to the caller's Observer. Both methods subscribe on the RxJava IO scheduler and observe on the
 * Android main thread, so the caller's callbacks run on the main thread. Nothing is stored between
 * calls, and each call starts its own request. The Disposable handed to the caller's onSubscribe
 * is the only handle for cancelling that request.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.AddressBookContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.AddressBookInfo;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @package :com.pelsanex.model
 */

public class AddressBookModel implements AddressBookContract.Model {
    @Override
    public void getAddressBook(String userId, Observer<BaseGenericResult<AddressBookInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        LogUtils.d("jsonObject" + jsonObject.toString());
        // The request starts when subscribe is called below; with user id "42" the body text holds
        // user_id "42".
        RetrofitManager.getInstance().getService().myUserList("YOUR_APP_CONTROL_KEY", jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<AddressBookInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<AddressBookInfo> info) {
                        // Each result is passed to LogUtils.getResult before the caller sees it;
                        // errors and completion go straight through.
                        LogUtils.getResult(info);
                        observer.onNext(info);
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

    @Override
    public void collectOrUnCollect(String userId, String targetUserId, int collect, Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("collectUserId", targetUserId);
        // flag is sent as the raw int collect with no check on its value, so any int the caller
        // passes reaches the server.
        jsonObject.put("flag", collect);
        LogUtils.d("jsonObject" + jsonObject.toString());
        RetrofitManager.getInstance().getService().collectUser("YOUR_APP_CONTROL_KEY", jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult info) {
                        LogUtils.getResult(info);
                        observer.onNext(info);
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
