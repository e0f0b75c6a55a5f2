/*
 * Works with a user's collection records from a news detail screen. addCollection sends the user,
 * the target item, its type and a flag to the addUserCollect endpoint. isCollection asks the
 * isCollect endpoint about the same user, item and type, without a flag. Both methods build a
 * fastjson body, send it through the shared Retrofit service with a fixed key string, run on the
 * io scheduler, and forward every callback to the caller's observer on the Android main thread;
 * the two calls share no state.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.NewsDetailsContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailsModel implements NewsDetailsContract.Model {
    @Override
    public void addCollection(String userId, int action,String actionType,int flag, Observer<BaseGenericResult> observer) {
        // Keys here are camelCase (userId, actionType), while most other models in this package
        // use snake_case. Each key string is sent exactly as written.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("actionType", actionType);
        // flag is sent as given; no value is checked here.
        jsonObject.put("flag", flag);
        jsonObject.put("action", action);
        LogUtils.d("jsonObject" +jsonObject.toString());
        RetrofitManager.getInstance().getService().addUserCollect("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult baseResult) {
                        LogUtils.getResult(baseResult);
                        observer.onNext(baseResult);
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

    @Override
    public void isCollection(String userId, int action,String actionType,Observer<BaseGenericResult> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("actionType", actionType);
        jsonObject.put("action", action);
        // The log label differs from addCollection's, so the two requests can be told apart in the
        // log.
        LogUtils.d("isCollection" +jsonObject.toString());
        RetrofitManager.getInstance().getService().isCollect("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult baseResult) {
                        LogUtils.getResult(baseResult);
                        observer.onNext(baseResult);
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
