// Stand-in for Sentry Android's screenshot recorder (sentry-android-replay): its state only.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.view.View;

import io.sentry.SentryOptions;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;

import threading.HandlerWrapper;

/**
 * Holds fields only; unlike Sentry's recorder, it takes no screenshots.
 */
public class u_2 {
    public SentryOptions r;
    public HandlerWrapper s;
    public v_2 u;
    public Reference<View> v;
    public Bitmap y;
    public final AtomicBoolean B = new AtomicBoolean();
    public final AtomicBoolean C = new AtomicBoolean(true);
    public final AtomicBoolean D = new AtomicBoolean();
}
