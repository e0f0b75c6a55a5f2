/*
 * Fetches the member list of one meeting for a user. getMeetUserList packs user_id and meet_id
 * into a fastjson body, hands it with a fixed key string to the shared Retrofit service, and
 * relays the reply to the caller's observer. The request is subscribed on RxJava's io scheduler
 * and observed on the Android main thread, so the observer can touch views directly.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.MeetAddressBookContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MeetAddressBookInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MeetAddressBookModel implements MeetAddressBookContract.Model {
    @Override
    public void getMeetUserList(String user_id, int meet_id, Observer<BaseListGenericResult<MeetAddressBookInfo>> observer) {

        // Both arguments go into the body unchanged, and nothing here checks them; with user_id
        // "u7" and meet_id 12 the text carries those two keys with those values.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("meet_id", meet_id);
        LogUtils.d("jsonObject" +jsonObject.toString());

        RetrofitManager.getInstance().getService().getMeetUserList("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<MeetAddressBookInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the Disposable on lets the caller cancel the request, for
                        // example when its screen closes. The caller's observer must not be null,
                        // because every callback dereferences it.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<MeetAddressBookInfo> baseResult) {
                        // The reply is logged before it is forwarded, so the logging also runs on
                        // the main thread.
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
