// Stand-in for the zdw common MVP library (not served here): an androidx Fragment that owns presenters.
package com.zdw.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Destroys the presenters named by getPresenterArray() in onDestroy, and ends the streams bound
 * with bindToLifecycle() there too.
 */
public abstract class MvpFragment extends Fragment {

    private BehaviorProcessor<Boolean> mDestroyed = BehaviorProcessor.create();

    /**
     * The presenters this screen owns; null entries are skipped.
     */
    protected abstract IMvpPresenter[] getPresenterArray();

    /**
     * Ends the stream when this fragment is destroyed.
     */
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        return LifecycleEnd.until(mDestroyed);
    }

    Flowable<Boolean> destroySignal() {
        return mDestroyed;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A fragment instance added again after its destroy starts with a fresh signal.
        if (mDestroyed.hasValue()) {
            mDestroyed = BehaviorProcessor.create();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (!mDestroyed.hasValue()) {
            mDestroyed.onNext(true);
        }
        IMvpPresenter[] presenters = getPresenterArray();
        if (presenters != null) {
            for (IMvpPresenter presenter : presenters) {
                if (presenter != null) {
                    presenter.destroy();
                }
            }
        }
        super.onDestroy();
    }
}
