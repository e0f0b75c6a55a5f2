/*
 * MVP contract for editing the avatar and nickname. The View gets the updated LoginInfo, the
 * Presenter takes a change type, and the Model also needs the user id and an Observer.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.LoginInfo;

import io.reactivex.Observer;

public interface ChangeUserInfoContract {

    interface View extends IBaseView {

        void changeUserHeadImg(BaseGenericResult<LoginInfo> result);
    }

    interface Presenter {

        /**
         * ChangeUserInfoActivity passes type 1 with an image file path and type 2 with the name
         * and a null path.
         */
        void changeUserHeadImg(int type, String filepath, String userName);
    }

    interface Model {

        void changeUserHeadImgAndName(int type, String userId, String avatar, String userName, Observer<BaseGenericResult<LoginInfo>> observer);
    }
}
