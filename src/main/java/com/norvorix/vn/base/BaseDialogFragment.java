/*
 * Base class for MVP dialog fragments. onCreate applies a style, and onCreateView inflates the
 * subclass layout. onViewCreated binds ButterKnife views before calling initView and an optional
 * listener. onActivityCreated sizes the window from the init hooks, whose sentinel values (0, -1,
 * NO_GRAVITY) keep the style's defaults. As the presenter's IMvpView, it creates one Loading
 * dialog lazily, shares it between showLoading and hideLoading, and dismisses it in onDestroy.
 */
package com.norvorix.vn.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.dialog.Loading;
import com.norvorix.vn.ui.dialog.ZToast;
import com.zdw.common.MvpDialogFragment;
import com.zdw.common.root.IMvpView;

public abstract class BaseDialogFragment extends MvpDialogFragment implements IMvpView {
    /**
     * Simple name of the concrete subclass, used as the fragment tag by every show overload and as
     * the log tag.
     */
    final String TAG = getClass().getSimpleName();
    private Loading mLoading;
    private int mGravity = Gravity.NO_GRAVITY;

    private OnCreatedViewListener mOnCreatedViewListener;

    public void setOnCreatedViewListener(OnCreatedViewListener onCreatedViewListener) {
        mOnCreatedViewListener = onCreatedViewListener;
    }

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected int initStyle() {
        return 0;
    }

    /**
     * Width in pixels or a LayoutParams constant; 0 leaves the window width as the style set it.
     */
    protected int initWidth() {
        return 0;
    }

    protected int initHeight() {
        return 0;
    }

    /**
     * Dim amount for the content behind the dialog; -1 leaves the theme's value.
     */
    protected float initAlpha() {
        return -1;
    }

    protected int initGravity() {
        return Gravity.NO_GRAVITY;
    }

    /**
     * Exceptions, such as the IllegalStateException FragmentManager throws when committing after
     * state is saved, are printed and swallowed, so the dialog simply does not appear.
     */
    public void show(AppCompatActivity activity) {
        try {
            show(activity.getSupportFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the fragment's child manager, which ties the dialog to that fragment rather than to the
     * activity.
     */
    public void show(BaseFragment fragment) {
        try {
            show(fragment.getChildFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(BaseDialogFragment fragment) {
        try {
            show(fragment.getChildFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(FragmentManager manager) {
        try {
            show(manager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean needUpdate = false;
        // Runs after super, so the DialogFragment has already built its dialog and window. One
        // LayoutParams object is edited and written back once. Example: initWidth() returning
        // MATCH_PARENT (-1) is non-zero, so width becomes -1 and setAttributes runs.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        mGravity = initGravity();
        if (initWidth() != 0) {
            needUpdate = true;
            params.width = initWidth();
        }
        if (initHeight() != 0) {
            needUpdate = true;
            params.height = initHeight();
        }
        if (initAlpha() != -1) {
            needUpdate = true;
            params.dimAmount = initAlpha();
        }
        // gravity alone does not trigger setAttributes; -1 means centered
        if (mGravity != Gravity.NO_GRAVITY) {
            params.gravity = mGravity == -1 ? 17 : mGravity;
        }
        if (needUpdate)
            getDialog().getWindow().setAttributes(params);
    }

    /**
     * Resizes an already shown window. It does nothing before the dialog exists or after it is
     * gone.
     */
    public void notifyWidth(int width) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams pl = dialogWindow.getAttributes();
        pl.width = width;
        dialogWindow.setAttributes(pl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so initView can use injected fields; the listener fires only after
        // initView returns.
        bindButterKnife();
        initView(view);
        if (mOnCreatedViewListener != null) {
            mOnCreatedViewListener.onCreatedView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling mUnbinder lets bindButterKnife bind again when the view is recreated.
        unBinderButterKnife();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the DialogFragment creates its dialog. An initStyle of 0
        // falls back to the base style, and the title bar is always removed.
        int dialogStyle = initStyle();
        if (dialogStyle == 0)
            dialogStyle = R.style.BaseDialogStyle;
        setStyle(STYLE_NO_TITLE, dialogStyle);
    }

    private void bindButterKnife() {
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this, getView());
        }
        if (mUnbinder != null) {
            Log.d(TAG, "ButterKnife bind.");
        }
    }

    private void unBinderButterKnife() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
            Log.d(TAG, "ButterKnife unBind.");
        }
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(int resId) {
        showLoading(getResources().getString(resId));
    }

    @Override
    public void showLoading(String message) {
        // The Loading dialog is built on the hosting activity and reused. Unlike BaseFragment,
        // show and setMessage run on every call, so a second call while it is visible replaces the
        // message.
        if (mLoading == null) {
            mLoading = new Loading(getActivity());
        }
        mLoading.show();
        mLoading.setMessage(message);
    }

    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ZToast.show(message);
    }

    @Override
    public void onDestroy() {
        // The reference is released only when the dialog was still showing.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
        super.onDestroy();
    }

    public interface OnCreatedViewListener {
        void onCreatedView();
    }
}
