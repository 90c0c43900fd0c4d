/*
 * Holds an optional restriction whose optional exemptions list gives each exemption's optional
 * start and end times and its required type.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.ResourceRestrictionExemptionType

data class AllAccessPassChannelRestrictionFragment(
  val restriction: Restriction?,
) : Fragment.Data {
  data class Restriction(
    val exemptions: List<Exemption>?,
  )

  data class Exemption(
    val startsAt: String?,
    val endsAt: String?,
    val type: ResourceRestrictionExemptionType,
  )
}
