/*
 * Main-screen MVP contract with two status queries by user id, user state as a String result and
 * meeting state as MainStateInfo; the View has a separate receiveMeetStateError hook for the
 * meeting query.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MainStateInfo;

import io.reactivex.Observer;

public interface MainContract {

    interface View extends IBaseView {

        void receiveUserState(BaseGenericResult<String> result);

        void receiveMeetState(BaseGenericResult<MainStateInfo> result);

        void receiveMeetStateError();
    }

    interface Presenter {

        void getUserState();

        void getMeetState();
    }

    interface Model {

        void receiveUserState(String userId, Observer<BaseGenericResult<String>> observer);

        void getMeetState(String userId, Observer<BaseGenericResult<MainStateInfo>> observer);
    }
}
