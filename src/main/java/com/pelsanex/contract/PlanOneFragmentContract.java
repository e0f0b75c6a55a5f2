/*
 * MVP contract for loading second-level channels: the Presenter takes a parent channel id, the
 * Model queries by parentId, and the View receives the ChannelAllInfo list result.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import io.reactivex.Observer;

public interface PlanOneFragmentContract {

    interface View extends IBaseView {

        void receiveTwoChannel(BaseListGenericResult<ChannelAllInfo> result);
    }

    interface Presenter {

        void getTwoChannel(int id);
    }

    interface Model {

        void getTwoChannel(int parentId, Observer<BaseListGenericResult<ChannelAllInfo>> observer);
    }
}
