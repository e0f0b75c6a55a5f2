/*
 * MVP contract for a meeting's paged deliberation list and for posting a comment on it. The
 * Presenter passes the meeting id with a page or with text, and the Model adds the user id. The
 * View has no parameter for saveMeetComment's String reply; it only hears saveMeetCommentSuccess.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ConsiderationInfo;

import io.reactivex.Observer;

public interface ConsiderationContract {

    interface View extends IBaseView {

        void receiveMeetDeliberation(BaseGenericResult<ConsiderationInfo> result);

        void saveMeetCommentSuccess();
    }

    interface Presenter {

        void getMeetDeliberation(int id, int page);

        void saveMeetComment(int meetId, String content);
    }

    interface Model {

        void getMeetDeliberation(int meetId, int pageIndex, String userId, Observer<BaseGenericResult<ConsiderationInfo>> observer);

        void saveMeetComment(int meetId, String content, String userId, Observer<BaseGenericResult<String>> observer);
    }
}
