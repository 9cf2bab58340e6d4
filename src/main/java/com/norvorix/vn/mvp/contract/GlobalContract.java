/*
 * Declares only a Model, with no View or Presenter, giving a token, a UserInfo and a boolean login
 * check.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.entity.UserInfo;
import com.zdw.common.root.IMvpModel;

public interface GlobalContract {
    interface Model extends IMvpModel {

        String getToken();

        UserInfo getUserInfo();

        boolean isLogin(boolean isLogin);
    }

}
