// Stand-in for MagicIndicator (net.lucode.hackware, not served here): drives indicators for a plain fragment container.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the part of a ViewPager for indicators when pages are switched by hand (no pager).
 */
public class FragmentContainerHelper {

    /**
     * Fixed in this stub; the library lets setDuration change it.
     */
    private static final int DURATION = 150;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    /**
     * Selects a page in every attached indicator, sliding there when smooth is true. The first
     * page counts as selected at the start, so selecting it again does nothing.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) {
            // The old slide stops without reporting its end.
            mScrollAnimator.removeAllListeners();
            mScrollAnimator.cancel();
        }
        final int from = mLastSelectedIndex;
        final int to = selectedIndex;
        mLastSelectedIndex = selectedIndex;
        dispatchScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        dispatchPageSelected(to);
        if (!smooth) {
            dispatchScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            dispatchPageScrolled(to, 0f);
            return;
        }
        // Unlike the library, which starts a new slide from the interrupted slide's current value,
        // this stub always starts from the last selected index, so a quick second selection jumps
        // back before sliding.
        mScrollAnimator = ValueAnimator.ofFloat(from, to);
        mScrollAnimator.setDuration(DURATION);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float sum = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(sum);
                dispatchPageScrolled(position, sum - position);
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                dispatchPageScrolled(to, 0f);
            }
        });
        mScrollAnimator.start();
    }

    private void dispatchPageSelected(int position) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(position);
        }
    }

    private void dispatchPageScrolled(int position, float offset) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrolled(position, offset, 0);
        }
    }

    private void dispatchScrollStateChanged(int state) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
