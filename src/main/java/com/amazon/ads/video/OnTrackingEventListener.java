/*
 * Callback told about each tracking event and the ad it belongs to.
 */
package com.amazon.ads.video;

import tv.twitch.android.shared.ads.models.sdk.TrackingEvents;

public interface OnTrackingEventListener {
    void onTrackingEvent(TrackingEvents.Event event, AdInfo ad);
}
