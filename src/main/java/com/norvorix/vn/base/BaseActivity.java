/*
 * Base screen for the app: onCreate builds the window look (navigation bar colour, a status bar
 * placeholder, translucent status bar), inflates the layout and toolbar, binds views, connects
 * pull-to-refresh and only then calls the subclass's initView. It also owns a lazily created
 * loading dialog, hides the keyboard on touches outside the focused view, and drives the toolbar
 * navigation button's slide-in animation. Paging state is shared across calls in a fixed order:
 * refresh() resets mPageNum to 1 and sets isRefresh, the subclass's getAutoLoadMoreData fetches
 * that page, and setLoadMoreData then replaces or appends the rows and advances the page.
 */
package com.norvorix.vn.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.callback.IMenuNavDissmissCallback;
import com.norvorix.vn.ui.dialog.Loading;
import com.norvorix.vn.ui.dialog.ZToast;
import com.norvorix.vn.ui.widget.MyLoadMoreView;
import com.norvorix.vn.util.ZAnimationTool;
import com.norvorix.vn.util.ZBarTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZUiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.message.PushAgent;
import com.zdw.common.MvpAppCompatActivity;
import com.zdw.common.root.IMvpView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity extends MvpAppCompatActivity implements IMvpView, OnRefreshListener, IMenuNavDissmissCallback {
    /**
     * Created on the first showLoading call and dismissed in onDestroy; it stays null until then,
     * so getLoading can return null.
     */
    private Loading mLoading;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    private Unbinder mUnbinder;
    protected Toolbar toolbar;
    protected TextView toolbar_title;
    private View toolbar_right;
    protected Context mContext;
    /**
     * Placeholder view that initStatusBar inserts above the content; it stays null when no
     * placeholder was added, and setStatusBarStyle then does nothing.
     */
    private TextView mStatusbarBg;
    /**
     * Passed to the navigation-in animation each time the toolbar navigation button is clicked.
     */
    protected int mSelectPos;
    /**
     * Looked up by id after the layout is set; it is null for layouts without refresh_layout, so
     * every use is null-checked.
     */
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * Values for the toolbarRes argument of setUpToolbar: MODE_BACK shows the scaled menu icon,
     * MODE_NONE skips all toolbar work, and every other value hides the home button.
     */
    public static final int MODE_BACK = 0;
    public static final int MODE_DRAWER = 1;
    public static final int MODE_NONE = 2;
    public static final int MODE_HOME = 3;

    /**
     * 是否由基类设置布局及头部
     */
    protected boolean isNeedContentView() {
        // Returning false skips both the body background colour and setUpContentView, so the
        // subclass supplies its own content; the view binding and id lookups in onCreate run
        // against whatever content exists at that point.
        return true;
    }

    /**
     * View with id content_view that the navigation animations move in and out.
     */
    protected View mContentView;

    /**
     * Inflated by setUpContentView through the parent class's setContentView.
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 初始化Presenter
     */
    protected abstract void initPresenter();

    /**
     * @return fragment容器id，默认-1
     */
    protected int setFragmentContainerId() {
        // -1 means no fragment container; nothing in this class reads the value.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before initPresenter so presenter setup can already use the context.
        mContext = this;
        initPresenter();

        // Applied before super.onCreate, together with the navigation bar colour.
        if (isNeedContentView())
            getWindow().getDecorView().setBackgroundColor(ZUiUtils.getColor(this, R.color.color_body));
        setNavigationBar();
        super.onCreate(savedInstanceState);
        // Notifies the push SDK of app start on every activity creation.
        PushAgent.getInstance(this).onAppStart();
        // Runs before setUpContentView, so the placeholder goes into the decor view's first child
        // rather than into the subclass layout.
        initStatusBar();
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (isNeedContentView()) {
            setUpContentView();
        }
        // Must follow setUpContentView so the bound fields find their views; the Unbinder is
        // released in onDestroy.
        mUnbinder = ButterKnife.bind(this);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mContentView = findViewById(R.id.content_view);
        // The refresh listener is attached only when the layout has a refresh_layout view.
        if (mRefreshLayout != null)
            mRefreshLayout.setOnRefreshListener(this);
        //在ButterKnife.bind(this)之后调用
        initView();

    }

    //更新底栏颜色
    private void setNavigationBar() {
        //白天黑夜模式	int		1：白天模式	2：夜间模式
        int dayNightMode = ZSPTool.getInt("dayNightMode", 1);
        // Mode 1 (the default when unset) gives a white bar; any other stored value gives the dark
        // colour.
        int navigationBarColor = Color.parseColor("#ffffff");
        if (dayNightMode != 1) {
            navigationBarColor = Color.parseColor("#1a1717");
        }
        getWindow().setNavigationBarColor(navigationBarColor);
    }

    @Override
    public Resources getResources() {
        // Density is recomputed on every getResources call, so each resource lookup sees the
        // adapted density.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources())); //如果没有自定义需求用这个方法
        return super.getResources();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 初始化content
     */
    protected void setUpContentView() {
        // -1 for title and menu means none, since setUpToolbar only uses values above zero.
        setUpContentView(-1, -1, BaseActivity.MODE_BACK);
    }

    /**
     * 初始化content
     *
     * @param titleRes 头部标题textview
     */
    public void setUpContentView(int titleRes) {
        setUpContentView(titleRes, -1, BaseActivity.MODE_BACK);
    }

    /**
     * 初始化contet
     *
     * @param titleRes   头部标题textview
     * @param toolbarRes 头部模式
     */
    public void setUpContentView(int titleRes, int toolbarRes) {
        setUpContentView(titleRes, -1, toolbarRes);
    }

    /**
     * 初始化contet
     *
     * @param titleRes 头部标题textview
     * @param menuRes  右上角menu
     * @param toolbarRes
     */
    public void setUpContentView(int titleRes, int menuRes, int toolbarRes) {
        // Content is set before setUpToolbar, which looks its views up by id.
        super.setContentView(getLayoutId());
        setUpToolbar(titleRes, menuRes, toolbarRes);
    }

    @Override
    public void showLoading() {
        // A null message is passed on to the dialog.
        showLoading(null);
    }

    public void showLoading(int strId) {
        showLoading(this.getResources().getString(strId));
    }

    @Override
    public void showLoading(String message) {
        if (mLoading == null)
            mLoading = new Loading(this);
        // A dialog that is already showing is neither shown again nor given the new message; the
        // message is set only right after show.
        if (!mLoading.isShowing()) {
            mLoading.show();
            mLoading.setMessage(message);
        }
    }

    @Override
    public void hideLoading() {
        // Has no effect when the dialog was never created or is not showing.
        if (mLoading != null && mLoading.isShowing())
            mLoading.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ZToast.show(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Any exception from closing the keyboard or from super.onPause is logged and not
        // rethrown.
        try {
            closeKeyboard();
            super.onPause();

        } catch (Exception e) {
            ZLog.e("zdw", e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            // Nulled after unbinding so a second onDestroy pass does not unbind again.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mLoading != null) {
            // The dialog is dismissed and released only while it is showing; a hidden dialog keeps
            // its reference.
            if (mLoading.isShowing()) {
                mLoading.dismiss();
                mLoading = null;
            }
        }
        super.onDestroy();
    }

    private void closeKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 设置title
     */
    protected void setUpTitle(int titleRes) {
        // Resource ids of zero or below, such as the -1 default, are ignored, as is any call when
        // the layout has no toolbar_title view.
        if (titleRes > 0 && toolbar_title != null) {
            this.toolbar_title.setText(titleRes);
        }
    }

    protected void setUpTitle(String str) {
        if (str != null && toolbar_title != null) {
            this.toolbar_title.setText(str);
        }
    }

    /**
     * 设置头部布局
     *
     * @param titleRes
     * @param menuRes
     * @param toolbarRes
     */
    protected void setUpToolbar(int titleRes, int menuRes, int toolbarRes) {
        // A title id of zero or below becomes an empty string, which setUpTitle(String) still
        // applies, so any existing title text is cleared.
        setUpToolbar(titleRes > 0 ? getString(titleRes) : "", menuRes, toolbarRes);
    }

    protected void setUpToolbar(String str, int menuRes, int toolbarRes) {
        // With MODE_NONE nothing is looked up, toolbar stays null and later setUpMenu calls do
        // nothing.
        if (toolbarRes != BaseActivity.MODE_NONE) {
            toolbar = findViewById(R.id.toolbar);
            // Layouts without a toolbar view return here, leaving the title and menu unset.
            if (toolbar == null)
                return;
            // The built-in title is emptied so that only the toolbar_title view shows text.
            toolbar.setTitle("");
            toolbar_title = findViewById(R.id.toolbar_title);
            setRightClick();
            // Must precede the getSupportActionBar calls below, which return the action bar set
            // here.
            setSupportActionBar(toolbar);
            if (toolbarRes == BaseActivity.MODE_BACK) {
                if (getSupportActionBar() != null) {
                    // The icon must be a BitmapDrawable for this cast; it is rescaled to dp_24 by
                    // dp_21 and tinted white with SRC_ATOP, which keeps its shape and replaces its
                    // colour.
                    Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_menu)).getBitmap();
                    Drawable drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, (int) getResources().getDimension(R.dimen.dp_24), (int) getResources().getDimension(R.dimen.dp_21), true));
                    drawable.setColorFilter(ZUiUtils.getColor(this, R.color.color_text_white), PorterDuff.Mode.SRC_ATOP);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(drawable);
                }
            } else {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
            // In every mode but MODE_NONE the navigation button routes to onNavigationBtnClicked,
            // which subclasses can override.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationBtnClicked();
                }
            });
            setUpTitle(str);
            setUpMenu(menuRes);
        }
    }

    /**
     * 设置菜单
     *
     * @param menuRes
     */
    protected void setUpMenu(int menuRes) {
        if (toolbar != null) {
            // Clearing first keeps repeated calls from stacking menu items; a menuRes of zero or
            // below leaves the menu empty.
            toolbar.getMenu().clear();
            if (menuRes > 0) {
                toolbar.inflateMenu(menuRes);
            }
        }
    }

    protected void onNavigationBtnClicked() {
        // Passes this activity as the dismiss callback, so onNavDismiss later plays the matching
        // out animation on the same content view.
        ZAnimationTool.navAnimationIn(this, mSelectPos, mContentView, this);
    }

    private void setRightClick() {
        toolbar_right = findViewById(R.id.toolbar_right);
        if (toolbar_right != null) {
            toolbar_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setStatusBarStyle(int colorDrawableRes) {
        if (mStatusbarBg != null) {
            mStatusbarBg.setBackgroundResource(colorDrawableRes);
        }
    }

    /**
     * Override to change the placeholder's colour; setStatusBarStyle changes it after creation.
     */
    protected int getStatusBarResource() {
        return R.color.color_status_bar;
    }

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The placeholder goes into the decor view's first child, which is then set to fit
            // system windows.
            ViewGroup contentView = (ViewGroup) ((ViewGroup) this.getWindow().
                    getDecorView()).getChildAt(0);
            if (contentView == null) {
                return;
            }
            int statusBarHeight = ZBarTool.getStatusBarHeight(this);
            ZLog.d("StatusBar Height = " + statusBarHeight);
            // With zero height nothing is added and mStatusbarBg stays null.
            if (statusBarHeight <= 0) {
                return;
            }
            mStatusbarBg = new TextView(this);
            mStatusbarBg.setBackgroundResource(getStatusBarResource());
            mStatusbarBg.setId(R.id.statusbar_id);
            ViewGroup.MarginLayoutParams params = null;
            contentView.setFitsSystemWindows(true);
            // Layout params are chosen by the parent type; for any other ViewGroup params stays
            // null, so no placeholder is added and the status bar is not made translucent.
            if (contentView instanceof LinearLayout) {
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            } else if (contentView instanceof RelativeLayout) {
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            } else if (contentView instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            }
            if (params != null) {
                translucentStatusBar(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // False asks for light status bar icons over the transparent bar.
                    setStatusBarFontIconDark(false);
                }
                // Index 0 places the placeholder before every existing child, so in a vertical
                // layout it sits above the content.
                contentView.addView(mStatusbarBg, 0, params);
            }
        }
    }

    /**
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */
    private void setStatusBarFontIconDark(boolean dark) {
        // Sets or clears a vendor-specific window flag through reflection; on devices without that
        // class or method the exception is printed and ignored.
        try {
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Toggles a vendor-specific bit in the window attributes through reflection; OR sets the
        // bit, AND with its complement clears it, and a missing field just prints the exception.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The standard light status bar flag is only ever set here; with dark false this block
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体图标颜色为深色
            }
        }
    }

    protected void translucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // From Lollipop the content is laid out under a transparent status bar, and the
            // placeholder view fills that space; KitKat falls back to the translucent flag.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }



    /**
     * Null until showLoading has run at least once.
     */
    protected Dialog getLoading() {
        return mLoading;
    }

    /**
     * Hides the keyboard on a press outside the focused view's on-screen rectangle; the touch y is
     * shifted by the decor view's screen top to match screen coordinates, while x is used as is.
     */
    private void hideSoftInputWhenTouchOutside(MotionEvent event) {
        // 隐藏Android虚拟键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationOnScreen(leftTop);
                int[] root = {0, 0};
                getWindow().getDecorView().getLocationOnScreen(root);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getMeasuredHeight();
                int right = left + v.getMeasuredWidth();
                Rect rect = new Rect(left, top, right, bottom);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //点击的是输入框区域，保留点击EditText的事件
                if (!rect.contains((int) event.getX(), (int) event.getY() + root[1])) {
                    if (v.getWindowToken() != null && imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
    }

    /**
     * 注意本函数的返回值
     * 请务必调用 super.dispatchTouchEvent( event )
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before normal dispatch on every touch and never consumes the event.
        hideSoftInputWhenTouchOutside(event);
        return super.dispatchTouchEvent(event);
    }


    protected void setLoadMoreView(BaseQuickAdapter adapter) {
        adapter.setLoadMoreView(new MyLoadMoreView());
    }

    /**
     * Page to request next: starts at 1, is advanced by setLoadMoreData and is reset to 1 by
     * refresh.
     */
    protected int mPageNum = 1;
    protected int mPageSize = 10;
    /**
     * Set by refresh so that the next setLoadMoreData replaces the list instead of appending, then
     * cleared there.
     */
    protected boolean isRefresh = false;

    /**
     * Example: with totalPage 3 and mPageNum 3 on entry, the rows are added, mPageNum becomes 4
     * and loadMoreEnd stops further loading; with totalPage 0 the first call already ends paging.
     */
    protected <E> void setLoadMoreData(BaseQuickAdapter<E, BaseViewHolder> mMasterGoodsAdapter,
                                       int totalPage, List<E> dataList, boolean b) {
        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();
        // Ends the current load-more state before the data changes.
        mMasterGoodsAdapter.loadMoreComplete();
        if (!isRefresh) {
            mMasterGoodsAdapter.addData(dataList);
        } else {
            isRefresh = false;
            mMasterGoodsAdapter.setNewData(dataList);
        }
        // The page advances on every call, even when dataList is empty.
        ++mPageNum;
        if (mPageNum > totalPage) {
            mMasterGoodsAdapter.loadMoreEnd();
        }
    }

    /**
     * Same paging as the overload above, but on refresh the list can be cleared and rebuilt so
     * that the addTop hook runs before the rows or the addFooter hook runs after them; supportTop
     * wins when both are set.
     */
    protected <E> void setLoadMoreData(BaseQuickAdapter<E, BaseViewHolder> mMasterGoodsAdapter,
                                       int totalPage, List<E> dataList, boolean supportTop, boolean supportFooter) {
        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();
        mMasterGoodsAdapter.loadMoreComplete();
        if (!isRefresh) {
            mMasterGoodsAdapter.addData(dataList);
        } else {
            isRefresh = false;
            if (supportTop) {
                mMasterGoodsAdapter.setNewData(null);
                addTop();
                mMasterGoodsAdapter.addData(dataList);
            } else if (supportFooter) {
                mMasterGoodsAdapter.setNewData(null);
                mMasterGoodsAdapter.addData(dataList);
                addFooter();
            } else {
                mMasterGoodsAdapter.setNewData(dataList);
            }
        }
        ++mPageNum;
        if (mPageNum > totalPage)
            mMasterGoodsAdapter.loadMoreEnd();
    }

    /**
     * Hook with no body; subclasses fetch page mPageNum here and pass the result to
     * setLoadMoreData.
     */
    protected void getAutoLoadMoreData(boolean rootChange) {
    }

    protected void refresh() {
        mPageNum = 1;
        isRefresh = true;
        // Always reports rootChange as true; the overload below lets callers choose.
        getAutoLoadMoreData(true);
    }

    protected void refresh(boolean rootChange) {
        mPageNum = 1;
        isRefresh = true;
        getAutoLoadMoreData(rootChange);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh goes through refresh(), which starts again from page 1.
        refresh();
    }

    //导航栏动画回缩
    @Override
    public void onNavDismiss() {
        ZAnimationTool.navAnimationOut(mContentView);
    }

    //没有数据的显示
    public void setEmptyView(BaseQuickAdapter adapter) {
        // Inflated without a parent, so the root layout params in empty_no_data are not applied.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_no_data, null);
        if (notDataView != null) {
            adapter.setEmptyView(notDataView);
        }
    }

    //添加没有数据的显示
    public void addEmptyView(BaseQuickAdapter adapter) {
        // With a null root the attach flag has no effect, so the view is inflated unattached.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_no_data, null, true);
        if (notDataView == null)
            return;
        // The placeholder becomes the footer only when the adapter holds exactly one item; in
        // every other case all footers are removed, including any added by addFooter.
        if (adapter.getData() != null && adapter.getData().size() == 1) {
            adapter.setFooterView(notDataView);
        } else {
            adapter.removeAllFooterView();
        }
    }

    /**
     * Empty hooks that the two-flag setLoadMoreData calls around the rows during a refresh.
     */
    protected void addTop() {

    }

    protected void addFooter() {

    }

}
