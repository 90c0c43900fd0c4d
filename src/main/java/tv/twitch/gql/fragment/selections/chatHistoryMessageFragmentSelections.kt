/*
 * Builds the compiled selections for a chat history message: id, sentAt, content and sender.
 * Content splits into plain text and a list of fragments, and each fragment may carry an Emote
 * through a type-conditioned inline fragment. Sender adds identity fields and badges resolved per
 * channel. The private child lists are declared before root because object properties initialize
 * in order, and autoModCaughtChatHistoryMessageFragmentSelections reuses this root.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object chatHistoryMessageFragmentSelections {
  /**
   * alias makes emoteID the response key while the schema field stays id; Apollo keys cached
   * values by field name and arguments, so the alias changes only where the value appears in
   * results.
   */
  private val __onEmote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).alias("emoteID").build(),
    CompiledField.Builder(
      name = "setID",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Emote",
      possibleTypes = listOf("Emote")
    ).selections(__onEmote).build()
  )

  private val __fragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = tv.twitch.gql.type.RecommendationFeedbackContent.type
    ).selections(__content).build()
  )

  /**
   * notNull().list().notNull() on fragments means neither the list nor any item may be null;
   * compare displayBadges below, where list().notNull() allows null items inside a non-null list.
   */
  private val __content1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fragments",
      type = tv.twitch.gql.type.ActivityFeedTextFragment.type.notNull().list().notNull()
    ).selections(__fragments).build()
  )

  private val __displayBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "setID",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "version",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  /**
   * displayBadges reads channelID through CompiledVariable, which is resolved from the running
   * operation's variables. An operation that includes this fragment has to declare channelID, and
   * each channel's badges get their own cache key.
   */
  private val __sender: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chatColor",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayBadges",
      type = tv.twitch.gql.type.Badge.type.list().notNull()
    ).arguments(listOf(
      CompiledArgument(name = "channelID", value = CompiledVariable("channelID"))
    )).selections(__displayBadges).build()
  )

  /**
   * Two sets serve fields named content: __content1 here gives text and fragments, while
   * __content, one level down inside each fragment, holds only the Emote switch.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sentAt",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = tv.twitch.gql.type.RecommendationFeedbackContent.type
    ).selections(__content1).build(),
    CompiledField.Builder(
      name = "sender",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__sender).build()
  )
}
