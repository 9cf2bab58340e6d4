/*
 * Shows a list of results for a typed set of two-digit codes, filtered by one of three tabs. The
 * fragment builds its views in initChildView. Every fetch then goes through requestData, which
 * normalises the typed codes and passes them, with the shared mParams values and the current tab
 * type, to the presenter. The presenter answers through get2DSearch, which fills the adapter. Tab
 * taps, the search icon, the keyboard search action and the base class's retry hook all lead to
 * requestData, and tapping a row's date opens the draw screen for that row's region and date.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.TwoHeadTailSearchEntity;
import com.norvorix.vn.mvp.contract.TwoH3T3SearchContract;
import com.norvorix.vn.mvp.model.TwoH3T3SearchModel;
import com.norvorix.vn.mvp.presenter.TwoH3T3SearchPresenter;
import com.norvorix.vn.ui.adapter.TwoHeadTailSearchAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

public class TwoHeadTailSearchFragment extends BaseStatisticsTopFragment implements
        TwoH3T3SearchContract.View {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_2d_blue)
    TextView tv2dBlue;
    @BindView(R.id.tv_2d_red)
    TextView tv2dRed;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Read from the arguments and passed to setDefaultProvince; it stays 0 when no arguments are
     * set.
     */
    private int mTag;

    private TwoH3T3SearchPresenter mPresenter;

    private TwoHeadTailSearchAdapter mAdapter;

    /**
     * Type sent with each request: "" for the left tab, "head" for the centre tab and "tail" for
     * the right tab. The initial "head" is replaced by selectLeft at the end of initChildView, so
     * the first state is "".
     */
    private String mSelectType = "head";

    /**
     * Stores the tag under the "tag" key, which is the key getBundle reads back.
     */
    public static TwoHeadTailSearchFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        TwoHeadTailSearchFragment fragment = new TwoHeadTailSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mTag = args.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Created here so getPresenterArray can hand it to the base class; it calls back into this
        // fragment through get2DSearch.
        mPresenter = new TwoH3T3SearchPresenter(new TwoH3T3SearchModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_two_head_tail_search;
    }

    @Override
    protected void initChildView(View rootView) {
        // Order matters: the tag must be read before setDefaultProvince uses it. initInput runs
        // before initListener, so the default text is set before the TextWatcher is attached and
        // does not pass through formatInput.
        getBundle();
        setDefaultProvince(mTag);
        setTip();
        initInput();
        initList();
        initListener();

        // Selects the left tab without fetching, so no request is made during setup.
        selectLeft();
    }

    /**
     * 设置默认的二定胆输入框
     */
    private void initInput() {
        // Comma-separated two-digit codes, the same form that requestData pads input into.
        String temp = "01,02,03";
        etCode.setText(temp);
    }

    /**
     * 设置说明
     */
    private void setTip() {
        String tip1 = ZUiUtils.getString(mContext, R.string.two_head_tail_search_tip1);
        // The tip strings are rendered as HTML, so markup in the string resources shows as styled
        // text.
        tv2dBlue.setText(Html.fromHtml(tip1));

        String tip2 = ZUiUtils.getString(mContext, R.string.two_head_tail_search_tip2);
        tv2dRed.setText(Html.fromHtml(tip2));
    }

    private void initListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit passes through here with the counts of removed and added characters,
                // including the setText calls made in requestData.
                ZUiUtils.formatInput(count, before, s, etCode);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCode.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed, whether or not a request is made; other actions
            // return false so default handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (ZDataTool.isNullString(etCode.getText().toString())) {
                    showMessage(getString(R.string.et_input_number));
                } else {
                    requestData();
                }
                return true;
            }
            return false;
        });
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the date view inside a row reacts to child clicks.
                switch (view.getId()) {
                    case R.id.tv_date:
                        TwoHeadTailSearchEntity entity = mAdapter.getItem(position);
                        // getItem can return null for a position outside the data, and the click
                        // is then ignored.
                        if (entity == null) {
                            return;
                        }

                        // Opens the draw screen with only the row's region code and date; the
                        // other arguments are passed as empty strings or zero.
                        ZActivityTool.skipProvinceDrawActivity(mActivity, entity.getRegionCode(),
                                entity.getDate(), "", 0,
                                "", 0);
                        break;
                }
            }
        });
    }

    @Override
    protected void onRetryRequest(Params params) {
        // The base class's retry repeats the fetch with the current input and tab.
        requestData();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(linearLayoutManager);

        // The adapter starts with no data, and get2DSearch supplies the rows.
        mAdapter = new TwoHeadTailSearchAdapter(null);
        rvList.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(mActivity, linearLayoutManager.getOrientation());
        rvList.addItemDecoration(dividerItemDecoration);
    }

    private void requestData() {
        String code = etCode.getText().toString();
        if (ZDataTool.isNullString(code)) {
            showMessage(getString(R.string.et_input_number));
            return;
        }
        // A single character is left-padded, so "5" becomes "05". Input of two or more characters
        // with no comma, such as "12", is sent unchanged.
        if (code.length() == 1) {
            code = "0" + code;
            // Writing the value back shows the padded text and fires the TextWatcher again.
            etCode.setText(code);
        } else {
            // Only the last comma-separated entry is examined; earlier entries are sent as typed.
            // A trailing comma leaves lastStr empty, so the input is sent unchanged.
            int lastComma = code.lastIndexOf(",");
            if (lastComma != -1) {
                String lastStr = code.substring(lastComma + 1);
                String prefix = code.substring(0, lastComma);

                // pad a trailing single digit and drop it if it is already in the list
                if (!ZDataTool.isNullString(lastStr) && lastStr.length() == 1) {
                    lastStr = "0" + lastStr;
                    // Example: in "01,02,3" the 3 is padded to "03", which is not in "01,02", so
                    // code becomes "01,02,03". In "01,03,3" the padded "03" is found in the
                    // prefix, so code becomes "01,03". This is a substring test on the prefix
                    // text.
                    if (prefix.contains(lastStr)) {
                        code = prefix;
                        etCode.setText(code);
                    } else {
                        code = prefix + "," + lastStr;
                        etCode.setText(code);
                    }
                }
            }
        }

        // The query combines the base class's mParams values with the normalised code and the
        // current tab type.
        mPresenter.get2DSearch(mParams.loading, mParams.lotCode, mParams.regionCode, mParams.num,
                mParams.week, code, mSelectType);
    }

    private void selectLeft() {
        tvLeft.setSelected(true);
        tvRight.setSelected(false);
        tvCenter.setSelected(false);
        mSelectType = "";
    }

    private void selectCenter() {
        tvLeft.setSelected(false);
        tvCenter.setSelected(true);
        tvRight.setSelected(false);
        mSelectType = "head";
    }

    private void selectRight() {
        tvLeft.setSelected(false);
        tvRight.setSelected(true);
        tvCenter.setSelected(false);
        mSelectType = "tail";
    }

    @OnClick({R.id.tv_left, R.id.tv_center, R.id.tv_right, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                selectLeft();
                requestData();
                break;
            case R.id.tv_center:
                selectCenter();
                requestData();
                break;
            case R.id.tv_right:
                selectRight();
                requestData();
                break;
            case R.id.iv_search:
                requestData();
                break;
            default:
                break;
        }
    }

    @Override
    public void get2DSearch(List<TwoHeadTailSearchEntity> entities) {
        // setNewData is called even for null or empty results, so old rows are cleared; the empty
        // view is set only in that case.
        mAdapter.setNewData(entities);
        if (entities == null || entities.size() == 0) {
            setEmptyView(mAdapter);
        }
    }
}
