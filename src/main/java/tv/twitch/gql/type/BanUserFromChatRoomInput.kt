/*
 * Ban request input in which the login and channel ID are required, while expiresIn and reason
 * stay Absent unless given.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class BanUserFromChatRoomInput(
  val bannedUserLogin: String,
  val channelID: String,
  val expiresIn: Optional<String?> = Optional.Absent,
  val reason: Optional<String?> = Optional.Absent
)
