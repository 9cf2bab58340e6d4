// Stand-in for the zdw common MVP library (not served here): the binding behind bindToLifecycle.
package com.zdw.common;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

/**
 * Transformers that end a stream when a destroy signal emits.
 */
final class LifecycleEnd {

    private LifecycleEnd() {
    }

    /**
     * A stream composed with the result completes when the signal emits, or at once if the signal
     * is a processor that already holds its value.
     */
    static <T> FlowableTransformer<T, T> until(final Flowable<?> signal) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.takeUntil(signal);
            }
        };
    }

    /**
     * The destroy signal of one of this library's screens, or null for any other view.
     */
    static Flowable<Boolean> signalOf(Object view) {
        if (view instanceof MvpAppCompatActivity) {
            return ((MvpAppCompatActivity) view).destroySignal();
        }
        if (view instanceof MvpFragment) {
            return ((MvpFragment) view).destroySignal();
        }
        if (view instanceof MvpDialogFragment) {
            return ((MvpDialogFragment) view).destroySignal();
        }
        return null;
    }
}
