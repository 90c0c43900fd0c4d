/*
 * Holds one whisper thread as read from a GraphQL response: its participants, an optional page of
 * message edges, the optional last message the user read, an unread count, and archive and mute
 * flags. Each message node and the last-read entry carry a __typename beside a
 * WhisperMessageFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

data class WhisperThreadFragment(
  val id: String,
  val participants: List<Participant>,
  val messages: Messages?,
  val userLastMessageRead: UserLastMessageRead?,
  val unreadMessagesCount: Int,
  val isArchived: Boolean,
  val isMuted: Boolean
) : Executable.Data {
  data class Participant(
    val login: String,
    val displayName: String,
    val id: String,
    val chatColor: String?
  )

  data class Messages(
    val edges: List<Edge>
  )

  /**
   * When present, this entry pairs __typename with the message fields, the same way each message
   * Node does.
   */
  data class UserLastMessageRead(
    val __typename: String,
    val whisperMessageFragment: WhisperMessageFragment
  )

  data class Edge(
    val node: Node
  )

  data class Node(
    val __typename: String,
    val whisperMessageFragment: WhisperMessageFragment
  )
}
