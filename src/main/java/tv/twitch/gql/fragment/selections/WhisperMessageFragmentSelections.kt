/*
 * Selects one whisper message: its id, the sender with chat color and badges, the send time, and
 * the content with emote positions. Sender and content each nest private lists defined above root,
 * so those lists exist when root is built.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object WhisperMessageFragmentSelections {
  private val __displayBadges: List<CompiledSelection> = listOf(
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
   * displayBadges is typed Badge.list().notNull(), that is [Badge]!: the list must be present but
   * its entries may be null. This is the reverse of the notNull().list() order used for lists
   * elsewhere.
   */
  private val __from: List<CompiledSelection> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "displayBadges",
      type = tv.twitch.gql.type.Badge.type.list().notNull()
    ).selections(__displayBadges).build()
  )

  /**
   * Here from and to are nullable integers, while in VideoCommentChommentModelFragmentSelections
   * the emote from and to are strings. id is the only notNull emote field.
   */
  private val __emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emoteID",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "from",
      type = tv.twitch.gql.type.GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "setID",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "to",
      type = tv.twitch.gql.type.GraphQLInt.type
    ).build()
  )

  /**
   * The content text is notNull, and emotes is a nullable list whose entries may also be null.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emotes",
      type = tv.twitch.gql.type.Emote.type.list()
    ).selections(__emotes).build()
  )

  /**
   * Only id is notNull at the top; from, sentAt and content may each be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "from",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__from).build(),
    CompiledField.Builder(
      name = "sentAt",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = tv.twitch.gql.type.RecommendationFeedbackContent.type
    ).selections(__content).build()
  )
}
