/*
 * Describes the response read back from the followUser mutation in a richer form than the plain
 * follow call. Besides the follow's time, notification flag and error code, it pulls a profile of
 * the followed user: one archive video with its node, the channel's trailer video with the
 * viewer's viewing history, the next schedule segment, and one clip sorted by views. Video, Clip
 * and ScheduleSegment objects each select __typename beside a fragment, so the fragment's fields
 * apply only when the returned type matches. Lists are composed leaf first so every child exists
 * before its parent is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ClipModelFragmentSelections
import tv.twitch.gql.fragment.selections.ScheduleSegmentFragmentSelections
import tv.twitch.gql.fragment.selections.VodModelFragmentSelections

object FollowInSearchMutationSelections {
  /**
   * Node of each archive video edge: __typename plus the shared video model fragment.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(VodModelFragmentSelections.root).build()
  )

  /**
   * Each edge holds one nullable Video node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = tv.twitch.gql.type.Video.type
    ).selections(__node).build()
  )

  /**
   * edges uses list() without notNull(), so both the list and its entries may be null.
   */
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = tv.twitch.gql.type.VideoEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * When the viewer last updated progress on the trailer video. The value is nullable.
   */
  private val __viewingHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatedAt",
      type = tv.twitch.gql.type.Time.type
    ).build()
  )

  /**
   * The viewer's edge to the trailer video. It carries only viewing history.
   */
  private val __self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewingHistory",
      type = tv.twitch.gql.type.VideoViewingHistory.type
    ).selections(__viewingHistory).build()
  )

  /**
   * Same Video fragment as the archive node, plus the self edge. The archive path has no self
   * edge, so only the trailer reports viewing history.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(VodModelFragmentSelections.root).build(),
    CompiledField.Builder(
      name = "self",
      type = tv.twitch.gql.type.VideoSelfEdge.type
    ).selections(__self).build()
  )

  /**
   * A trailer exposes only its video, which may be null.
   */
  private val __trailer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = tv.twitch.gql.type.Video.type
    ).selections(__video).build()
  )

  /**
   * __typename lets the ScheduleSegment fragment apply only to a matching segment.
   */
  private val __nextSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduleSegment",
      possibleTypes = listOf("ScheduleSegment")
    ).selections(ScheduleSegmentFragmentSelections.root).build()
  )

  /**
   * Only the upcoming segment is read from the schedule, and it may be null.
   */
  private val __schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nextSegment",
      type = tv.twitch.gql.type.ScheduleSegment.type
    ).selections(__nextSegment).build()
  )

  /**
   * trailer and schedule are independent nullable branches of the channel.
   */
  private val __channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trailer",
      type = tv.twitch.gql.type.Trailer.type
    ).selections(__trailer).build(),
    CompiledField.Builder(
      name = "schedule",
      type = tv.twitch.gql.type.Schedule.type
    ).selections(__schedule).build()
  )

  /**
   * Clip counterpart of the video node: __typename plus the clip model fragment.
   */
  private val __node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf("Clip")
    ).selections(ClipModelFragmentSelections.root).build()
  )

  /**
   * Each clip edge yields one nullable Clip node.
   */
  private val __edges2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = tv.twitch.gql.type.Clip.type
    ).selections(__node1).build()
  )

  /**
   * Nullable list whose entries may also be null, as with video edges.
   */
  private val __clips: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = tv.twitch.gql.type.ClipEdge.type.list()
    ).selections(__edges2).build()
  )

  /**
   * id and displayName are non-null, and the rest are nullable. videos asks for first = 1 with
   * type ARCHIVE, and clips asks for first = 1 with a criteria map sorting VIEWS_DESC over
   * ALL_TIME. These values are fixed literals, not variables, so each connection requests a single
   * entry.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "primaryColorHex",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "videos",
      type = tv.twitch.gql.type.VideoConnection.type
    ).arguments(listOf(
      CompiledArgument(name = "first", value = 1),
      CompiledArgument(name = "type", value = "ARCHIVE")
    )).selections(__videos).build(),
    CompiledField.Builder(
      name = "channel",
      type = tv.twitch.gql.type.Channel.type
    ).selections(__channel).build(),
    CompiledField.Builder(
      name = "clips",
      type = tv.twitch.gql.type.ClipConnection.type
    ).arguments(listOf(
      CompiledArgument(name = "first", value = 1),
      CompiledArgument(name = "criteria", value = mapOf("sort" to "VIEWS_DESC", "period" to "ALL_TIME"))
    )).selections(__clips).build()
  )

  /**
   * Follow details. followedAt and disableNotifications are both nullable, and user carries the
   * full profile built above.
   */
  private val __follow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followedAt",
      type = tv.twitch.gql.type.Time.type
    ).build(),
    CompiledField.Builder(
      name = "disableNotifications",
      type = tv.twitch.gql.type.GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = tv.twitch.gql.type.User.type
    ).selections(__user).build()
  )

  /**
   * When an error object is present, its code is always set.
   */
  private val __error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = tv.twitch.gql.type.FollowUserErrorCode.type.notNull()
    ).build()
  )

  /**
   * follow and error are sibling nullable fields, so a response can carry either, both or neither.
   */
  private val __followUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "follow",
      type = tv.twitch.gql.type.Follow.type
    ).selections(__follow).build(),
    CompiledField.Builder(
      name = "error",
      type = tv.twitch.gql.type.FollowUserError.type
    ).selections(__error).build()
  )

  /**
   * The input map binds the key targetID to the variable spelled targetId and binds
   * disableNotifications to the variable of the same name. Renaming either variable would break
   * the binding.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followUser",
      type = tv.twitch.gql.type.FollowUserPayload.type
    ).arguments(listOf(
      CompiledArgument(name = "input", value = mapOf("targetID" to CompiledVariable("targetId"), "disableNotifications" to CompiledVariable("disableNotifications")))
    )).selections(__followUser).build()
  )
}
