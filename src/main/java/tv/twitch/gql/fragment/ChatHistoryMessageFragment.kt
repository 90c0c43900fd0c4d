package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class ChatHistoryMessageFragment(
  val " +
                ": String?,
  val id: String,
  val " +
                ": String?,
  val sentAt: String?,
  val " +
                ": String?,
  val content: Content?,
  val " +
                ": String?,
  val sender: Sender?,
) : Fragment.Data {
  data class Content(
    val " +
                ": String?,
    val text: String,
    val " +
                ": String?,
    val fragments: List<Fragment>,
  )

  data class Fragment(
    val " +
                ": String?,
    val text: String,
    val " +
                ": String?,
    val content: Content1?,
  )

  data class Content1(
    val " +
                ": String?,
    val __typename: String,
    val " +
                ": String?,
    val onEmote: OnEmote?,
  )

  data class OnEmote(
    val " +
                ": String?,
    val emoteID: String,
    val " +
                ": String?,
    val setID: String?,
    val " +
                ": String?,
    val token: String,
  )

  data class Sender(
    val " +
                ": String?,
    val id: String,
    val " +
                ": String?,
    val login: String,
    val " +
                ": String?,
    val chatColor: String?,
    val " +
                ": String?,
    val displayName: String,
    val " +
                ": String?,
    val displayBadges: List<DisplayBadge?>,
  )

  data class DisplayBadge(
    val " +
                ": String?,
    val id: String,
    val " +
                ": String?,
    val setID: String?,
    val " +
                ": String?,
    val version: String,
  )
}
