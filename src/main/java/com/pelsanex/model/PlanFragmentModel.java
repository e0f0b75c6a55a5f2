/*
 * Fetches the top-level channel list for the plan screen. getChannel calls the getOneChannel
 * endpoint of the shared Retrofit service with a fixed key string. It runs the call on the io
 * scheduler and forwards each callback to the caller's observer on the Android main thread.
 */
package com.pelsanex.model;

import com.pelsanex.contract.PlanFragmentContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlanFragmentModel implements PlanFragmentContract.Model {


    @Override
    public void getChannel(Observer<BaseListGenericResult<ChannelAllInfo>> observer) {
        // No request fields are built here, so an empty string is passed as the body and no
        // request is logged.
        RetrofitManager.getInstance().getService().getOneChannel("YOUR_TIME_KEY","").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<ChannelAllInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<ChannelAllInfo> baseResult) {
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
