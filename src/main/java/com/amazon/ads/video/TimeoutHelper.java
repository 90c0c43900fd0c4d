package com.amazon.ads.video;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a timeout check once a delay has passed, on the main thread.
 */
public final class TimeoutHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TimeoutHelper() {
    }

    public interface TimeoutHandler {
        void handleTimeout();
    }

    public static void scheduleTimeoutCheck(final TimeoutHandler timeoutHandler, final long delayMillis) {
        HANDLER.postDelayed(timeoutHandler::handleTimeout, delayMillis);
    }
}
