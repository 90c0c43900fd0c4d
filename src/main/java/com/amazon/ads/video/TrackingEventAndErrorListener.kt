/*
 * Forwards tracking events and errors to every registered listener, so one object can be passed
 * wherever a single listener is expected. The sets keep listeners in insertion order, and adding
 * the same listener twice has no effect.
 */
package com.amazon.ads.video

import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError

class TrackingEventAndErrorListener : OnTrackingEventListener, OnErrorListener {
    private val trackingListeners: MutableSet<OnTrackingEventListener> = LinkedHashSet()
    private val errorListeners: MutableSet<OnErrorListener> = LinkedHashSet()
    fun addTrackingListener(listener: OnTrackingEventListener) {
        trackingListeners.add(listener)
    }

    fun addErrorListener(listener: OnErrorListener) {
        errorListeners.add(listener)
    }

    override fun onTrackingEvent(trackingEvent: TrackingEvents.Event, adInfo: AdInfo?) {
        for (listener in trackingListeners) {
            listener.onTrackingEvent(trackingEvent, adInfo)
        }
    }

    /**
     * Runs on the caller's thread, and a listener that throws stops the rest from being called.
     */
    override fun onError(error: AmazonVideoAdsError, message: String) {
        for (listener in errorListeners) {
            listener.onError(error, message)
        }
    }
}
