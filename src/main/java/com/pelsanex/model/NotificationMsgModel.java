/*
 * Reads and updates a user's general messages. myMessage sends only user_id to the myMessageList
 * endpoint and yields a list of MsgInfo. editMessageState sends message_id and user_id to the
 * editMessageState endpoint. Both serialize a fastjson body, call the shared Retrofit service with
 * a fixed key string, run on the io scheduler, and pass every callback, unchanged and unlogged, to
 * the caller's observer on the Android main thread.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.NotificationMsgContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MsgInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationMsgModel implements NotificationMsgContract.Model {
    @Override
    public void myMessage(String user_id, Observer<BaseListGenericResult<MsgInfo>> observer) {

        JSONObject jsonObject = new JSONObject();
        // Unlike the meeting message list, no paging keys are sent, so one call asks for the whole
        // list in a single reply.
        jsonObject.put("user_id", user_id);
        LogUtils.d("jsonObject" +jsonObject.toString());
        RetrofitManager.getInstance().getService().myMessageList("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<MsgInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<MsgInfo> baseResult) {
                        observer.onNext(baseResult);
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
    public void editMessageState(int message_id, String user_id, Observer<BaseGenericResult<String>> observer) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message_id", message_id);
        jsonObject.put("user_id", user_id);
        LogUtils.d("jsonObject==" +jsonObject.toString());
        RetrofitManager.getInstance().getService().editMessageState("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the caller lets it cancel the update if its
                        // screen closes before the reply arrives.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<String> baseResult) {
                        observer.onNext(baseResult);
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
