/*
 * Immutable campaign data for a fragment result: required id, name, image, start and end times and
 * status, plus an optional game, owner, link URLs and self.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.DropCampaignStatus
import tv.twitch.gql.type.UnbanRequestStatus

data class DropCampaignModelFragment(
  val id: String,
  val name: String,
  val game: Game?,
  val owner: Owner?,
  val imageURL: String,
  val accountLinkURL: String?,
  val detailsURL: String?,
  val startAt: String,
  val endAt: String,
  val status: DropCampaignStatus,
  val self: Self?,
) : Fragment.Data {
  data class Game(
    val id: String,
    val name: String,
    val boxArtURL: String?,
  )

  data class Owner(
    val name: String,
  )

  /**
   * A present Self can still hold a null isAccountConnected.
   */
  data class Self(
    val isAccountConnected: Boolean?,
  )
}
