/*
 * Keeps the Open Measurement sessions of a pod keyed by ad id, and which one is currently active.
 * createAdSession stores each session with its verification script URLs and viewability
 * properties. Callers look sessions up by ad id to reach their media and ad events, and
 * finishAdSession or clearAll drop them.
 */
package com.amazon.ads.video.viewability

import com.iab.omid.library.amazon.adsession.AdEvents
import com.iab.omid.library.amazon.adsession.AdSession
import com.iab.omid.library.amazon.adsession.VerificationScriptResource
import com.iab.omid.library.amazon.adsession.media.MediaEvents

import tv.twitch.android.util.NullableUtils

/**
 * Maintains current open measurement session information
 */
class AdViewabilitySessionManager {
    /**
     * Set by setActiveAdSession and cleared by finishAdSession whichever ad id is finished.
     * clearAll leaves it set, but the lookup then finds no session and yields null.
     */
    private var activeAdSessionId: String? = null
    private val adSessions = mutableMapOf<String, VerificationAdSession>()

    fun createAdSession(
        adId: String,
        adSession: AdSession,
        verificationScriptResources: List<VerificationScriptResource>,
        viewabilityProperties: List<ViewabilityProperties>
    ) {
        // A second session for the same ad id replaces the first one in the map.
        adSessions[adId] = VerificationAdSession(
            adId = adId,
            adSession = adSession,
            resourceUrls = verificationScriptResources
                .map { scriptResource -> scriptResource.resourceUrl.toString() },
            viewabilityPropertiesList = viewabilityProperties
        )
    }

    fun getSessionForAdId(adId: String): VerificationAdSession? = adSessions[adId]

    fun onMediaAndAdEventsForAd(
        adId: String,
        callback: (MediaEvents, AdEvents, List<ViewabilityProperties>) -> Unit
    ) {
        // The callback runs only when the session exists and both its mediaEvents and adEvents are
        // non-null; otherwise nothing happens.
        getSessionForAdId(adId)?.let { session ->
            NullableUtils.ifNotNull(session.mediaEvents, session.adEvents) { mediaEvents, adEvents ->
                callback(
                    mediaEvents,
                    adEvents,
                    session.viewabilityPropertiesList
                )
            }
        }
    }

    fun forEachMediaEvents(callback: (MediaEvents) -> Unit) {
        // Sessions whose mediaEvents is null are skipped.
        adSessions
            .values
            .mapNotNull(VerificationAdSession::mediaEvents)
            .forEach(callback)
    }

    fun finishAdSession(adId: String) {
        adSessions.remove(adId)
        activeAdSessionId = null
    }

    fun getActiveAdSessionMediaEvents(): MediaEvents? {
        return activeAdSessionId?.let { adSessions[it]?.mediaEvents }
    }

    fun setActiveAdSession(adId: String) {
        activeAdSessionId = adId
    }

    /**
     * Removes friendly obstructions from each OM session and finishes it before clearing the map,
     * whereas finishAdSession only removes the map entry.
     */
    fun clearAll() {
        adSessions.values.forEach {
            it.adSession.removeAllFriendlyObstructions()
            it.adSession.finish()
        }
        adSessions.clear()
    }
}
