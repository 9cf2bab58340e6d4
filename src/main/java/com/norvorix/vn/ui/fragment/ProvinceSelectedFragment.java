/*
 * Shows a four-column grid of provinces for one region and reports the tapped one to other screens
 * through EventBus, then closes the hosting activity. newInstance packs tag, type, a selected name
 * and a region code into arguments. initView reads them back, builds the list, fills it from
 * resources chosen by tag and attaches the click handler. The type argument picks the event: 0
 * posts AddressSelectedEvent, any other value posts ProvinceSelectedEvent.
 */
package com.norvorix.vn.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.AddressSelectedEntity;
import com.norvorix.vn.event.AddressSelectedEvent;
import com.norvorix.vn.event.ProvinceSelectedEvent;
import com.norvorix.vn.ui.adapter.AddressSelectedAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProvinceSelectedFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private int mTag;
    private AddressSelectedAdapter mAdapter;
    private int mType;
    private int mNotSelectRegionCode;
    private String mSelectName;

    /**
     * The keys written here are the ones getBundle reads; renaming one on only one side leaves
     * that field at its default.
     */
    public static ProvinceSelectedFragment newInstance(int tag, String selectedName, int type, int regionCode) {

        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putInt("type", type);
        args.putInt("notRegionCode", regionCode);
        args.putString("selectName", selectedName);
        ProvinceSelectedFragment fragment = new ProvinceSelectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_selected;
    }

    @Override
    protected void initView(View view) {
        // Order matters: initList needs mSelectName from getBundle, and initData and the click
        // handler both use the adapter that initList creates.
        getBundle();
        initList();
        initData();
        initListener();
    }

    private void initListener() {
        /*
         * 条目点击
         * */
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                AddressSelectedEntity item = mAdapter.getItem(position);
                if (item == null) return;
                // Type 0 selects the AddressSelectedEvent path, and it is also the value when no
                // arguments were set.
                if (mType == 0) {
                    postEvent(item);
                } else {
                    postEvent2(item);
                }

                // Finishes the host activity right after posting, so the picker closes on every
                // tap that hits a non-null item.
                mActivity.finish();
            }
        });
    }

    private void postEvent2(AddressSelectedEntity item) {
        String regionCode = "";
        String lotCode = null;
        // Id -1 is the single north entry built in initData. It gets a lot code and keeps an empty
        // region code, while any other id becomes its decimal string, e.g. 42 gives "42".
        if (item.getId() == -1) {
            lotCode = "1-101";
        }
        if (item.getId() != -1) regionCode = regionCode + item.getId();

        // The event type is 0 only when this fragment was created with type -1;
        // BaseStatisticsTopFragment handles type 0 itself and passes any other value to
        // getOtherSelectProvince.
        EventBus.getDefault().post(new ProvinceSelectedEvent(item.getName(), regionCode, lotCode, mType == -1 ? 0 : 666));
    }

    /**
     * 事件发送
     */
    private void postEvent(AddressSelectedEntity item) {

        EventBus.getDefault().post(new AddressSelectedEvent(item.getName(), item.getId()));
    }

    private void initData() {
        List<AddressSelectedEntity> provinceList = new ArrayList<>();

        String[] nameArr = null;
        int[] idArr = null;

        // Tag 1 loads the southern arrays and tag 3 the central ones. Any other tag, including 0
        // when no arguments exist, gives a single north entry with id -1.
        if (mTag == 1) {
            nameArr = ZUiUtils.getStringArray(mContext, R.array.province_southern_arr);
            idArr = ZUiUtils.getIntArray(mContext, R.array.id_southern_arr);
        } else if (mTag == 3) {
            nameArr = ZUiUtils.getStringArray(mContext, R.array.province_central_arr);
            idArr = ZUiUtils.getIntArray(mContext, R.array.id_central_arr);
        } else {
            nameArr = new String[]{"" + getString(R.string.north)};
            idArr = new int[]{-1};
        }

        // Runs over the name array, so the id array must be at least as long or indexing throws.
        for (int i = 0, length = nameArr.length; i < length; i++) {
            provinceList.add(new AddressSelectedEntity(nameArr[i], idArr[i]));
        }
        mAdapter.setNewData(provinceList);
    }

    private void getBundle() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        mTag = arguments.getInt("tag");
        mType = arguments.getInt("type");
        mNotSelectRegionCode = arguments.getInt("notRegionCode");
        mSelectName = arguments.getString("selectName");
    }

    private void initList() {
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new AddressSelectedAdapter(null);
        rvList.setAdapter(mAdapter);
        mAdapter.setSelectedName(mSelectName);
    }

    public String getSelectName() {
        return mSelectName;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }
}
