/*
 * Holds the input for creating a video bookmark, where medium and platform are required and the
 * broadcast ID, channel ID and description may be absent.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class CreateVideoBookmarkInput(
  val broadcastID: Optional<String>,
  val channelID: Optional<String>,
  val description: Optional<String>,
  val medium: String,
  val platform: String,
)
