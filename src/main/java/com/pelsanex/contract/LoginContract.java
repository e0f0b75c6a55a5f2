/*
 * Login MVP contract: the View supplies phone and code and has hooks for the code countdown, a
 * received code and login success; the Model sends the code and logs in with phone, code and a
 * push id.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.LoginInfo;

import io.reactivex.Observer;

public interface LoginContract {

    interface View extends IBaseView {

        void countDownCode();

        String getPhone();

        String getCode();

        void receiveCode(String code);

        void loginSuccess();
    }

    interface Presenter {

        void sendCode();

        void login(String s);
    }

    interface Model {

        void sendCode(String phone, Observer<BaseGenericResult<String>> observer);

        void login(String phone, String code, String pushId, Observer<BaseGenericResult<LoginInfo>> observer);
    }
}
