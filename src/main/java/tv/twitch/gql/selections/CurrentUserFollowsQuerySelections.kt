/*
 * Describes one query that reads, for the signed-in user, a page of followed channels and a list
 * of videos from followed channels. Follows are paged: the `cursor` and `followsCount` variables
 * feed `after` and `first`, and each edge returns its own cursor next to pageInfo.hasNextPage.
 * Followed videos use a fixed `first` of 100 with no cursor. node1 and edges1 hold the video-side
 * lists, kept apart from node and edges on the follow side because both sides are reached through
 * fields with those names. Lists are declared leaf first so each exists before a parent uses it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.Broadcast
import tv.twitch.gql.type.ChannelNotificationSettings
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.FollowConnection
import tv.twitch.gql.type.FollowEdge
import tv.twitch.gql.type.FollowerConnection
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.Video
import tv.twitch.gql.type.VideoConnection
import tv.twitch.gql.type.VideoEdge
import tv.twitch.gql.type.VideoSelfEdge
import tv.twitch.gql.type.VideoViewingHistory

public object CurrentUserFollowsQuerySelections {
  /**
   * Only hasNextPage is selected here, with no end cursor, so the value to pass as `after` for the
   * next page has to come from an edge's `cursor` field.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * totalCount is nullable, so a follower count can be absent rather than zero.
   */
  private val followers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount", 
      type = GraphQLInt.type
    )
    .build(),
  )

  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build(),
  )

  private val lastBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startedAt", 
      type = Time.type
    )
    .build(),
  )

  /**
   * These are the fields for each followed channel. id, login and displayName are non-null, while
   * followers, profileImageURL, stream and lastBroadcast may each be null. profileImageURL is
   * requested with a literal width of 300 rather than a variable.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "login", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayName", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "followers", 
      type = FollowerConnection.type
    )
    .selections(followers)
    .build(),
    CompiledField.Builder(
      name = "profileImageURL", 
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "width",
        value = 300
      )
    ))
    .build(),
    CompiledField.Builder(
      name = "stream", 
      type = Stream.type
    )
    .selections(stream)
    .build(),
    CompiledField.Builder(
      name = "lastBroadcast", 
      type = Broadcast.type
    )
    .selections(lastBroadcast)
    .build(),
  )

  private val notificationSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEnabled", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * Each edge pairs a non-null cursor with the nullable user node and that user's nullable
   * notification settings, so every returned row carries a point to resume from.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor", 
      type = Cursor.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "node", 
      type = User.type
    )
    .selections(node)
    .build(),
    CompiledField.Builder(
      name = "notificationSettings", 
      type = ChannelNotificationSettings.type
    )
    .selections(notificationSettings)
    .build(),
  )

  /**
   * `edges` is a nullable list of nullable FollowEdge items, so a caller must handle both a null
   * list and null entries. pageInfo is nullable as well.
   */
  private val follows: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo", 
      type = PageInfo.type
    )
    .selections(pageInfo)
    .build(),
    CompiledField.Builder(
      name = "edges", 
      type = FollowEdge.type.list()
    )
    .selections(edges)
    .build(),
  )

  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayName", 
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  /**
   * position and updatedAt are both nullable, so a video can have a viewing history object with
   * either value missing.
   */
  private val viewingHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position", 
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "updatedAt", 
      type = Time.type
    )
    .build(),
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewingHistory", 
      type = VideoViewingHistory.type
    )
    .selections(viewingHistory)
    .build(),
  )

  /**
   * These are the fields for each video: publishing time, the owner's id and display name, and the
   * signed-in user's viewing history reached through `self`.
   */
  private val node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "publishedAt", 
      type = Time.type
    )
    .build(),
    CompiledField.Builder(
      name = "owner", 
      type = User.type
    )
    .selections(owner)
    .build(),
    CompiledField.Builder(
      name = "self", 
      type = VideoSelfEdge.type
    )
    .selections(self)
    .build(),
  )

  private val edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = Video.type
    )
    .selections(node1)
    .build(),
  )

  private val followedVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges", 
      type = VideoEdge.type.list()
    )
    .selections(edges1)
    .build(),
  )

  /**
   * Both connections are fetched in one request. `follows` takes its start and page size from the
   * `cursor` and `followsCount` variables. `followedVideos` has a literal first of 100 and no
   * `after`, so its window does not move with the follows cursor.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "follows", 
      type = FollowConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("cursor")
      ), 
      CompiledArgument(
        name = "first",
        value = CompiledVariable("followsCount")
      )
    ))
    .selections(follows)
    .build(),
    CompiledField.Builder(
      name = "followedVideos", 
      type = VideoConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "first",
        value = 100
      )
    ))
    .selections(followedVideos)
    .build(),
  )

  /**
   * Everything hangs off the nullable currentUser field, so a null there leaves both connections
   * absent.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser", 
      type = User.type
    )
    .selections(currentUser)
    .build(),
  )
}
