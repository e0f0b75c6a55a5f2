/*
 * Updates a user's avatar or nickname with one multipart upload, and the type argument chooses
 * which. The JSON parameters and the fixed key each travel as their own JSON-typed request bodies,
 * and the image travels as an optional file part. The reply is relayed to the caller's Observer on
 * the Android main thread.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.ChangeUserInfoContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.LoginInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @package :com.pelsanex.model
 */

public class ChangeUserInfoModel implements ChangeUserInfoContract.Model {
    @Override
    public void changeUserHeadImgAndName(int type, String userId, String avatar, String userName, Observer<BaseGenericResult<LoginInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("type", type);
        // Only type 2 adds user_nick_name, so for type 1 userName is not sent at all.
        if (type == 2) {
            jsonObject.put("user_nick_name", userName);
        }
        LogUtils.d("jsonObject==" + jsonObject.toString());
        // The key is wrapped as a request body so it can travel in the same multipart request as
        // params.
        RequestBody key = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "YOUR_APP_CONTROL_KEY");
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        MultipartBody.Part head_img = null;
        // Only type 1 builds the head_img part, reading the file at path avatar and labelling it
        // image/png; for any other type head_img stays null when it is passed to editUserInfo.
        if (type == 1) {
            head_img = MultipartBody.Part.createFormData("head_img", avatar, RequestBody.create(MediaType.parse("image/png"), new File(avatar)));
        }
        RetrofitManager.getInstance().getService().editUserInfo(head_img, key, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<LoginInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<LoginInfo> info) {
                        // The result is forwarded without being logged.
                        observer.onNext(info);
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
