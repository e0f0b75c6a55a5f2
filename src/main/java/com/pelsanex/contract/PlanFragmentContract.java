/*
 * MVP contract for loading the full channel list; the Model needs no user id and returns a list
 * result of the same type the View receives.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import io.reactivex.Observer;

public interface PlanFragmentContract {

    interface View extends IBaseView {

        void receiveChannel(BaseListGenericResult<ChannelAllInfo> result);
    }

    interface Presenter {

        void getChannel();
    }

    interface Model {

        void getChannel(Observer<BaseListGenericResult<ChannelAllInfo>> observer);
    }
}
