/*
 * MVP contract for a meeting's confirmation messages, paged by pageIndex. It uses
 * ConsiderationInfo, the same reply type as ConsiderationContract's deliberation list.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ConsiderationInfo;

import io.reactivex.Observer;

public interface ConfirmMeetMsgContract {

    interface View extends IBaseView {

        void getConfirmMsg(BaseGenericResult<ConsiderationInfo> result);
    }

    interface Presenter {

        void getConfirmMsg(int meetId, int pageIndex);
    }

    interface Model {

        void getConfirmMsg(int meetId, int pageIndex, Observer<BaseGenericResult<ConsiderationInfo>> observer);
    }
}
