/*
 * Static helpers that log an optional exception, report the error to a VAST event reporter and
 * notify an error listener, in that order.
 */
package com.amazon.ads.video.error;

import android.util.Log;

import com.amazon.ads.video.EventReporter;
import com.amazon.ads.video.OnErrorListener;

import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError;

/**
 *  Utility class for ease of error and exception handling.
 */
public class ErrorUtil {
    private static final String LOG_TAG = "AVAP/" + ErrorUtil.class.getSimpleName();


    /**
     * Only forwards to notifyError, where the Exception is accepted as a Throwable, so both entry
     * points behave the same.
     */
    public static void notifyAndRecordError(OnErrorListener onErrorListener,
                                            AmazonVideoAdsError error,
                                            String reason,
                                            Exception e,
                                            EventReporter reporter) {
        notifyError(onErrorListener, error, reason, e, reporter);
    }

    public static void notifyError(OnErrorListener onErrorListener,
                                   AmazonVideoAdsError error,
                                   String reason,
                                   Throwable e,
                                   EventReporter reporter) {
        // Each step runs on its own: a null exception, reporter or listener skips just that step,
        // so passing nulls for all three does nothing.
        if (e != null) {
            Log.e(LOG_TAG, "Exception: ", e);
        }

        if (reporter != null) {
            reporter.reportError(error.toVASTError());
        }

        if (onErrorListener != null) {
            onErrorListener.onError(error, reason);
        }
    }
}
