/*
 * Sends an ad error to two places: the event reporter, which gets the error turned into a VAST
 * error by toVASTError, and the error listener, which gets the error and its reason. The error is
 * recorded with the reporter only when ad info is supplied, and that ad info is first stored on
 * the reporter. reset sets the stored ad info back to null.
 */
package com.amazon.ads.video.error;

import com.amazon.ads.video.AdInfo;
import com.amazon.ads.video.EventReporter;
import com.amazon.ads.video.OnErrorListener;

import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError;

/**
 * Reports errors to the callback and the VAST tracking system.
 */
public class ErrorController {
    private OnErrorListener onErrorListener;
    private EventReporter eventReporter;

    public ErrorController(OnErrorListener onErrorListener, EventReporter eventReporter) {
        this.onErrorListener = onErrorListener;
        this.eventReporter = eventReporter;
    }

    public OnErrorListener getOnErrorListener() {
        return onErrorListener;
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }

    public void reset() {
        this.eventReporter.setAdInfo(null);
    }

    /**
     * With null adInfo the reporter keeps whatever ad info it held before, nothing is recorded,
     * and only the listener hears the error.
     */
    public void notifyAndRecordError(AdInfo adInfo, AmazonVideoAdsError error, String reason) {
        if (adInfo != null) {
            this.eventReporter.setAdInfo(adInfo);
            notifyAndRecordError(error, reason, true);
        } else {
            notifyAndRecordError(error, reason, false);
        }
    }

    /**
     * The reporter goes first, then the listener. Either step is skipped when its target is null,
     * so a listener alone still hears errors.
     */
    private void notifyAndRecordError(AmazonVideoAdsError error, String reason, boolean recordError) {
        if (this.eventReporter != null && recordError) {
            this.eventReporter.reportError(error.toVASTError());
        }

        if (this.onErrorListener != null) {
            this.onErrorListener.onError(error, reason);
        }
    }
}
