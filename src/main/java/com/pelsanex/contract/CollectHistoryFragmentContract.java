/*
 * MVP contract for the collected and the browsed lists. Both replies use WealthInfo.DataListBean
 * items, so one View callback serves both calls.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;

public interface CollectHistoryFragmentContract {

    interface View extends IBaseView {

        void receiveCollectAndBrowsing(BaseListGenericResult<WealthInfo.DataListBean> result);
    }

    interface Presenter {

        void myCollect(int type);

        void myBrowsing(int type);
    }

    interface Model {

        /**
         * Model calls take the user id, which the Presenter signatures leave out, and the Observer
         * for the reply.
         */
        void myCollect(int type, String userId, Observer<BaseListGenericResult<WealthInfo.DataListBean>> observer);

        void myBrowsing(int type, String userId, Observer<BaseListGenericResult<WealthInfo.DataListBean>> observer);
    }
}
