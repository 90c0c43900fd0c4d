/*
 * Lists the kinds of ad request, each exposing isPbypEnabled. The preroll and inserted VOD midroll
 * requests always report false, while the multi-ad-format and HLS midroll requests take the value
 * through their constructors.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.shared.ads.models.sdk.VAST

sealed class AdRequest {
    abstract val isPbypEnabled: Boolean

    data class MultiAdFormatRequest(
        val multiAdFormatMetadata: MultiAdFormatMetadata,
        val vast: VAST,
        override val isPbypEnabled: Boolean
    ) : AdRequest()

    object PrerollRequest : AdRequest() {
        override val isPbypEnabled: Boolean
            get() = false
    }

    data class HlsMidrollRequest(
        override val isPbypEnabled: Boolean
    ) : AdRequest()

    object InsertedVodMidrollRequest : AdRequest() {
        override val isPbypEnabled: Boolean
            get() = false
    }
}
