/*
 * Loads all channels for the information screen. It uses Gson's JsonObject to build a body holding
 * client_channel_type and sends it under a fixed key through RetrofitManager's getChannelAll. The
 * call runs on the IO scheduler, and the list result, typed as BaseListGenericResult of
 * ChannelAllInfo, reaches the caller's Observer on the Android main thread without logging.
 */
package com.pelsanex.model;

import com.google.gson.JsonObject;
import com.pelsanex.contract.InformationFragmentContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InformationFragmentModel implements InformationFragmentContract.Model {

    /**
     * @notes 获取频道数据
     */
    @Override
    public void getChannel(Observer<BaseListGenericResult<ChannelAllInfo>> observer) {
        JsonObject json = new JsonObject();
        // addProperty with a String makes the value the JSON string "2", not the number 2, so the
        // body reads {"client_channel_type":"2"}.
        json.addProperty("client_channel_type", "2");
        //转为string类型json
        RetrofitManager.getInstance().getService().getChannelAll("YOUR_APP_CONTROL_KEY",json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<ChannelAllInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<ChannelAllInfo> baseGenericResult) {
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
