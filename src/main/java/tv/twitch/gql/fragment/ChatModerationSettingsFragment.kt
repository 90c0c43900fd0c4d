/*
 * Holds chat moderation settings read from a GraphQL response: two nullable durations and two
 * required mode flags.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class ChatModerationSettingsFragment(
  val followersOnlyDurationMinutes: Int?,
  val isEmoteOnlyModeEnabled: Boolean,
  val slowModeDurationSeconds: Int?,
  val isSubscribersOnlyModeEnabled: Boolean,
) : Fragment.Data
