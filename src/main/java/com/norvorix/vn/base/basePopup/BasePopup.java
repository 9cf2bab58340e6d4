/*
 * Self-typed popup builder whose setters store options and return T, so calls chain in the
 * subclass type. apply() inflates the layout once and creates the PopupWindow. showAsDropDown()
 * adds the dim before showing. The popup registers itself as the window's dismiss listener, so the
 * dim is always cleared before the caller's listener runs. mDimParent is the state shared between
 * showing and dismissing.
 */
package com.norvorix.vn.base.basePopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow builder. A subclass sets its layout and options in initAttributes(), apply()
 * builds the window and hands the inflated view to initViews(). With background dim on, the
 * activity's window is darkened by dimValue (0..1) while the popup shows.
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    /**
     * Width and height stay wrap content unless setContentView gives sizes.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutside = true;
    private boolean mBackgroundDim;
    /**
     * Default dim strength: 255 * 0.7 = 178.5, which truncates to an overlay alpha of 178.
     */
    private float mDimValue = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Root view that holds the dim overlay while the popup shows. It is null when no dim is
     * present.
     */
    private ViewGroup mDimParent;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    /**
     * These options are only read when apply() builds the window. Values set after the first
     * apply() are ignored.
     */
    public T setContentView(int layoutId, int width, int height) {
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        return self();
    }

    /**
     * Whether the popup takes focus and closes on a touch outside it.
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        mBackgroundDim = enable;
        return self();
    }

    public T setDimValue(float value) {
        mDimValue = value;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return self();
    }

    /**
     * Builds the window; call once before showing.
     */
    public T apply() {
        // The null check makes apply() run its body only once. initAttributes and initViews run
        // the first time, and later shows reuse the same window and view. mContext must be set, by
        // setContext or inside initAttributes, before that first call.
        if (mPopupWindow == null) {
            // Runs before inflating, so a subclass can call setContentView and the other setters
            // from here.
            initAttributes();
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
            mPopupWindow.setFocusable(mFocusAndOutside);
            mPopupWindow.setOutsideTouchable(mFocusAndOutside);
            // A background is needed for outside touches to close the window.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup listens itself, so onDismiss can remove the dim before forwarding to the
            // caller's listener.
            mPopupWindow.setOnDismissListener(this);
            initViews(mContentView, self());
        }
        return self();
    }

    public void showAsDropDown(View anchor) {
        apply();
        // The overlay goes on the activity's own window. The popup, a separate window above it, is
        // therefore not darkened.
        showDim();
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Does nothing before apply() or while hidden. A real dismiss triggers onDismiss.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // The window calls this on every dismissal, including outside touches, so the dim cannot
        // outlive the popup.
        clearDim();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private void showDim() {
        if (!mBackgroundDim) {
            return;
        }
        // Dimming is skipped silently when the context leads to no activity, for example an
        // application context.
        Activity activity = findActivity(mContext);
        if (activity == null) {
            return;
        }
        // Bounds use the root's current size. An unmeasured root (0 by 0) gets a dim that covers
        // nothing.
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ColorDrawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        // Clamped to 0..1 before scaling. 1.5 gives 255, -0.2 gives 0, and 0.4 gives 102.
        dim.setAlpha((int) (255 * Math.max(0f, Math.min(1f, mDimValue))));
        parent.getOverlay().add(dim);
        mDimParent = parent;
    }

    private void clearDim() {
        if (mDimParent != null) {
            // clear() removes every drawable in that overlay, not only the dim added here.
            mDimParent.getOverlay().clear();
            mDimParent = null;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
