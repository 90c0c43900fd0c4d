/*
 * Holds one ad's OM SDK session with its verification resource URLs and per-vendor viewability
 * properties. The mediaEvents and adEvents handles start null, and the obstruction count starts at
 * zero, until callers set them.
 */
package com.amazon.ads.video.viewability

import com.iab.omid.library.amazon.adsession.AdEvents
import com.iab.omid.library.amazon.adsession.AdSession
import com.iab.omid.library.amazon.adsession.media.MediaEvents

class VerificationAdSession(val adId: String,
                            val adSession: AdSession,
                            private val resourceUrls: List<String>,
                            val viewabilityPropertiesList: List<ViewabilityProperties>) {
    var mediaEvents: MediaEvents? = null
    var adEvents: AdEvents? = null

    var friendlyObstructionCount: Int = 0

    fun getResourceUrlCount(): Int = resourceUrls.size
    /**
     * The URLs are joined with "|" and no escaping, so an empty list gives an empty string.
     */
    fun getFormattedResourceUrls(): String = resourceUrls.joinToString("|")
}
