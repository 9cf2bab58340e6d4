/*
 * Shows grids of southern and central provinces split into regional groups, plus a north option,
 * and reports the user's pick over EventBus as a ProvinceSelectedEvent before closing. initView
 * loads parallel name and id arrays from resources and reads the current selection name from the
 * intent. It then fills each grid with a fixed set of array indices, attaches tap listeners and
 * marks the matching region header as selected. A province tap sends its name and id, the north
 * header sends its label with a fixed code, and cancel closes without sending anything.
 */
package com.norvorix.vn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.entity.AddressSelectedEntity;
import com.norvorix.vn.event.AddressSelectedEvent;
import com.norvorix.vn.event.ProvinceSelectedEvent;
import com.norvorix.vn.ui.adapter.ProvinceSelectedAdapter;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 选择地址类
 */
public class AllProvinceActivity extends BaseActivity {

    /**
     * Bound by AllProvinceActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_north)
    TextView tvNorth;
    @BindView(R.id.tv_southern)
    TextView tvSouthern;
    @BindView(R.id.rv_southern)
    RecyclerView rvSouthern;
    @BindView(R.id.tv_central)
    TextView tvCentral;
    @BindView(R.id.rv_central)
    RecyclerView rvCentral;
    @BindView(R.id.tv_southern1)
    TextView tvSouthern1;
    @BindView(R.id.rv_southern1)
    RecyclerView rvSouthern1;
    @BindView(R.id.tv_central1)
    TextView tvCentral1;
    @BindView(R.id.rv_central1)
    RecyclerView rvCentral1;
    @BindView(R.id.tv_southern2)
    TextView tvSouthern2;
    @BindView(R.id.rv_southern2)
    RecyclerView rvSouthern2;
    @BindView(R.id.tv_central2)
    TextView tvCentral2;
    @BindView(R.id.rv_central2)
    RecyclerView rvCentral2;
    @BindView(R.id.tv_southern3)
    TextView tvSouthern3;
    @BindView(R.id.rv_southern3)
    RecyclerView rvSouthern3;
    /**
     * One adapter per grid; each receives the selected name and a fixed subset of the arrays.
     */
    private ProvinceSelectedAdapter mSouthernAdapter;
    private ProvinceSelectedAdapter mCentralAdapter;
    private ProvinceSelectedAdapter mSouthernAdapter1;
    private ProvinceSelectedAdapter mCentralAdapter1;
    private ProvinceSelectedAdapter mSouthernAdapter3;
    private ProvinceSelectedAdapter mCentralAdapter2;
    private ProvinceSelectedAdapter mSouthernAdapter2;
    /**
     * Taken from the intent's "name" extra, compared with the region header strings and passed to
     * every adapter; it stays null when the intent has no extras.
     */
    private String mSelectName;

    @Override
    protected void initView() {
        // The arrays must be loaded before the init methods, which index them directly.
        southernArr = ZUiUtils.getStringArray(this, R.array.province_southern_arr);
        centralArr = ZUiUtils.getStringArray(this, R.array.province_central_arr);
        southernIdArr = ZUiUtils.getIntArray(this, R.array.id_southern_arr);
        centralIdArr = ZUiUtils.getIntArray(this, R.array.id_central_arr);

        // Must run before the init methods and showSelect, since both read mSelectName.
        getBundle();

        // 南部
        initSouthern();
        initSouthern1();
        initSouthern2();
        initSouthern3();

        // 中部
        initCentral();
        initCentral1();
        initCentral2();

        initListener();

        showSelect();
    }


    /**
     * Marks at most one region header as selected by comparing mSelectName with each header's
     * string resource in turn. The first match wins, and no match leaves every header unselected;
     * mSelectName must be non-null here.
     */
    private void showSelect() {
        if (mSelectName.equals(ZUiUtils.getString(mContext, R.string.north))) {
            tvNorth.setSelected(true);
        } else if (mSelectName.equals(ZUiUtils.getString(mContext, R.string.southern_province))) {
            tvSouthern.setSelected(true);
        } else if (mSelectName.equals(ZUiUtils.getString(mContext, R.string.southern_province1))) {
            tvSouthern1.setSelected(true);
        } else if (mSelectName.equals(ZUiUtils.getString(mContext, R.string.southern_province2))) {
            tvSouthern2.setSelected(true);
        } else if (mSelectName.equals(ZUiUtils.getString(mContext, R.string.southern_province3))) {
            tvSouthern3.setSelected(true);
        } else if (mSelectName.equals(ZUiUtils.getString(mContext, R.string.central_province))) {
            tvCentral.setSelected(true);
        } else if (mSelectName.equals(ZUiUtils.getString(mContext, R.string.central_province1))) {
            tvCentral1.setSelected(true);
        } else if (mSelectName.equals(ZUiUtils.getString(mContext, R.string.central_province2))) {
            tvCentral2.setSelected(true);
        }
    }

    /**
     * Leaves mSelectName untouched when the activity was started without extras.
     */
    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        mSelectName = bundle.getString("name");
    }

    private void initCentral() {
        // Three columns per row: six entries give two full rows, and seven give three rows with
        // one tile in the last. Nested scrolling is switched off for each grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvCentral.setLayoutManager(gridLayoutManager);
        rvCentral.setNestedScrollingEnabled(false);
        // Constructed with null data; entries are appended below with addData.
        mCentralAdapter = new ProvinceSelectedAdapter(null);
        mCentralAdapter.setSelectedName(mSelectName);
        rvCentral.setAdapter(mCentralAdapter);

        // addData appends, so tiles appear in the listed order 0, 2, 4, 6, 9, 5 rather than by
        // index. Names and ids share the same index.
        mCentralAdapter.addData(new AddressSelectedEntity(centralArr[0], centralIdArr[0]));
        mCentralAdapter.addData(new AddressSelectedEntity(centralArr[2], centralIdArr[2]));
        mCentralAdapter.addData(new AddressSelectedEntity(centralArr[4], centralIdArr[4]));
        mCentralAdapter.addData(new AddressSelectedEntity(centralArr[6], centralIdArr[6]));
        mCentralAdapter.addData(new AddressSelectedEntity(centralArr[9], centralIdArr[9]));
        // Index 5 is also added in initCentral1, so that entry appears in both grids.
        mCentralAdapter.addData(new AddressSelectedEntity(centralArr[5], centralIdArr[5]));
    }

    private void initCentral1() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvCentral1.setLayoutManager(gridLayoutManager);
        rvCentral1.setNestedScrollingEnabled(false);
        mCentralAdapter1 = new ProvinceSelectedAdapter(null);
        mCentralAdapter1.setSelectedName(mSelectName);
        rvCentral1.setAdapter(mCentralAdapter1);

        // Together with initCentral and initCentral2 this reaches central index 13, so both
        // central arrays need at least 14 entries.
        mCentralAdapter1.addData(new AddressSelectedEntity(centralArr[1], centralIdArr[1]));
        mCentralAdapter1.addData(new AddressSelectedEntity(centralArr[3], centralIdArr[3]));
        mCentralAdapter1.addData(new AddressSelectedEntity(centralArr[5], centralIdArr[5]));
        mCentralAdapter1.addData(new AddressSelectedEntity(centralArr[7], centralIdArr[7]));

        mCentralAdapter1.addData(new AddressSelectedEntity(centralArr[10], centralIdArr[10]));
        mCentralAdapter1.addData(new AddressSelectedEntity(centralArr[11], centralIdArr[11]));
        mCentralAdapter1.addData(new AddressSelectedEntity(centralArr[13], centralIdArr[13]));

    }

    private void initCentral2() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvCentral2.setNestedScrollingEnabled(false);
        rvCentral2.setLayoutManager(gridLayoutManager);
        mCentralAdapter2 = new ProvinceSelectedAdapter(null);
        mCentralAdapter2.setSelectedName(mSelectName);
        rvCentral2.setAdapter(mCentralAdapter2);

        mCentralAdapter2.addData(new AddressSelectedEntity(centralArr[8], centralIdArr[8]));
        mCentralAdapter2.addData(new AddressSelectedEntity(centralArr[12], centralIdArr[12]));
    }

    private void initSouthern() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvSouthern.setLayoutManager(gridLayoutManager);
        rvSouthern.setNestedScrollingEnabled(false);
        mSouthernAdapter = new ProvinceSelectedAdapter(null);
        mSouthernAdapter.setSelectedName(mSelectName);
        rvSouthern.setAdapter(mSouthernAdapter);

        // The four southern grids split indices 0 to 20 so that each appears exactly once: six
        // here, seven in initSouthern1, seven in initSouthern2 and index 16 in initSouthern3. Both
        // southern arrays therefore need at least 21 entries.
        mSouthernAdapter.addData(new AddressSelectedEntity(southernArr[2], southernIdArr[2]));
        mSouthernAdapter.addData(new AddressSelectedEntity(southernArr[4], southernIdArr[4]));
        mSouthernAdapter.addData(new AddressSelectedEntity(southernArr[7], southernIdArr[7]));

        mSouthernAdapter.addData(new AddressSelectedEntity(southernArr[10], southernIdArr[10]));
        mSouthernAdapter.addData(new AddressSelectedEntity(southernArr[12], southernIdArr[12]));
        mSouthernAdapter.addData(new AddressSelectedEntity(southernArr[19], southernIdArr[19]));
    }

    private void initSouthern1() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvSouthern1.setLayoutManager(gridLayoutManager);
        rvSouthern1.setNestedScrollingEnabled(false);
        mSouthernAdapter1 = new ProvinceSelectedAdapter(null);
        mSouthernAdapter1.setSelectedName(mSelectName);
        rvSouthern1.setAdapter(mSouthernAdapter1);

        mSouthernAdapter1.addData(new AddressSelectedEntity(southernArr[0], southernIdArr[0]));
        mSouthernAdapter1.addData(new AddressSelectedEntity(southernArr[3], southernIdArr[3]));
        mSouthernAdapter1.addData(new AddressSelectedEntity(southernArr[8], southernIdArr[8]));

        mSouthernAdapter1.addData(new AddressSelectedEntity(southernArr[11], southernIdArr[11]));
        mSouthernAdapter1.addData(new AddressSelectedEntity(southernArr[14], southernIdArr[14]));
        mSouthernAdapter1.addData(new AddressSelectedEntity(southernArr[15], southernIdArr[15]));
        mSouthernAdapter1.addData(new AddressSelectedEntity(southernArr[18], southernIdArr[18]));
    }

    private void initSouthern2() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvSouthern2.setLayoutManager(gridLayoutManager);
        rvSouthern2.setNestedScrollingEnabled(false);
        mSouthernAdapter2 = new ProvinceSelectedAdapter(null);
        mSouthernAdapter2.setSelectedName(mSelectName);
        rvSouthern2.setAdapter(mSouthernAdapter2);

        mSouthernAdapter2.addData(new AddressSelectedEntity(southernArr[1], southernIdArr[1]));
        mSouthernAdapter2.addData(new AddressSelectedEntity(southernArr[5], southernIdArr[5]));
        mSouthernAdapter2.addData(new AddressSelectedEntity(southernArr[6], southernIdArr[6]));

        mSouthernAdapter2.addData(new AddressSelectedEntity(southernArr[9], southernIdArr[9]));
        mSouthernAdapter2.addData(new AddressSelectedEntity(southernArr[13], southernIdArr[13]));
        mSouthernAdapter2.addData(new AddressSelectedEntity(southernArr[17], southernIdArr[17]));
        mSouthernAdapter2.addData(new AddressSelectedEntity(southernArr[20], southernIdArr[20]));
    }

    private void initSouthern3() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvSouthern3.setLayoutManager(gridLayoutManager);
        rvSouthern3.setNestedScrollingEnabled(false);
        mSouthernAdapter3 = new ProvinceSelectedAdapter(null);
        mSouthernAdapter3.setSelectedName(mSelectName);
        rvSouthern3.setAdapter(mSouthernAdapter3);

        // A single entry, shown alone in the first of the three columns.
        mSouthernAdapter3.addData(new AddressSelectedEntity(southernArr[16], southernIdArr[16]));
    }

    /**
     * Every grid sends taps to postEvent with its own adapter, so the position always indexes the
     * tapped grid's list.
     */
    private void initListener() {
        rvSouthern.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                postEvent(adapter, position);
            }
        });

        rvSouthern1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                postEvent(adapter, position);
            }
        });

        rvSouthern2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                postEvent(adapter, position);
            }
        });

        rvSouthern3.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                postEvent(adapter, position);
            }
        });

        rvCentral.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                postEvent(adapter, position);
            }
        });

        rvCentral1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                postEvent(adapter, position);
            }
        });

        rvCentral2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                postEvent(adapter, position);
            }
        });
    }

    /**
     * Looks up the tapped entity; a null item sends nothing and keeps the screen open.
     */
    private void postEvent(BaseQuickAdapter adapter, int position) {
        AddressSelectedEntity item = (AddressSelectedEntity) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // The id becomes text through string concatenation, so 27 gives "27". The third argument
        // is empty, the reverse of the north event, which has an empty id and a fixed third value.
        EventBus.getDefault().post(new ProvinceSelectedEvent(item.getName(), item.getId() + "", ""));
        // Finishing right after posting closes the picker once the choice has been sent.
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        finish();
    }

    /**
     * Parallel arrays filled in initView: entry i of a name array pairs with entry i of the
     * matching id array.
     */
    private String[] centralArr;
    private int[] centralIdArr;
    private String[] southernArr;
    private int[] southernIdArr;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectProvince(AddressSelectedEvent event) {
        String name = event.name;
        if (ZDataTool.isNullString(name)) {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate and unregistered in onDestroy, so the bus holds no
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_north)
    public void onNorthClick() {
        // Sends the header's displayed text as the name, an empty id and the fixed code "1-101",
        // then closes.
        String s = tvNorth.getText().toString();
        EventBus.getDefault().post(new ProvinceSelectedEvent(s, "", "1-101"));
        finish();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the view binding looks up.
        return R.layout.activity_all_province;
    }

    @Override
    protected void initPresenter() {

    }
}
