/*
 * Immutable model of one chat history message read from a GraphQL response, nesting its text
 * content, per-fragment emote data and the sender with badges; the sibling response adapter builds
 * and writes these types.
 */
package tv.twitch.gql.fragment


data class ChatHistoryMessageFragment(
  val id: String,
  val sentAt: String?,
  val content: Content,
  val sender: Sender?,
) : com.apollographql.apollo3.api.Fragment.Data {
  data class Content(
    val text: String,
    val fragments: List<Fragment>,
  )

  data class Fragment(
    val text: String,
    val content: Content1?,
  )

  /**
   * onEmote is non-null only when __typename matched Emote while parsing.
   */
  data class Content1(
    val __typename: String,
    val onEmote: OnEmote?,
  )

  data class OnEmote(
    val emoteID: String,
    val setID: String?,
    val token: String,
  )

  data class Sender(
    val id: String,
    val login: String,
    val chatColor: String?,
    val displayName: String,
    val displayBadges: List<DisplayBadge?>,
  )

  data class DisplayBadge(
    val id: String,
    val setID: String?,
    val version: String,
  )
}
