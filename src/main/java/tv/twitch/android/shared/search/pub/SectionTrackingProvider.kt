/*
 * Exposes search tracking info that each implementer must supply.
 */
package tv.twitch.android.shared.search.pub

import tv.twitch.android.shared.search.pub.model.SearchTrackingInfo

interface SectionTrackingProvider {
    val searchTrackingInfo: SearchTrackingInfo
}
