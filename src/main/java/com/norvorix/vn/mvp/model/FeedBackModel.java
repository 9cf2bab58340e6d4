package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.mvp.contract.FeedBackContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * This model submits user feedback.
 */
public class FeedBackModel implements FeedBackContract.Model {

    @Override
    public Flowable<BaseEntity> feedBackCommit(String nickname, String contact, String content) {
        // A fixed source tag of "android-app" is appended, so callers supply only the nickname,
        // contact and content.
        return BaseModel.mService.feedBackCommit(nickname, contact, content, "android-app")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
