/*
 * Selects one comment on a video: its author, contentOffsetSeconds, creation time, id, the
 * message, and the video with its owner's id. The message is split into text fragments, each with
 * an emote range, plus badges and a color. root reaches the deeper lists through commenter,
 * message and video. Each private list is defined above the list that nests it, so it is already
 * built when that list is initialized.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VideoCommentChommentModelFragmentSelections {
  /**
   * Only the author's id, displayName and login are selected, and all three are notNull.
   */
  private val __commenter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  /**
   * All three emote fields are nullable. Because emote itself is notNull in __fragments, a
   * fragment can carry an emote object whose every field is null.
   */
  private val __emote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "from",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "emoteID",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "to",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build()
  )

  /**
   * fragments is typed notNull().list().notNull(), that is [ActivityFeedTextFragment!]!, so
   * neither the list nor any element may be null. Each element needs both emote and text.
   */
  private val __fragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emote",
      type = tv.twitch.gql.type.CommunityPointsEmote.type.notNull()
    ).selections(__emote).build(),
    CompiledField.Builder(
      name = "text",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Badges here carry only setID, which is nullable, and version, which is notNull; no image URLs
   * are selected.
   */
  private val __userBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setID",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "version",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  private val __message: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fragments",
      type = tv.twitch.gql.type.ActivityFeedTextFragment.type.notNull().list().notNull()
    ).selections(__fragments).build(),
    CompiledField.Builder(
      name = "userBadges",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__userBadges).build(),
    CompiledField.Builder(
      name = "userColor",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build()
  )

  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build()
  )

  /**
   * video selects its id and a nullable owner, and the owner selects only its id.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = tv.twitch.gql.type.User.type
    ).selections(__owner).build()
  )

  /**
   * contentOffsetSeconds and createdAt are notNull, along with id. commenter, message and video
   * may each be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "commenter",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__commenter).build(),
    CompiledField.Builder(
      name = "contentOffsetSeconds",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = tv.twitch.gql.type.Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__message).build(),
    CompiledField.Builder(
      name = "video",
      type = tv.twitch.gql.type.Video.type
    ).selections(__video).build()
  )
}
