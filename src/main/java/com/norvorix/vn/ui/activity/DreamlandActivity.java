/*
 * Dream-lookup screen: the user's text is sent to DreamPresenter, and the results it returns
 * through getDreamData are shown in a list with sticky group headers and a side index bar. A first
 * request runs as soon as the view is set up. Pressing search requests at once, and each text edit
 * schedules a request 200 ms later. The adapter, the header decoration and the index bar share the
 * same list data, so all three are refreshed together whenever new data arrives.
 */
package com.norvorix.vn.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.base.BaseConsumer;
import com.norvorix.vn.entity.DreamlandEntity;
import com.norvorix.vn.libs.indexLib.IndexBar.widget.IndexBar;
import com.norvorix.vn.libs.indexLib.suspension.SuspensionDecoration;
import com.norvorix.vn.mvp.contract.DreamContract;
import com.norvorix.vn.mvp.model.DreamModel;
import com.norvorix.vn.mvp.presenter.DreamPresenter;
import com.norvorix.vn.ui.adapter.DreamlandAdapter;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 周公解梦
 */
public class DreamlandActivity extends BaseActivity implements DreamContract.View {


    /**
     * Filled in by DreamlandActivity_ViewBinding.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.et_input_number)
    EditText etInput;
    @BindView(R.id.fl_data)
    FrameLayout flData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created in initPresenter and returned by getPresenterArray, so it is available to the base
     * class.
     */
    private DreamPresenter mPresenter;

    private DreamlandAdapter mAdapter;
    private SuspensionDecoration mDecoration;

    @Override
    protected void initPresenter() {
        mPresenter = new DreamPresenter(new DreamModel(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dreamland;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{this.mPresenter};
    }


    @Override
    protected void initView() {
        // Value for the field mSelectPos inherited from BaseActivity.
        mSelectPos = 8;
        setUpTitle(ZUiUtils.getString(mContext, R.string.dreamland_title));
        initList();
        initListener();
        // initList must run first, because getDreamData relies on the adapter and decoration it
        // creates.
        requestData(true);
    }

    private void initListener() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a request; other actions are left to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestData(true);
                    return true;
                }
                return false;
            }
        });


        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                timerRequestData();
            }
        });

    }

    /**
     * 延迟200毫秒后请求
     */
    private void timerRequestData() {
        if (etInput == null) return;

        // An empty field triggers no request, so clearing the text leaves the last results on
        // screen.
        if (ZDataTool.isNullString(etInput.getText().toString())) return;

        // Each edit schedules its own delayed request; bindToLifecycle disposes pending timers
        // when the activity's lifecycle ends.
        Flowable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseConsumer<Object>() {
                    @Override
                    public void onNext(Object o) {
                        requestData(false);
                    }
                });
    }

    private void requestData(boolean bool) {
        String content = etInput.getText().toString();
        // The flag and text go to the presenter, with null as the middle argument.
        mPresenter.getDreamData(bool, null, content);
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        // With null data the adapter starts with its own empty list.
        mAdapter = new DreamlandAdapter(null);
        rvList.setAdapter(mAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, manager.getOrientation());
        itemDecoration.setDrawable(ZUiUtils.getDrawablebyResource(this, R.drawable.divider_line_dbdbdb));
        rvList.addItemDecoration(itemDecoration);

        // The decoration holds the adapter's list at this moment; setNewData later replaces that
        // list, so updateIndexBar passes it the current one.
        mDecoration = new SuspensionDecoration(this, mAdapter.getData());
        mDecoration.setColorTitleBg(ZUiUtils.getColor(this, R.color.color_dream_title_bg));
        mDecoration.setisHeadHover(true);
        rvList.addItemDecoration(mDecoration);

        // Touches on the index bar show the pressed letter in tvSideBarHint and scroll through the
        // shared layout manager.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(manager);
    }

    private void updateIndexBar(List<DreamlandEntity> data) {
        // Null or empty results leave the index bar and the decoration holding their previous
        // data.
        if (data != null && data.size() > 0) {
            indexBar.setmSourceDatas(data).postInvalidate();
            mDecoration.setmDatas(mAdapter.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDreamData(List<DreamlandEntity> data) {
        mAdapter.setNewData(data);
        updateIndexBar(data);
        // Null or empty results hide the list area and show the empty view; otherwise the reverse.
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            flData.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            flData.setVisibility(View.VISIBLE);
        }

    }
}
