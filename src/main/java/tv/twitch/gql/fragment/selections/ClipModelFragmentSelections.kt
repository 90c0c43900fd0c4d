/*
 * Describes, as Apollo compiled selections, the field tree a clip fragment requests: scalar fields
 * with their GraphQL types and nullability, field arguments, aliases and nested object fields.
 * Each private list is the selection set of one nested object and is attached to its parent field
 * through selections(...), so root is the only public entry point and the other lists are
 * reachable only through it. All lists are built once, when the object is first initialized.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Broadcast
import tv.twitch.gql.type.ClipCreationState
import tv.twitch.gql.type.ClipVideoQuality
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PlaybackAccessToken
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserRoles
import tv.twitch.gql.type.Video

object ClipModelFragmentSelections {
  /**
   * Declaration order matters: Kotlin initializes object properties top to bottom, so each nested
   * list must be declared before the list that references it, or that reference would read null
   * during initialization.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Used only under broadcaster, not curator, so roles are requested for the broadcaster alone.
   */
  private val roles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isPartner",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Also used only under broadcaster; id is non-null while viewersCount may be null, and the
   * stream field itself is nullable at its parent, so a response may omit the whole object.
   */
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewersCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * profileImageURL carries a literal width argument of 150, the same value the curator list uses;
   * the two are separate argument lists, so changing one changes the request for that user only.
   */
  private val broadcaster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profileImageURL",
      type = GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(
        name = "width",
        value = 150
      )
    )).build(),
    CompiledField.Builder(
      name = "roles",
      type = UserRoles.type
    ).selections(roles).build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream).build()
  )

  /**
   * Same shape as broadcaster minus login, roles and stream.
   */
  private val curator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profileImageURL",
      type = GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(
        name = "width",
        value = 150
      )
    )).build()
  )

  /**
   * broadcast.id is nullable, unlike every other id selected in this fragment, which are all
   * non-null.
   */
  private val broadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * Selection applied to each element of videoQualities; quality and sourceURL are non-null,
   * frameRate may be null.
   */
  private val videoQualities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quality",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "frameRate",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "sourceURL",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Requests only value and signature; the argument that shapes the token is set on the parent
   * field in root.
   */
  private val playbackAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "signature",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * thumbnailURL appears three times with different height and width arguments, so each copy has
   * an alias that becomes its response key: tiny is 86x45, small 260x147 and medium 480x272.
   * Without aliases the three would share one key with conflicting arguments, which GraphQL
   * rejects. videoQualities is typed notNull().list(), i.e. [ClipVideoQuality!], so the list may
   * be null but its entries may not. playbackAccessToken takes one object argument, a fixed map
   * with playerType "clips" and platform "android".
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "durationSeconds",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creationState",
      type = ClipCreationState.type
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).alias("tiny").arguments(listOf(
      CompiledArgument(
        name = "height",
        value = 45
      ),
      CompiledArgument(
        name = "width",
        value = 86
      )
    )).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).alias("small").arguments(listOf(
      CompiledArgument(
        name = "height",
        value = 147
      ),
      CompiledArgument(
        name = "width",
        value = 260
      )
    )).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).alias("medium").arguments(listOf(
      CompiledArgument(
        name = "height",
        value = 272
      ),
      CompiledArgument(
        name = "width",
        value = 480
      )
    )).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(game).build(),
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    ).selections(broadcaster).build(),
    CompiledField.Builder(
      name = "curator",
      type = User.type
    ).selections(curator).build(),
    CompiledField.Builder(
      name = "broadcast",
      type = Broadcast.type
    ).selections(broadcast).build(),
    CompiledField.Builder(
      name = "videoQualities",
      type = ClipVideoQuality.type.notNull().list()
    ).selections(videoQualities).build(),
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).selections(video).build(),
    CompiledField.Builder(
      name = "playbackAccessToken",
      type = PlaybackAccessToken.type
    ).arguments(listOf(
      CompiledArgument(
        name = "params",
        value = mapOf("playerType" to "clips","platform" to "android")
      )
    )).selections(playbackAccessToken).build(),
    CompiledField.Builder(
      name = "videoOffsetSeconds",
      type = GraphQLInt.type
    ).build()
  )
}
