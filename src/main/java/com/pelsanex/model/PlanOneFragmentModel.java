/*
 * Fetches the child channels of one parent channel. getTwoChannel sends the parent's id to the
 * getTwoChannel endpoint and forwards the ChannelAllInfo list to the caller's observer, with the
 * call on the io scheduler and callbacks on the Android main thread. Its result type matches
 * PlanFragmentModel.getChannel, so one element type serves both channel levels.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.PlanOneFragmentContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlanOneFragmentModel implements PlanOneFragmentContract.Model {


    @Override
    public void getTwoChannel(int parentId, Observer<BaseListGenericResult<ChannelAllInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        // The parent id is sent under the key channel_id; with parentId 5 the body holds
        // channel_id 5.
        jsonObject.put("channel_id", parentId);
        LogUtils.d("PlanOneFragmentModel==" +jsonObject.toString());
        RetrofitManager.getInstance().getService().getTwoChannel("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<ChannelAllInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<ChannelAllInfo> baseResult) {
                        // Only a fixed marker is logged, not the reply, so the log shows that a
                        // result arrived but not what it contained.
                        LogUtils.d("PlanOneFragmentModel===");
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
