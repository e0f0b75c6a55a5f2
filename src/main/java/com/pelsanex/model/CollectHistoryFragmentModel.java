/*
 * Loads two kinds of per-user lists, collected items and browsing history, and both come back as
 * BaseListGenericResult of WealthInfo.DataListBean. Each method puts the type filter and user id
 * into a JSON body and sends it with a fixed key through the shared RetrofitManager service. Every
 * Observer event is forwarded to the caller on the Android main thread, and results are first
 * logged through LogUtils.getResult. The two methods differ only in the endpoint and in the JSON
 * name of the type field, collectType versus browsingType, so the same int type reaches the server
 * under different keys.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.CollectHistoryFragmentContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @package :com.pelsanex.model
 */

public class CollectHistoryFragmentModel implements CollectHistoryFragmentContract.Model {
    @Override
    public void myCollect(int type, String userId, Observer<BaseListGenericResult<WealthInfo.DataListBean>> observer) {
        JSONObject jsonObject = new JSONObject();
        // type is passed through unchecked; for example, type 1 with user "42" sends collectType 1
        // and user_id "42".
        jsonObject.put("collectType", type);
        jsonObject.put("user_id", userId);
        LogUtils.d("jsonObject" + jsonObject.toString());
        RetrofitManager.getInstance().getService().myCollect("YOUR_APP_CONTROL_KEY", jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<WealthInfo.DataListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<WealthInfo.DataListBean> baseListGenericResult) {
                        LogUtils.getResult(baseListGenericResult);
                        observer.onNext(baseListGenericResult);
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
    public void myBrowsing(int type, String userId, Observer<BaseListGenericResult<WealthInfo.DataListBean>> observer) {
        JSONObject jsonObject = new JSONObject();
        // Same shape as myCollect, but the filter travels as browsingType and the request goes to
        // myBrowsing.
        jsonObject.put("browsingType", type);
        jsonObject.put("user_id", userId);
        LogUtils.d("jsonObject" + jsonObject.toString());
        RetrofitManager.getInstance().getService().myBrowsing("YOUR_APP_CONTROL_KEY", jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<WealthInfo.DataListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Forwarding the Disposable lets the caller cancel the request; without it
                        // the caller would have no handle on it.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<WealthInfo.DataListBean> baseListGenericResult) {
                        LogUtils.getResult(baseListGenericResult);
                        observer.onNext(baseListGenericResult);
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
