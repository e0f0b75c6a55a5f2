/*
 * MVP contract for the more tab: the Model fetches MoreInfo with no user id, and the View receives
 * the unwrapped MoreInfo rather than the result wrapper.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MoreInfo;

import io.reactivex.Observer;

public interface MoreFragmentContract {

    interface View extends IBaseView {

        void getMoreData(MoreInfo info);
    }

    interface Presenter {

        void getMoreData();
    }

    interface Model {

        void getMoreData(Observer<BaseGenericResult<MoreInfo>> observer);
    }
}
