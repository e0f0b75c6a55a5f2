/*
 * Splash-screen MVP contract: the Model fetches SplashInfo without parameters and the View
 * receives the whole BaseGenericResult, wrapper included.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.SplashInfo;

import io.reactivex.Observer;

public interface SplashContract {

    interface View extends IBaseView {

        void getSplashData(BaseGenericResult<SplashInfo> result);
    }

    interface Presenter {

        void getSplashData();
    }

    interface Model {

        void getSplashData(Observer<BaseGenericResult<SplashInfo>> observer);
    }
}
