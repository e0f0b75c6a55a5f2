/*
 * Loads the meeting home data for a user and a client channel. getMeetData builds a JSON body from
 * user_id and client_channel_id, calls the meetIndex endpoint of the shared Retrofit service with
 * a fixed key string, and relays the reply to the caller's observer. The work is subscribed on the
 * io scheduler and observed on the Android main thread.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.MeetFragmentContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MeetInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MeetFragmentModel implements MeetFragmentContract.Model {
    @Override
    public void getMeetData(String user_id, int client_channel_id, Observer<BaseGenericResult<MeetInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("client_channel_id", client_channel_id);
        LogUtils.d("jsonObject" +jsonObject.toString());
        // subscribeOn moves the network call off the calling thread, and observeOn makes each
        // callback below run on the main thread. Without observeOn, results would arrive on an io
        // thread.
        RetrofitManager.getInstance().getService().meetIndex("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<MeetInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<MeetInfo> baseResult) {
                        LogUtils.getResult(baseResult);
                        observer.onNext(baseResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is logged before the error is passed on. The observer
                        // then receives onError in place of onComplete.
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
