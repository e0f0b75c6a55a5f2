/*
 * Fetches splash-page data with fixed arguments, subscribing on an IO thread and observing on the
 * Android main thread, and relays each event to the caller's observer after logging results and
 * error messages.
 */
package com.pelsanex.model;

import com.pelsanex.contract.SplashContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.SplashInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述:启动页
 */

public class SplashModel implements SplashContract.Model {

    @Override
    public void getSplashData(Observer<BaseGenericResult<SplashInfo>> observer) {
        // Because RetrofitManager maps failures to ApiError, onError gets code 0 for a server
        // state other than 1 and -1 for network or parsing failures.
        RetrofitManager.getInstance().getService().getStartPage("YOUR_TIME_KEY","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<SplashInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Forwarding the Disposable lets the caller cancel the fetch.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<SplashInfo> info) {
                        LogUtils.getResult(info);
                        observer.onNext(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The logged message may be null when the error carries none.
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
