/*
 * Answers login and user questions from locally stored values read through ZSPTool, with no
 * service call.
 */
package com.norvorix.vn.mvp.model;

import android.text.TextUtils;

import com.norvorix.vn.entity.UserInfo;
import com.norvorix.vn.mvp.contract.GlobalContract;
import com.norvorix.vn.util.ZSPTool;

public class GlobalModel implements GlobalContract.Model {
    /**
     * The stored object is cast to UserInfo. A stored value of another type throws
     * ClassCastException, while null passes through.
     */
    @Override
    public UserInfo getUserInfo() {
        return (UserInfo) ZSPTool.getObj("fileKey", "userInfo");
    }

    /**
     * Logged in means getToken returns neither null nor an empty string.
     */
    @Override
    public boolean isLogin(boolean isJump) {
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public String getToken() {
        return ZSPTool.getString("token");
    }
}
