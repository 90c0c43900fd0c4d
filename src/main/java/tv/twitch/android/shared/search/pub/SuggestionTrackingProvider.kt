/*
 * Exposes suggestion tracking info that each implementer must supply.
 */
package tv.twitch.android.shared.search.pub

import tv.twitch.android.shared.search.pub.model.SuggestionTrackingInfo

interface SuggestionTrackingProvider {
    val suggestionTrackingInfo: SuggestionTrackingInfo
}
