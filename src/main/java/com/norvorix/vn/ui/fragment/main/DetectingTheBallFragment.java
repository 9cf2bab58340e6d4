/*
 * Shows a three-column grid of statistics entries under two section headers, and opens
 * DTheBallActivity with a "tag" extra that depends on the tapped row. getList pairs each string of
 * detecting_ball_arr with the icon at the same index. It then inserts header rows at list
 * positions 0 and 6, so grid positions are shifted against the string array. The touch listener
 * drops header taps and hands every other position to clickItem, which maps it to a ConstantConfig
 * value. The menu button slides in the navigation menu, with this fragment as its dismiss
 * callback.
 */
package com.norvorix.vn.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IMenuNavDissmissCallback;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.StatisticsMainDataEntity;
import com.norvorix.vn.entity.StatisticsMainSectionEntity;
import com.norvorix.vn.ui.activity.detectingTheBall.DTheBallActivity;
import com.norvorix.vn.ui.adapter.StatisticsMainAdapter;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZAnimationTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class DetectingTheBallFragment extends BaseFragment implements IMenuNavDissmissCallback {

    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    private StatisticsMainAdapter mAdapter;

    /**
     * Passes an empty argument bundle; nothing in this fragment reads arguments.
     */
    public static DetectingTheBallFragment newInstance() {
        Bundle args = new Bundle();

        DetectingTheBallFragment fragment = new DetectingTheBallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_detecting_the_ball;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Returns an empty array because this screen creates no presenter.
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView(View view) {
        initGrid();
        initListener();
    }

    private void initListener() {
        rvGrid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // positions 0 and 6 are section headers
                if (position == 0 || position == 6) {
                    return;
                }
                clickItem(position);
            }
        });
    }

    private void initGrid() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        rvGrid.setLayoutManager(manager);

        mAdapter = new StatisticsMainAdapter(getList());
        rvGrid.setAdapter(mAdapter);
    }

    private List<StatisticsMainSectionEntity> getList() {
        String[] strings = ZUiUtils.getStringArray(mContext, R.array.detecting_ball_arr);
        // Icons are matched to strings by index, so the string array may hold at most seven
        // entries, or pics[i] throws ArrayIndexOutOfBoundsException.
        int[] pics = {R.drawable.icon_full_week2, R.drawable.icon_full_date2, R.drawable.icon_full_more2, R.drawable.icon_full_killnum,
                R.drawable.icon_allcount, R.drawable.icon_full_date, R.drawable.icon_full_week};
        List<StatisticsMainSectionEntity> list = new ArrayList<>();
        for (int i = 0, length = strings.length; i < length; i++) {
            StatisticsMainDataEntity dataEntity = new StatisticsMainDataEntity(strings[i], pics[i]);
            StatisticsMainSectionEntity sectionEntity = new StatisticsMainSectionEntity(dataEntity);
            list.add(sectionEntity);
        }
        String[] head = ZUiUtils.getStringArray(mContext, R.array.detecting_ball_head_arr);
        // Headers are inserted after the items, so indices refer to the final list. With seven
        // strings, strings 0–4 land at positions 1–5 and strings 5–6 land at positions 7–8.
        // Inserting at 6 needs at least five strings, and the head array needs at least two
        // entries.
        list.add(0, new StatisticsMainSectionEntity(true, head[0]));
        list.add(6, new StatisticsMainSectionEntity(true, head[1]));
        return list;
    }

    @Override
    public void onNavDismiss() {

    }

    @OnClick(R.id.tv_menu)
    public void onViewClicked() {
        // Opens the slide-in navigation menu, passing this fragment as the
        // IMenuNavDissmissCallback.
        ZAnimationTool.navAnimationIn(mActivity, 1, null, this);
    }

    private void clickItem(int position) {
        Bundle bundle = new Bundle();
        // Positions follow the layout built in getList, and 0 and 6 are filtered out before this
        // call. Any position without a case does nothing and leaves the bundle unused.
        switch (position) {
            case 1:
                // Every case launches DTheBallActivity; only the int stored under "tag" differs.
                bundle.putInt("tag", ConstantConfig.DFULLPRIZEBYWEEK);
                ZActivityTool.skipActivity(mActivity, DTheBallActivity.class, bundle);
                break;
            case 2:
                bundle.putInt("tag", ConstantConfig.DFULLPRIZEBYDATE);
                ZActivityTool.skipActivity(mActivity, DTheBallActivity.class, bundle);
                break;
            case 3:
                bundle.putInt("tag", ConstantConfig.DFULLPRIZELESS2);
                ZActivityTool.skipActivity(mActivity, DTheBallActivity.class, bundle);
                break;
            case 4:
                bundle.putInt("tag", ConstantConfig.DFULLPRIZEKILLNUMBER);
                ZActivityTool.skipActivity(mActivity, DTheBallActivity.class, bundle);
                break;
            case 5:
                bundle.putInt("tag", ConstantConfig.FORECASTHISTORY);
                ZActivityTool.skipActivity(mActivity, DTheBallActivity.class, bundle);
                break;
            case 7:
                bundle.putInt("tag", ConstantConfig.DSPECNUMBERBYDATE);
                ZActivityTool.skipActivity(mActivity, DTheBallActivity.class, bundle);
                break;
            case 8:
                bundle.putInt("tag", ConstantConfig.DSPECNUMBERBYWEEK);
                ZActivityTool.skipActivity(mActivity, DTheBallActivity.class, bundle);
                break;
        }

    }
}
