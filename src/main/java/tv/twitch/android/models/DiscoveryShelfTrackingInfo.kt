/*
 * Holds tracking data for a discovery shelf; only the two reason target fields are nullable.
 */
package tv.twitch.android.models

import androidx.annotation.Keep

@Keep
data class DiscoveryShelfTrackingInfo(
    val reasonTarget: String?, val reasonTargetType: String?, val reasonType: String, val rowName: String
)
