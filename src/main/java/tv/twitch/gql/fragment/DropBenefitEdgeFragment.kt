/*
 * Immutable result for a drop benefit edge: its benefit, which has an optional game, plus the
 * edge's own entitlement limit.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class DropBenefitEdgeFragment(
  val benefit: Benefit,
  val entitlementLimit: Int,
) : Fragment.Data {
  data class Benefit(
    val id: String,
    val game: Game?,
    val imageAssetURL: String,
    val name: String,
    val entitlementLimit: Int,
  )

  data class Game(
    val name: String,
  )
}
