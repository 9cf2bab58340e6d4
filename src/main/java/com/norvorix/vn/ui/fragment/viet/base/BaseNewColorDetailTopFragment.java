/*
 * Base for a detail header showing one draw's date with previous and next arrows. A subclass
 * supplies the layout and extra setup and overrides onDateSwitchListener to move between draws,
 * then calls setDate to show the new one. Views are bound and the arrow listeners attached before
 * initChildView runs.
 */
package com.norvorix.vn.ui.fragment.viet.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.util.ZTimeTool;

/**
 * <pre>
 *     desc   : vn color history detail top fragment
 * </pre>
 */
public abstract class BaseNewColorDetailTopFragment extends BaseFragment implements View.OnClickListener {

    protected TextView tv_date;
    protected ImageView iv_next;
    protected ImageView iv_prev;

    @Override
    protected int getLayoutId() {
        return getChildLayoutId();
    }

    @Override
    protected void initView(View contentView) {
        findView(contentView);
        initListener();
        initChildView(contentView);
    }

    private void initListener() {
        iv_next.setOnClickListener(this);
        iv_prev.setOnClickListener(this);
    }

    private void findView(View contentView) {
        iv_prev = contentView.findViewById(R.id.iv_prev);
        iv_next = contentView.findViewById(R.id.iv_next);
        tv_date = contentView.findViewById(R.id.tv_date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_prev:
                // The previous arrow reports true and the next arrow false.
                onDateSwitchListener(true);
                break;
            case R.id.iv_next:
                onDateSwitchListener(false);
                break;
            default:
                break;
        }

    }

    /**
     * Hook for arrow taps; empty by default.
     */
    protected void onDateSwitchListener(boolean isPrev) {

    }

    protected abstract int getChildLayoutId();

    protected abstract void initChildView(View contentView);

    /**
     * Expects time as yyyy-MM-dd HH:mm:ss. It reformats the time with slashes for display and with
     * dashes for ZTimeTool.getWeek, then shows "date weekday (#issue)". It does nothing before the
     * views are bound.
     */
    protected void setDate(String time, long issue) {
        if (tv_date != null) {
            String time1 = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
            String time2 = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            String week = ZTimeTool.getWeek(mActivity, time2);
            tv_date.setText(time1 + " " + week + " (#" + issue + ")");
        }

    }

}
