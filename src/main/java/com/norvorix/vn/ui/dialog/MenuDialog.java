/*
 * Shows a left-anchored, full-height navigation menu as a three-column grid of eleven entries and
 * sends each tap to a screen. initView reads the highlighted position from the arguments, builds
 * the grid and its adapter, fills it from a string array, then attaches the tap listener. A tap
 * highlights the entry, closes the dialog and starts the matching activity. The three underlined
 * text links open one info screen, each with a different type value. A listener set through
 * setDissmissListener is told each time the dialog closes.
 */
package com.norvorix.vn.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseDialogFragment;
import com.norvorix.vn.callback.IMenuNavDissmissCallback;
import com.norvorix.vn.entity.MenuDialogEntity;
import com.norvorix.vn.ui.activity.DreamlandActivity;
import com.norvorix.vn.ui.activity.FeedbackActivity;
import com.norvorix.vn.ui.activity.HtmlAPPInfoActivity;
import com.norvorix.vn.ui.activity.PlayNewActivity;
import com.norvorix.vn.ui.activity.QueryResultActivity;
import com.norvorix.vn.ui.activity.SelectionActivity;
import com.norvorix.vn.ui.activity.SettingActivity;
import com.norvorix.vn.ui.activity.TodayDrawActivity;
import com.norvorix.vn.ui.adapter.MenuDialogAdapter;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends BaseDialogFragment {
    /**
     * Stays null unless setDissmissListener is called, and onDismiss skips the callback while it
     * is null.
     */
    IMenuNavDissmissCallback mListener;

    /**
     * The position is stored under "position" and read back by getArgs during initView, so it
     * survives the fragment being recreated from its arguments.
     */
    public static MenuDialog newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        MenuDialog fragment = new MenuDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_menu;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected int initGravity() {
        // With initHeight returning the full screen height and initWidth returning 80% of the
        // width, the menu covers the left side of the screen from the top.
        return Gravity.LEFT | Gravity.TOP;
    }

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_rules_and_terms)
    TextView tvRulesAndTerms;
    private int mSelectPosition;
    private MenuDialogAdapter mAdapter;
    /**
     * Computed once when the instance is constructed; on a 1080-pixel-wide screen, (int)(1080 *
     * 0.8) gives 864.
     */
    public int maxWidth = (int) (ZUiUtils.getScreenWidth() * 0.8);

    /**
     * A missing bundle or missing key leaves mSelectPosition at 0, so the first entry is
     * highlighted.
     */
    private void getArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mSelectPosition = bundle.getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the menu_dialog window animation before the base class creates the view.
        getDialog().getWindow().setWindowAnimations(R.style.menu_dialog);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // Order matters: initData and initListener use mAdapter, which initGrid creates, and
        // initData needs mSelectPosition from getArgs.
        getArgs();
        showView();
        initGrid();
        initData();
        initListener();
    }

    private void showView() {
        // setFlags replaces the whole paint flag set with just the underline flag, which makes the
        // three links draw underlined.
        int flag = Paint.UNDERLINE_TEXT_FLAG;
        tvAbout.getPaint().setFlags(flag);
        tvPrivacyPolicy.getPaint().setFlags(flag);
        tvRulesAndTerms.getPaint().setFlags(flag);


    }


    private void initListener() {
        rvGrid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves before the dialog closes. skip then starts the target by
                // position, so that position must match the entry order built in initData.
                mAdapter.notifyPosition(position);
                dismiss();
                skip(position);
            }
        });
    }

    private void skip(int position) {
        // Cases 0, 1, 3 and 4 reopen MainActivity with a "main_tag" extra and no transition
        // animation. Cases 0 and 4 both pass 0, and 4 also adds "tag" = 1. The other cases each
        // start their own activity, and a position outside 0–10 starts nothing.
        switch (position) {


            case 0:
                Intent intent1 = new Intent(getActivity(), MainActivity.class);
                intent1.putExtra("main_tag", 0);
                startActivity(intent1);
                getActivity().overridePendingTransition(0, 0);
                break;
            case 1:
                Intent intent2 = new Intent(getActivity(), MainActivity.class);
                intent2.putExtra("main_tag", 2);
                startActivity(intent2);
                getActivity().overridePendingTransition(0, 0);
                break;
            case 2:
                ZActivityTool.skipActivity(getActivity(), TodayDrawActivity.class);
                break;
            case 3:
                Intent intent3 = new Intent(getActivity(), MainActivity.class);
                intent3.putExtra("main_tag", 1);
                startActivity(intent3);
                getActivity().overridePendingTransition(0, 0);
                break;
            case 4:
                Intent intent4 = new Intent(getActivity(), MainActivity.class);
                intent4.putExtra("main_tag", 0);
                intent4.putExtra("tag", 1);
                startActivity(intent4);
                getActivity().overridePendingTransition(0, 0);
                break;
            case 5:
                //试玩新版
                ZActivityTool.skipActivity(getActivity(), PlayNewActivity.class);
                break;
            case 6:
                //意见建议
                ZActivityTool.skipActivity(getActivity(), FeedbackActivity.class);
                break;
            case 7:
                //设置
                ZActivityTool.skipActivity(getActivity(), SettingActivity.class);
                break;
            case 8:
                //解梦
                ZActivityTool.skipActivity(getActivity(), DreamlandActivity.class);
                break;
            case 9:
                ZActivityTool.skipActivity(getActivity(), QueryResultActivity.class);
                break;
            case 10:
                ZActivityTool.skipActivity(getActivity(), SelectionActivity.class);
                break;
        }
    }

    private void initData() {
        // The array must hold at least 11 entries, or reading menuNav[10] throws
        // ArrayIndexOutOfBoundsException. Each entry pairs a label with normal and selected icons,
        // and its index is the position that skip switches on.
        String menuNav[] = getResources().getStringArray(R.array.menu_nav_arr);
        //封装数据
        List<MenuDialogEntity> dataList = new ArrayList<>();
        dataList.add(new MenuDialogEntity(menuNav[0], R.drawable.icon_home, R.drawable.icon_home_select));
        dataList.add(new MenuDialogEntity(menuNav[1], R.drawable.icon_tanqiu, R.drawable.icon_tanqiu_select));
        dataList.add(new MenuDialogEntity(menuNav[2], R.drawable.icon_lottery, R.drawable.icon_lottery_select));
        dataList.add(new MenuDialogEntity(menuNav[3], R.drawable.icon_count, R.drawable.icon_count_select));
        dataList.add(new MenuDialogEntity(menuNav[4], R.drawable.icon_vietlott, R.drawable.icon_vietlott_select));
        dataList.add(new MenuDialogEntity(menuNav[5], R.drawable.icon_play, R.drawable.icon_play_select));
        dataList.add(new MenuDialogEntity(menuNav[6], R.drawable.icon_suggestions, R.drawable.icon_suggestions_select));
        dataList.add(new MenuDialogEntity(menuNav[7], R.drawable.icon_set, R.drawable.icon_set_select));
        dataList.add(new MenuDialogEntity(menuNav[8], R.drawable.icon_dream, R.drawable.icon_dream_select));
        dataList.add(new MenuDialogEntity(menuNav[9], R.drawable.icon_main_search, R.drawable.icon_main_search_selected));
        dataList.add(new MenuDialogEntity(menuNav[10], R.drawable.icon_selection, R.drawable.icon_selection_selected));

        // The selection is set before the data, so the first bind already shows the highlighted
        // entry.
        mAdapter.setSelectPosition(mSelectPosition);
        mAdapter.setNewData(dataList);
    }


    private void initGrid() {
        // Three columns: eleven entries lay out as three full rows and one row of two.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvGrid.setLayoutManager(manager);
        // Starts empty; initData supplies the list later through setNewData.
        mAdapter = new MenuDialogAdapter(null);
        rvGrid.setAdapter(mAdapter);
    }


    @Override
    protected int initWidth() {
        return maxWidth;
    }

    @Override
    protected int initHeight() {
        return ZUiUtils.getScreenHeight(getActivity());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every close, whether it comes from a grid tap or a link, so the listener fires
        // once per close.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onNavDismiss();
        }
    }

    @OnClick({R.id.tv_about, R.id.tv_privacy_policy, R.id.tv_rules_and_terms})
    public void onViewClicked(View view) {
        // Closes the menu first, then picks the type: 0 for the about link, 1 for privacy, 2 for
        // rules. The same info activity is started with that bundle.
        dismiss();
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.tv_about:
                //关于
                bundle.putInt("type", 0);
                break;
            case R.id.tv_privacy_policy:
                //隐私
                bundle.putInt("type", 1);
                break;
            case R.id.tv_rules_and_terms:
                //使用规则
                bundle.putInt("type", 2);
                break;
        }
        ZActivityTool.skipActivity(getContext(), HtmlAPPInfoActivity.class, bundle);
    }

    public void setDissmissListener(IMenuNavDissmissCallback listener) {
        mListener = listener;
    }
}
