/*
 * Models one whisper message: its id, an optional sender with badges, an optional sentAt string,
 * and optional content with text and emotes.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.ReportContentType

data class WhisperMessageFragment(
  val id: String,
  val from: From?,
  val sentAt: String?,
  val content: Content?,
) : Fragment.Data {
  data class From(
    val login: String,
    val displayName: String,
    val id: String,
    val chatColor: String?,
    val displayBadges: List<DisplayBadge?>,
  )

  data class DisplayBadge(
    val setID: String?,
    val version: String,
  )

  data class Content(
    val content: String,
    val emotes: List<Emote?>?,
  )

  data class Emote(
    val emoteID: String?,
    val from: Int?,
    val id: String,
    val setID: String?,
    val to: Int?,
  )
}
