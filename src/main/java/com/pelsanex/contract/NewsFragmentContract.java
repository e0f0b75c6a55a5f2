/*
 * MVP contract for news pages of a channel. getNewsData returns one WealthInfo per page.
 * getPlansNewsData also takes a child id and returns a plain list of DataListBean items. The View
 * has one callback for each, and neither call takes a user id.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;

public interface NewsFragmentContract {

    interface View extends IBaseView {

        void receiveNewsData(BaseGenericResult<WealthInfo> result);

        void receivePlanNewsData(BaseListGenericResult<WealthInfo.DataListBean> result);
    }

    interface Presenter {

        void getNewsData(int channelId, int pageIndex);

        void getPlansNewsData(int channelId, int childId, int pageIndex);
    }

    interface Model {

        void getNewsData(int channel_id, int page_index, Observer<BaseGenericResult<WealthInfo>> observer);

        void getPlansNewsData(int channel_id, int child_id, int page_index, Observer<BaseListGenericResult<WealthInfo.DataListBean>> observer);
    }
}
