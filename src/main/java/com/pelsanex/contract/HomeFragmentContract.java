/*
 * Home-tab MVP contract for fetching channels: the Model queries by user id and the View receives
 * the untyped BaseGenericResult.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface HomeFragmentContract {

    interface View extends IBaseView {

        void receiveChannel(BaseGenericResult resultData);
    }

    interface Presenter {

        void getChannel();
    }

    interface Model {

        void getChannel(String userId, Observer<BaseGenericResult> observer);
    }
}
