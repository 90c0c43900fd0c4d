/*
 * Declares what an ad viewability measurer must do: fetch the OM script, prepare from a VAST
 * response and ad-break position, start a session on the ad view, and take tracking events,
 * obstructions and clicks. It also receives tracking and error callbacks and lifecycle events
 * through its parent interfaces, and is torn down by destroy.
 */
package com.amazon.ads.video.viewability

import android.view.View
import com.amazon.ads.video.OnErrorListener
import com.amazon.ads.video.OnTrackingEventListener
import com.amazon.ads.video.RequestBuilder
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.ads.AdViewabilityModel
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.VAST

interface ViewabilityMeasurement : OnTrackingEventListener, OnErrorListener, LifecycleAware {
    fun fetchOmJsIfNeeded()
    fun startAdSession(videoAdView: View, adViewabilityModel: AdViewabilityModel)
    fun prepare(adBreakPosition: RequestBuilder.AdBreakPosition, vast: VAST)
    fun onViewabilityTrackingModelEvent(event: TrackingEvents.Event, adViewabilityModel: AdViewabilityModel)
    fun addFriendlyObstructions(obstructions: List<Obstruction>)
    fun reportClickThrough()
    fun destroy()
}
