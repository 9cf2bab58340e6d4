/*
 * Feedback form: when the user taps the confirm view, the problem text, contact text and name are
 * read from three input fields and passed to FeedBackPresenter with no checks. On a successful
 * submission the presenter calls feedBackCommit, which shows a message and closes the screen.
 */
package com.norvorix.vn.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.mvp.contract.FeedBackContract;
import com.norvorix.vn.mvp.model.FeedBackModel;
import com.norvorix.vn.mvp.presenter.FeedBackPresenter;
import com.zdw.common.root.IMvpPresenter;

/**
 * 建议反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedBackContract.View {


    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.et_email_mobile)
    EditText etEmailMobile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private FeedBackPresenter mPresenter;

    @Override
    protected void initPresenter() {
        // Builds the presenter that onViewClicked uses; it is not included in getPresenterArray's
        // empty array.
        mPresenter = new FeedBackPresenter(new FeedBackModel(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deed_back;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{};
    }

    @Override
    protected void initView() {
        mSelectPos = 6;
        setUpTitle(getString(R.string.feed_back_title)); //意见反馈
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        String problem = etProblem.getText().toString();
        String emailMobile = etEmailMobile.getText().toString();
        String name = etName.getText().toString();
        // The raw text of all three fields is sent, including empty strings; any validation
        // happens in the presenter.
        mPresenter.feedBackCommit(this, name, emailMobile, problem);
    }

    @Override
    public void feedBackCommit(BaseEntity baseEntity) {
        //提交成功
        showMessage(getString(R.string.commit_success));
        // Closing the screen after the message makes a second submission require reopening the
        // screen.
        finish();
    }
}
