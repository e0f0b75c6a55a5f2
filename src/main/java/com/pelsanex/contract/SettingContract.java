/*
 * Settings MVP contract for logout: the Model sends user id and token, and the View is told
 * through logoutSuccess.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface SettingContract {

    interface View extends IBaseView {

        void logoutSuccess();
    }

    interface Presenter {

        void logout();
    }

    interface Model {

        void logout(String userId, String token, Observer<BaseGenericResult<String>> observer);
    }
}
