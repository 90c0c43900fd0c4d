/*
 * Describes the selection tree of an onsite notification fragment for Apollo's runtime. root lists
 * the notification's own fields, and three of them nest further lists: actions, creators and
 * extra. extra is polymorphic. The runtime reads its __typename and applies only the inline
 * fragment whose condition matches: Clip, Video, VideoComment, User, Game or
 * OnsiteNotificationExternalLink. The per-type lists onClip through
 * onOnsiteNotificationExternalLink exist only to be plugged into extra.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.OnsiteNotificationAction
import tv.twitch.gql.type.OnsiteNotificationContent
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.Video

/**
 * Kotlin initializes an object's properties in textual order. Each private list must therefore
 * stay declared above the list that references it, such as video above onVideoComment, the on
 * lists above extra, and everything above root. Otherwise the reference would read null during
 * initialization.
 */
object OnsiteNotificationFragmentSelections {
  /**
   * Each action needs a non-null body, type and url.
   */
  private val actions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "body",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * profileImageURL is requested with a fixed width argument of 70. Apollo's normalized cache keys
   * a field together with its arguments, so a query asking for another width is stored as a
   * different field. The image may be null, while id and displayName are required.
   */
  private val creators: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "profileImageURL",
          type = GraphQLString.type
      ).arguments(listOf(
          CompiledArgument(
              name = "width",
              value = 70
          )
      )).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * A Clip contributes only its required slug.
   */
  private val onClip: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * For a Video, only id is required; offsetSeconds and title may be null.
   */
  private val onVideo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "offsetSeconds",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Nested under onVideoComment, selecting just the parent video's id.
   */
  private val video: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * contentOffsetSeconds is required here, whereas Video's offsetSeconds is optional. video is
   * nullable, so a comment may arrive without its video.
   */
  private val onVideoComment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "contentOffsetSeconds",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "video",
          type = Video.type
      ).selections(video).build()
  )

  /**
   * A User contributes only its required login.
   */
  private val onUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "login",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * A Game contributes only its required id.
   */
  private val onGame: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * An external link contributes only its required url.
   */
  private val onOnsiteNotificationExternalLink: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * If the concrete type matches none of the six conditions, only __typename is read for extra.
   * Each condition lists a single possible type, so at most one fragment applies to a given
   * object.
   */
  private val extra: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Clip",
          possibleTypes = listOf("Clip")
      ).selections(onClip).build(),
      CompiledFragment.Builder(
          typeCondition = "Video",
          possibleTypes = listOf("Video")
      ).selections(onVideo).build(),
      CompiledFragment.Builder(
          typeCondition = "VideoComment",
          possibleTypes = listOf("VideoComment")
      ).selections(onVideoComment).build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
      ).selections(onUser).build(),
      CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
      ).selections(onGame).build(),
      CompiledFragment.Builder(
          typeCondition = "OnsiteNotificationExternalLink",
          possibleTypes = listOf("OnsiteNotificationExternalLink")
      ).selections(onOnsiteNotificationExternalLink).build()
  )

  /**
   * creators is typed [User]!: the list is required but its entries may be null, unlike actions,
   * whose entries must be non-null. category, destinationType and extra are the only nullable
   * fields here.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "actions",
          type = OnsiteNotificationAction.type.notNull().list().notNull()
      ).selections(actions).build(),
      CompiledField.Builder(
          name = "body",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "category",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "createdAt",
          type = Time.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "creators",
          type = User.type.list().notNull()
      ).selections(creators).build(),
      CompiledField.Builder(
          name = "destinationType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "extra",
          type = OnsiteNotificationContent.type
      ).selections(extra).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isRead",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "thumbnailURL",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "updatedAt",
          type = Time.type.notNull()
      ).build()
  )
}
