/*
 * Application class that hands startup to Tinker by passing the MainApplicationLike class name and
 * the TinkerLoader class name to its superclass. A static block installs one default refresh
 * header for every SmartRefreshLayout. onCreate stores the instance in a static field that
 * getContext and getInstance return, and login, token and user lookups go through a GlobalModel
 * created on first use.
 */
package com.norvorix.vn;

import android.content.Context;

import com.norvorix.vn.entity.UserInfo;
import com.norvorix.vn.mvp.model.GlobalModel;
import com.norvorix.vn.util.ZSPTool;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.tinker.loader.app.TinkerApplication;

public class MainApplication extends TinkerApplication {

    private GlobalModel mGlobalModel;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs for each layout that needs a default header: it sets the layout's colors and
            // returns a new MaterialHeader.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.color_refresh_bg, R.color.color_666666);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });
    }

    private static MainApplication instance ;

    public MainApplication() {
        super(7,
                MainApplicationLike.class.getName(), "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so code reached during it can already call getInstance.
        instance=this;
        super.onCreate();
    }


    public boolean isLogin(boolean show){
        return getGlobalModel().isLogin(show);
    }

    /**
     * 获取Application对象
     *
     * @return application对象
     */
    public static MainApplication getContext() {
        // Returns the same static field as getInstance, which is null until onCreate runs.
        return instance;
    }


    //获取Application对象
    public static MainApplication getInstance() {
        return instance;
    }

    public GlobalModel getGlobalModel() {
        // Created on the first call and reused afterwards, so all token and user lookups share one
        // model.
        if (mGlobalModel == null) {
            mGlobalModel = new GlobalModel();
        }
        return mGlobalModel;
    }

    //返回Token String
    public String getToken() {
        return getGlobalModel().getToken();
    }

    public UserInfo getUserInfo() {
        return getGlobalModel().getUserInfo();
    }

    //返回UserId String
    public String getUserId_2() {
        // Returns an empty string instead of null when there is no user info.
        UserInfo currUser =getUserInfo();
        if (currUser != null) {
            return currUser.getUserId();
        }
        return "";
    }

    public void clearUserData() {
        // Clears the "userInfo" entry in "fileKey" and the "token" preference.
        ZSPTool.clearPreference("fileKey", "userInfo");
        ZSPTool.clearPreference("token", null);
    }
}
