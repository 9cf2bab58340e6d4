/*
 * Screen where a user picks a region and a type ("all" or "special"), sees a list of entries for
 * that choice, and submits a two-character number. On start it asks the region presenter for
 * today's regions. Every region becomes a popup entry, and the first named one fills the header,
 * builds the title and loads the list. Picking a popup entry or a type tab changes mRegionCode or
 * mType, rebuilds the title and reloads through SelectionPresenter. Replies arrive in getList and
 * sendVote, which replace the adapter rows and switch between the list header and the empty view.
 */
package com.norvorix.vn.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.ProvinceEntity;
import com.norvorix.vn.entity.SelectionContainerEntity;
import com.norvorix.vn.entity.SelectionEntity;
import com.norvorix.vn.entity.SelectionListEntity;
import com.norvorix.vn.mvp.contract.QueryResultContract;
import com.norvorix.vn.mvp.contract.SelectionContract;
import com.norvorix.vn.mvp.model.QueryResultModel;
import com.norvorix.vn.mvp.model.SelectionModel;
import com.norvorix.vn.mvp.presenter.QueryResultPresenter;
import com.norvorix.vn.mvp.presenter.SelectionPresenter;
import com.norvorix.vn.ui.adapter.SelectionAdapter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for two presenters: the region query answers getTraditionList, and the
 * selection presenter answers getList and sendVote.
 */
public class SelectionActivity extends BaseActivity implements QueryResultContract.ProvinceView, SelectionContract.View {
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_input_error)
    TextView tvInputError;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_list_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_count_tip)
    TextView tvCountTip;

    private WeekPopup mPopup;
    /**
     * Region entries for the popup, rebuilt by getTraditionList and handed to the popup each time
     * it opens.
     */
    private ArrayList<NomPopupEntity> mPopupList;
    private SelectionAdapter mAdapter;
    private QueryResultPresenter mProvincePresenter;
    private SelectionPresenter mPresenter;

    /**
     * Region code as a decimal string. It is null until the first region is chosen and is sent
     * with every list and vote request.
     */
    private String mRegionCode;
    /**
     * Holds either "all" or "special", set by the two type tabs and sent with each request.
     */
    private String mType = "all";

    @Override
    protected void initPresenter() {
        // Both presenters report back to this activity, which implements both view contracts.
        mProvincePresenter = new QueryResultPresenter(new QueryResultModel(), this);
        mPresenter = new SelectionPresenter(new SelectionModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mProvincePresenter, mPresenter};
    }

    @Override
    protected void initView() {
        mSelectPos = 10;
        String title = ZUiUtils.getString(mContext, R.string.selection_title);
        setUpTitle(title);
        // Only requests the regions; the first list load happens in getTraditionList once a region
        // is known.
        getProvince();
        initList();
        initPopup();
    }

    /**
     * Clears the count tip, any input error and the typed number before each reload, so old vote
     * feedback is not left next to a fresh list.
     */
    private void getList(boolean showProgress) {
        tvCountTip.setVisibility(View.GONE);
        hideInputError();
        etInput.setText("");
        mPresenter.getList(showProgress, mType, mRegionCode);
    }

    private void getProvince() {
        // Regions are requested for the current date in yyyy-MM-dd form.
        String date = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        mProvincePresenter.getTraditionList(date, null);
    }

    private void initPopup() {
        mPopup = WeekPopup.create(this, 1)
            .apply();
        mPopupList = new ArrayList<>();
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String name, String regionCode, int position) {
                mPopup.dismiss();
                // A pick with an empty region code only closes the popup. A pick with a code but
                // an empty name keeps the old label and still updates the region and reloads.
                if (ZDataTool.isNullString(regionCode)) {
                    return;
                }
                if (!ZDataTool.isNullString(name)) {
                    tvProvince.setText(name);
                }
                mRegionCode = regionCode;
                setTitle();
                getList(true);
            }
        });
    }

    private void showWeekPopup(View view) {
        // The current list is handed over on every opening, so regions that arrive after initPopup
        // still appear.
        mPopup.setData(mPopupList);
        mPopup.showAsDropDown(view);
    }

    private void initList() {
        LinearLayoutManager m = new LinearLayoutManager(this);
        rvList.setLayoutManager(m);
        DividerItemDecoration decoration = new DividerItemDecoration(this, m.getOrientation());
        Drawable drawable =
            ZUiUtils.getDrawablebyResource(this, R.drawable.divider_line_base);
        decoration.setDrawable(drawable);
        rvList.addItemDecoration(decoration);
        // Starts with no rows; getList and sendVote supply them later.
        mAdapter = new SelectionAdapter(null);
        rvList.setAdapter(mAdapter);
    }

    /**
     * Highlights the left tab, clears the right one's styling, and reloads as type "all".
     */
    private void selectType1() {
        tvType1.setBackgroundResource(R.drawable.shape_fdd7d7_srkcc0000_left);
        tvType2.setBackgroundResource(0);
        tvType1.setTextColor(ZUiUtils.getColor(this, R.color.color_e63939));
        tvType2.setTextColor(ZUiUtils.getColor(this, R.color.color_333333));
        mType = "all";
        setTitle();
        getList(true);
    }

    /**
     * Mirror of selectType1: highlights the right tab and reloads as type "special".
     */
    private void selectType2() {
        tvType2.setBackgroundResource(R.drawable.shape_fdd7d7_srkcc0000_right);
        tvType1.setBackgroundResource(0);
        tvType1.setTextColor(ZUiUtils.getColor(this, R.color.color_333333));
        tvType2.setTextColor(ZUiUtils.getColor(this, R.color.color_e63939));
        mType = "special";
        setTitle();
        getList(true);
    }

    private void setTitle() {
        try {
            String type;
            // The type word comes from the visible tab text. For example, mType "special" does not
            // end with "all", so tvType2's label is used.
            if (mType.endsWith("all")) {
                type = tvType1.getText().toString();
            } else {
                type = tvType2.getText().toString();
            }
            // If mRegionCode is still null or not numeric, parseInt throws, the catch logs it, and
            // the title text stays as it was.
            String source = VnHelp.getProvince(Integer.parseInt(mRegionCode));
            String title = ZUiUtils.getString(mContext, R.string.selection_title_format);
            // The format string takes the type label first and the region name second.
            tvTitle.setText(String.format(title, type, source));
            etInput.setText("");
            hideInputError();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.fl_province, R.id.tv_type1, R.id.tv_type2, R.id.tv_send, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_province:
                showWeekPopup(tvProvince);
                break;
            case R.id.tv_type1:
                selectType1();
                break;
            case R.id.tv_type2:
                selectType2();
                break;
            case R.id.tv_send:
                String number = etInput.getText().toString();
                // Only exactly two characters are accepted. For example, "7" or "123" shows the
                // error and sends nothing, while "07" goes to the presenter with the current type
                // and region.
                if (ZDataTool.isNullString(number) || number.length() != 2) {
                    String tip = ZUiUtils.getString(mContext, R.string.selection_input_two);
                    showInputError(tip);
                    return;
                }
                hideInputError();
                mPresenter.sendVote(number, mType, mRegionCode);
                break;
            case R.id.tv_refresh:
                getList(true);
                break;
            default:
                break;
        }
    }

    private void showInputError(String tip) {
        tvInputError.setVisibility(View.VISIBLE);
        tvInputError.setText(tip);
    }

    private void hideInputError() {
        tvInputError.setVisibility(View.GONE);
        tvInputError.setText("");
    }

    private void showEmpty() {
        tvTitle.setVisibility(View.GONE);
        llTitle.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    private void hideEmpty() {
        llTitle.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    private void showCountTip() {
        // Shows the tip with empty text; sendVote sets the real text right after.
        tvCountTip.setText("");
        tvCountTip.setVisibility(View.VISIBLE);
    }

    //地区
    @Override
    public void getTraditionList(List<ProvinceEntity> list) {
        // Rebuilt from scratch on each reply, so a repeated reply does not duplicate popup
        // entries.
        mPopupList.clear();
        for (int i = 0; i < list.size(); i++) {
            ProvinceEntity entity = list.get(i);
            // A null entry is skipped but still uses up its index, so a null first entry means no
            // region is chosen automatically.
            if (entity == null) {
                continue;
            }
            String province = VnHelp.getProvince(entity.getRegionCode());
            NomPopupEntity result = new NomPopupEntity(province, String.valueOf(entity.getRegionCode()));
            mPopupList.add(result);
            // Only index 0 with a non-empty name sets the default region. If the first entry's
            // name is empty, nothing is preselected and the list stays unloaded until the user
            // picks a region.
            if (!ZDataTool.isNullString(province) && i == 0) {
                tvProvince.setText(province);
                mRegionCode = String.valueOf(entity.getRegionCode());
                setTitle();
                getList(true);
            }
        }
    }

    //发送
    @Override
    public void sendVote(SelectionContainerEntity result) {
        // A repeated vote shows the repetition error and leaves the rows alone. Otherwise the tip
        // shows the code and count, and the returned list replaces the rows.
        if (result.isIsVote()) {
            String tip = ZUiUtils.getString(mContext, R.string.selection_input_repetition);
            showInputError(tip);
        } else {
            showCountTip();
            String tip = ZUiUtils.getString(mContext, R.string.selection_count_tip);
            // Html.fromHtml lets the tip string carry markup around the code and the count.
            tvCountTip.setText(Html.fromHtml(String.format(tip, result.getCode(), result.getCount())));
            List<SelectionEntity> list = result.getList();
            if (list == null || list.size() == 0) {
                showEmpty();
            } else {
                hideEmpty();
            }
            mAdapter.setNewData(result.getList());
        }
    }

    //列表
    @Override
    public void getList(SelectionListEntity result) {
        // A null or empty list hides both title rows and shows the empty view; the adapter still
        // receives the list as given.
        List<SelectionEntity> list = result.getList();
        if (list == null || list.size() == 0) {
            showEmpty();
        } else {
            hideEmpty();
        }
        mAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection;
    }

}
