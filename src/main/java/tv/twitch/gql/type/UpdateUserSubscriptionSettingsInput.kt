/*
 * Holds five optional subscription display flags; each defaults to Optional.Absent, which Apollo
 * leaves out of the sent input, unlike Optional.Present(null).
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateUserSubscriptionSettingsInput(
  val giftsInFollowedChannelsOnly: Optional<Boolean?> = Optional.Absent,
  val isBadgeModifierHidden: Optional<Boolean?> = Optional.Absent,
  val isFounderBadgesHidden: Optional<Boolean?> = Optional.Absent,
  val isGiftCountHidden: Optional<Boolean?> = Optional.Absent,
  val isSubscriptionStatusHidden: Optional<Boolean?> = Optional.Absent,
)
