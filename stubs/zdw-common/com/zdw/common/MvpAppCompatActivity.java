// Stand-in for the zdw common MVP library (not served here): an AppCompatActivity that owns presenters.
package com.zdw.common;

import androidx.appcompat.app.AppCompatActivity;

import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Destroys the presenters named by getPresenterArray() in onDestroy, and ends the streams bound
 * with bindToLifecycle() there too.
 */
public abstract class MvpAppCompatActivity extends AppCompatActivity {

    private final BehaviorProcessor<Boolean> mDestroyed = BehaviorProcessor.create();

    /**
     * The presenters this screen owns; null entries are skipped.
     */
    protected abstract IMvpPresenter[] getPresenterArray();

    /**
     * Ends the stream when this activity is destroyed.
     */
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        return LifecycleEnd.until(mDestroyed);
    }

    Flowable<Boolean> destroySignal() {
        return mDestroyed;
    }

    @Override
    protected void onDestroy() {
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
