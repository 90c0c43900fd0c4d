/*
 * Builds the Apollo compiled-selection tree for a whisper thread fragment: id, participants, the
 * first page of messages, the last message read and three scalar fields. root is the public entry
 * point, and the private lists above it are the child sets it nests. They are declared first
 * because Kotlin initializes object properties top to bottom, so a list declared after root would
 * still be null when root is built. Both message paths reuse WhisperMessageFragmentSelections.root
 * for their fields.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object WhisperThreadFragmentSelections {
  /**
   * Child set for participants; chatColor is the only entry without notNull, so it is the only
   * participant field allowed to be null.
   */
  private val __participants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chatColor",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build()
  )

  /**
   * Typename plus an inline fragment whose possibleTypes is just WhisperMessage: the message
   * fields apply only when the node reports that typename, and otherwise only __typename is read.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WhisperMessage",
      possibleTypes = listOf("WhisperMessage")
    ).selections(WhisperMessageFragmentSelections.root).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = tv.twitch.gql.type.Game.type
    ).selections(__node).build()
  )

  /**
   * The path to a message runs messages, edges, node, then the fragment; notNull().list() makes
   * edges a nullable list whose items are non-null.
   */
  private val __messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = tv.twitch.gql.type.GameEdge.type.notNull().list()
    ).selections(__edges).build()
  )

  private val __userLastMessageRead: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WhisperMessage",
      possibleTypes = listOf("WhisperMessage")
    ).selections(WhisperMessageFragmentSelections.root).build()
  )

  /**
   * messages takes the literal argument first = 1 rather than a variable, so every operation using
   * this fragment asks for the same page size, and the argument becomes part of that field's cache
   * key.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "participants",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__participants).build(),
    CompiledField.Builder(
      name = "messages",
      type = tv.twitch.gql.type.WhisperMessageConnection.type
    ).arguments(listOf(
      CompiledArgument(name = "first", value = 1)
    )).selections(__messages).build(),
    CompiledField.Builder(
      name = "userLastMessageRead",
      type = tv.twitch.gql.type.WhisperMessage.type
    ).selections(__userLastMessageRead).build(),
    CompiledField.Builder(
      name = "unreadMessagesCount",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isArchived",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isMuted",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build()
  )
}
