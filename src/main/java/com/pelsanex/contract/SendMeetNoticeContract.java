/*
 * MVP contract for saving a meeting notice. The notice text comes from View.getContent rather than
 * a Presenter argument. SendMeetNoticeModel posts the text with the receivers, meeting, time and
 * user id.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface SendMeetNoticeContract {

    interface View extends IBaseView {

        String getContent();

        void saveMeetMsg(BaseGenericResult<String> result);
    }

    interface Presenter {

        void saveMeetMsg(String receiveIds, int meetId, String meeteTime);
    }

    interface Model {

        void saveMeetMsg(String userId, String content, String receiveIds, int meetId, String meeteTime, Observer<BaseGenericResult<String>> observer);
    }
}
