/*
 * Validates a feedback form and, once every check passes, sends nickname, contact and content to
 * the model, then hands the server response entity to the view. Each failed check shows one
 * localized toast and sends no request.
 */
package com.norvorix.vn.mvp.presenter;

import android.content.Context;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.mvp.contract.FeedBackContract;
import com.norvorix.vn.ui.dialog.ZToast;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZRegTool;
import com.norvorix.vn.util.ZUiUtils;

/**
 * FeedBackPresenter的逻辑处理类
 */
public class FeedBackPresenter extends FeedBackContract.Presenter {

    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View view) {
        super(model, view);
    }


    @Override
    public void feedBackCommit(Context context, String nickname, String contact, String content) {
        // Checks run in a fixed order so only the first failing rule is shown: content, then
        // contact, then nickname, then contact format.
        if (ZDataTool.isNullString(content)) {
            ZToast.show(ZUiUtils.getString(context, R.string.feedback_problem_null_tip));
        } else if (ZDataTool.isNullString(contact)) {
            ZToast.show(ZUiUtils.getString(context, R.string.feedback_contact_null_tip));
        } else if (ZDataTool.isNullString(nickname)) {
            ZToast.show(ZUiUtils.getString(context, R.string.feedback_nickname_null_tip));
        } else if (!ZRegTool.checkPhone(contact) && !ZRegTool.isEmail(contact)) {
            ZToast.show(ZUiUtils.getString(context, R.string.feedback_contact_null_tip_error));
        } else {
            // A missing model ends the call silently, with no toast, even though all input checks
            // have passed.
            if (getModel() == null) {
                return;
            }
            getModel().feedBackCommit(nickname, contact, content).compose(bindToLifecycle()).subscribe(new BaseNetSubscriber<BaseEntity>(this) {
                @Override
                protected void onSuccess(BaseEntity entity) {
                    // The view can be gone by the time the response arrives. The whole entity is
                    // passed on without looking at its result.
                    if (getView() != null) {
                        getView().feedBackCommit(entity);
                    }
                }
            });
        }
    }

}
