/*
 * Saves a meeting notice through ApiService.saveMeetMsg and relays the reply to the caller's
 * observer. The user, text, receivers, meeting and time are packed into one fastjson object and
 * sent as the data form field. The call runs on the io scheduler and is observed on the main
 * thread. Each event is forwarded as is; the reply or the error message is logged first.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.SendMeetNoticeContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述:发送会议通知
 */

public class SendMeetNoticeModel implements SendMeetNoticeContract.Model {

    @Override
    public void saveMeetMsg(String userId, String content, String receiveIds, int meetId, String meeteTime, Observer<BaseGenericResult<String>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",userId);
        jsonObject.put("content",content);
        // receiveIds is sent as one string, in whatever form the caller built it.
        jsonObject.put("receive_ids",receiveIds);
        jsonObject.put("meet_id",meetId);
        // The parameter meeteTime is sent under the key meet_time.
        jsonObject.put("meet_time",meeteTime);
        LogUtils.d("jsonObject"+jsonObject.toString());
        // The io scheduler keeps the request off the main thread. observeOn means onNext and
        // onError reach the caller where it can touch views.
        RetrofitManager.getInstance().getService().saveMeetMsg("YOUR_TIME_KEY",jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Forwarding the Disposable lets the caller cancel the pending save.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<String> info) {
                        LogUtils.getResult(info);
                        observer.onNext(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged, then passed on, so the caller handles the failure.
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
