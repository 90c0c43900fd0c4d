/*
 * Holds the ad properties fragment: one nullable AdProperties object whose nine fields are each
 * nullable, so any of them may be absent.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class AdPropertiesFragment(
  val adProperties: AdProperties?,
) : Fragment.Data {
  data class AdProperties(
    val adServerDefault: String?,
    val hasTurboDisabled: Boolean?,
    val hasVodAdsEnabled: Boolean?,
    val hasPrerollsDisabled: Boolean?,
    val isMultiplayerAdsForSubsEnabled: Boolean?,
    val requiredAge: Int?,
    val vodArchiveMidrolls: String?,
    val vodArchiveMidrollsBreakLength: Int?,
    val vodArchiveMidrollsFrequency: Int?,
  )
}
