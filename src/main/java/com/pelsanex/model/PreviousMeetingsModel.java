/*
 * Pages through past meetings. getMeetList packs the channel, meeting, user and page index into a
 * JSON body with a fixed page size of 10 and calls the meetList endpoint of the shared Retrofit
 * service with a fixed key string. It runs the call on the io scheduler and relays each callback
 * to the caller's observer on the Android main thread.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.PreviousMeetingsContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.PreviousMeetingsInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PreviousMeetingsModel implements PreviousMeetingsContract.Model {
    @Override
    public void getMeetList(int client_channel_id, int meet_id, String user_id, int pageIndex, Observer<BaseListGenericResult<PreviousMeetingsInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_channel_id", client_channel_id);
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("meet_id", meet_id);
        jsonObject.put("user_id", user_id);
        // With the page size fixed at 10, a caller loads further pages by changing only pageIndex.
        jsonObject.put("page_count", 10);
        LogUtils.d("PreviousMeetingsModel==" +jsonObject.toString());
        RetrofitManager.getInstance().getService().meetList("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<PreviousMeetingsInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<PreviousMeetingsInfo> baseResult) {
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
