/*
 * Requests the data for the "more" screen. getMoreData takes no input from the caller, builds a
 * JSON body whose only field is a page_count of 10, and sends it through the shared Retrofit
 * service with a fixed key string. The call runs on the io scheduler, and the reply reaches the
 * caller's observer on the Android main thread.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.MoreFragmentContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MoreInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MoreFragmentModel implements MoreFragmentContract.Model {


    @Override
    public void getMoreData(Observer<BaseGenericResult<MoreInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        // The page size is hard-coded to 10 and no page_index key is sent, so callers cannot ask
        // for a different size or page.
        jsonObject.put("page_count", 10);
        LogUtils.d("jsonObject" +jsonObject.toString());
        RetrofitManager.getInstance().getService().getMoreData("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<MoreInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The caller receives the Disposable and must dispose it if its screen
                        // goes away before the reply arrives.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<MoreInfo> baseResult) {
                        LogUtils.getResult(baseResult);
                        observer.onNext(baseResult);
                    }

                    @Override
                    public void onError(Throwable e) {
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
