/*
 * Handles one user's meeting notifications. meetMsgList pages through a meeting's messages ten per
 * request. editMessageState sends a message id, meeting id, user and comment text to the
 * editMessageState endpoint. Each method builds a fastjson body, calls the shared Retrofit service
 * with a fixed key string, runs on the io scheduler, and relays every callback unchanged to the
 * caller's observer on the Android main thread; neither method logs the reply.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.NotificationMeetMsgContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MyMeetMsgInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationMeetMsgModel implements NotificationMeetMsgContract.Model {
    @Override
    public void meetMsgList(String user_id, int meet_id, int pageIndex, Observer<BaseListGenericResult<MyMeetMsgInfo>> observer) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("meet_id", meet_id);
        // The caller's pageIndex is sent under the snake_case key page_index, and the page size is
        // fixed at 10.
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("page_count", 10);
        LogUtils.d("jsonObject==" +jsonObject.toString());
        RetrofitManager.getInstance().getService().meetMsgList("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<MyMeetMsgInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<MyMeetMsgInfo> baseResult) {
                        // The reply goes straight to the observer, without the LogUtils.getResult
                        // call that several other models make.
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
    public void editMessageState(int message_id,int meet_id,String user_id, String comment_content, Observer<BaseGenericResult<String>> observer) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message_id", message_id);
        jsonObject.put("user_id", user_id);
        jsonObject.put("comment_content", comment_content);
        jsonObject.put("meet_id", meet_id);
        LogUtils.d("jsonObject==" +jsonObject.toString());
        RetrofitManager.getInstance().getService().editMessageState("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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
