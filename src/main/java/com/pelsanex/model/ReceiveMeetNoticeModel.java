/*
 * Reports on and sends meeting notices. meetMsgSituation asks the meetMsgSituation endpoint about
 * one meeting id and yields a ReceiveMeetNoticeInfo. sendMeetMsg posts user_id, meet_id and
 * messageId to the sendMeetMsg endpoint. Each method builds a fastjson body, calls the shared
 * Retrofit service with a fixed key string, runs on the io scheduler, and relays every callback to
 * the caller's observer on the Android main thread; the two methods share no state.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.ReceiveMeetNoticeContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ReceiveMeetNoticeInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReceiveMeetNoticeModel implements ReceiveMeetNoticeContract.Model {
    @Override
    public void meetMsgSituation(int meet_id, Observer<BaseGenericResult<ReceiveMeetNoticeInfo>> observer) {

        JSONObject jsonObject = new JSONObject();
        // The body holds only meet_id; no user id is sent with this request.
        jsonObject.put("meet_id", meet_id);
        LogUtils.d("jsonObject==" +jsonObject.toString());
        RetrofitManager.getInstance().getService().meetMsgSituation("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<ReceiveMeetNoticeInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<ReceiveMeetNoticeInfo> baseResult) {
                        // The reply is passed on without being logged, whereas sendMeetMsg logs
                        // its reply first.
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
    public void sendMeetMsg(String user_id, int meet_id, int messageId, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("meet_id", meet_id);
        // messageId stays camelCase while the other keys here use snake_case; the key is sent
        // exactly as written.
        jsonObject.put("messageId", messageId);
        LogUtils.d("jsonObject" +jsonObject.toString());
        RetrofitManager.getInstance().getService().sendMeetMsg("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<String> baseResult) {
                        // The logging runs on the main thread, before the observer's onNext.
                        LogUtils.getResult(baseResult);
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
