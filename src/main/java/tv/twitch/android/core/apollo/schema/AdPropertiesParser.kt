/*
 * Converts a nullable generated ad-properties fragment into the app's AdProperties model, putting
 * a fixed default in place of each missing field; ChannelMetadataParser is what calls it.
 */
package tv.twitch.android.core.apollo.schema

import javax.inject.Inject
import tv.twitch.android.models.graphql.AdProperties
import tv.twitch.android.models.videos.VodMidrollType
import tv.twitch.gql.fragment.AdPropertiesFragment

class AdPropertiesParser @Inject constructor() {
    fun parseAdProperties(properties: AdPropertiesFragment.AdProperties?): AdProperties {
        // hasLoaded records only whether a fragment arrived, so null input still yields a full
        // model of defaults (midrolls "off", 30-second breaks, 10-minute frequency, age 0) marked
        // as not loaded.
        return AdProperties(
            hasTurboDisabled = properties?.hasTurboDisabled ?: false,
            hasVodAdsEnabled = properties?.hasVodAdsEnabled ?: false,
            hasPrerollsDisabled = properties?.hasPrerollsDisabled ?: false,
            vodArchiveMidrollType = VodMidrollType.toVodMidrollType(properties?.vodArchiveMidrolls ?: "off"),
            vodArchiveMidrollBreakLengthSeconds = properties?.vodArchiveMidrollsBreakLength ?: 30,
            vodArchiveMidrollFrequencyMinutes = properties?.vodArchiveMidrollsFrequency?.toLong() ?: 10,
            hasLoaded = properties != null,
            requiredAge = properties?.requiredAge ?: 0
        )
    }

    companion object
}
