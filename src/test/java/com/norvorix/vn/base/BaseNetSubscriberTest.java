/*
 * Checks how BaseNetSubscriber routes what arrives. An entity with errorCode 0 reaches onSuccess
 * with its result. Any other code shows the entity's message as a toast and calls neither hook. A
 * stream error reaches onNetError with the exception's message. Each test pushes one item or one
 * error through a Flowable and compares the shared calls list, as a string, with the expected hook
 * calls.
 */
package com.norvorix.vn.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseNetSubscriberTest {

    private final List<String> calls = new ArrayList<>();

    private BaseNetSubscriber<BaseEntity<String>> subscriber() {
        // Overrides only the two hooks and appends a tagged string for each call, so one string
        // comparison shows both which hooks ran and with what.
        return new BaseNetSubscriber<BaseEntity<String>>(null) {
            @Override
            protected void onSuccess(BaseEntity<String> entity) {
                calls.add("success:" + entity.getResult());
            }

            @Override
            public void onNetError(String message) {
                calls.add("netError:" + message);
            }
        };
    }

    private static BaseEntity<String> entity(int errorCode, String message, String result) {
        BaseEntity<String> entity = new BaseEntity<>();
        entity.setErrorCode(errorCode);
        entity.setMessage(message);
        entity.setResult(result);
        return entity;
    }

    @Test
    public void errorCodeZeroGoesToOnSuccess() {
        Flowable.just(entity(0, "ok", "draw")).subscribe(subscriber());
        assertEquals("[success:draw]", calls.toString());
    }

    @Test
    public void otherErrorCodeToastsTheMessage() {
        Flowable.just(entity(1, "missing regionCode", null)).subscribe(subscriber());
        // Runs pending main-looper work, so that a toast posted there is shown before ShadowToast
        // is read.
        ShadowLooper.idleMainLooper();
        // An empty list proves that a nonzero code reaches neither onSuccess nor onNetError.
        assertEquals("[]", calls.toString());
        assertEquals("missing regionCode", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorGoesToOnNetError() {
        Flowable.<BaseEntity<String>>error(new IOException("timeout")).subscribe(subscriber());
        assertEquals("[netError:timeout]", calls.toString());
    }
}
