/*
 * Fetches the channel list for the home screen by sending a JSON body with a fixed
 * client_channel_type of 1 and the user id through RetrofitManager's getChannelList under a fixed
 * key. The request runs on the IO scheduler, and its raw BaseGenericResult, with no type argument,
 * reaches the caller's Observer on the Android main thread.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.HomeFragmentContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeFragmentModel implements HomeFragmentContract.Model {
    @Override
    public void getChannel(String userId, Observer<BaseGenericResult> observer) {

        JSONObject jsonObject = new JSONObject();
        // The channel type is hardwired to the int 1, so callers cannot choose another type.
        jsonObject.put("client_channel_type", 1);
        jsonObject.put("user_id",userId);
        LogUtils.d("HomeFragmentModel"+jsonObject.toString());
        RetrofitManager.getInstance().getService().getChannelList("YOUR_APP_CONTROL_KEY",jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult baseGenericResult) {
                        // The result is forwarded without being logged.
                        observer.onNext(baseGenericResult);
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
