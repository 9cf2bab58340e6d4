/*
 * Shows a narrow popup list of NomPopupEntity rows beneath an upward-pointing arrow, and closes it
 * after a tap. The tapped row's name and id, plus the type given at creation, go to the one
 * registered listener. Data may arrive before or after the views exist. setData always stores the
 * list, and initList seeds the adapter with whatever list is stored at that moment.
 */
package com.norvorix.vn.ui.dialog.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.basePopup.BasePopup;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.ui.adapter.NomPopupAdapter;
import com.norvorix.vn.ui.widget.TriangleDrawable;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class WeekPopup extends BasePopup<WeekPopup> {


    public static WeekPopup create(Context c ,int type){
        return  new WeekPopup(c,type);
    }

    protected WeekPopup(Context context,int type) {
        setContext(context);
        // mType is not interpreted here; it is passed back unchanged as the third argument of
        // onSelect, so one listener can tell several popups apart.
        this.mType = type;
    }
    private RecyclerView rvList;
    private int mType;
    private NomPopupAdapter mAdapter;
    private List<NomPopupEntity> mList;

    public void setData(List<NomPopupEntity> list){
        this.mList = list;
        // Until initList has built the adapter this stays null, so the list is only kept in mList
        // and picked up later.
        if(mAdapter!=null){
            mAdapter.setNewData(list);
        }
    }

    /**
     * Width is fixed to the dp_80 dimension while height wraps the rows, so long lists grow the
     * popup downward.
     */
    @Override
    protected void initAttributes() {
        // PopupWindow浮层显示的布局文件
        setContentView(R.layout.week_list, ZUiUtils.getDimens(R.dimen.dp_80), ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true) // 是否获取焦点，是否点击PopupWindow以外的区域
                .setBackgroundDimEnable(true) // 是否让背景变暗
                .setDimValue(.1f); // 变暗的透明度(0-1)，0为完全透明
    }

    @Override
    protected void initViews(View view, WeekPopup popup) {

        init(view);

    }

    private void init(View view) {

        rvList = view.findViewById(R.id.rv_list);
        View vArrow = view.findViewById(R.id.v_arrow);
        // The arrow is drawn in code as a grey triangle pointing up rather than taken from the
        // layout.
        vArrow.setBackground(new TriangleDrawable(TriangleDrawable.TOP,ZUiUtils.getColor(view.getContext(),R.color.color_999999)));

        initList(view);
        initListener();

    }

    private void initListener() {

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, so after a later setData the
                // item comes from the newest list.
                NomPopupEntity o = (NomPopupEntity) adapter.getData().get(position);
                if(mListener!=null){
                    mListener.onSelect(o.getName(),o.getId(),mType);
                }
                // The popup closes on every tap, even when no listener has been registered.
                dismiss();
            }
        });

    }

    private void initList(View view) {

        Context context = view.getContext();

        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvList.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context,manager.getOrientation());
        itemDecoration.setDrawable(ZUiUtils.getDrawablebyResource(context, R.drawable.divider_line_dbdbdb));
        rvList.addItemDecoration(itemDecoration);
        // The adapter starts with any data already stored through setData.
        mAdapter = new NomPopupAdapter(mList);
        rvList.setAdapter(mAdapter);

    }

    /**
     * Only one listener is held; each addOnItemSelectListener call replaces the previous one.
     */
    IOnItemSelectListener mListener;
    public void addOnItemSelectListener(IOnItemSelectListener itemSelectListener) {
        mListener = itemSelectListener;

    }


}
