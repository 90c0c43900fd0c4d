/*
 * Describes the selection tree for one page of the signed-in user's followed live users, where
 * each edge carries a cursor and a user whose stream is read through a shared stream fragment. A
 * stream's broadcaster ad properties and playback access token are added only when their boolean
 * variables are true. Child lists nest into their parents through selections() up to root. Because
 * the object's properties initialize top to bottom, each list sits above the one that uses it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AdPropertiesFragmentSelections
import tv.twitch.gql.fragment.selections.PlaybackAccessTokenFragmentSelections
import tv.twitch.gql.fragment.selections.StreamModelWithFreeformTagsFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.FollowedLiveUserConnection
import tv.twitch.gql.type.FollowedLiveUserEdge
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.PlaybackAccessToken
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

object FollowedLiveChannelsQuerySelections {
  /**
   * Only hasNextPage is read here; pageInfo carries no cursor in this selection, so the value for
   * the next after argument has to come from an edge.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * __typename is fetched so the User type condition on the ad properties fragment can be checked.
   */
  private val broadcaster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(AdPropertiesFragmentSelections.root)
    .build()
  )

  private val playbackAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PlaybackAccessToken",
      possibleTypes = listOf("PlaybackAccessToken")
    ).selections(PlaybackAccessTokenFragmentSelections.root)
    .build()
  )

  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(StreamModelWithFreeformTagsFragmentSelections.root)
    .build(),
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    ).condition(listOf(
      CompiledCondition(
        name = "includeAdProperties", inverted = false
      ))
    )
    .selections(broadcaster)
    .build(),
    CompiledField.Builder(
      name = "playbackAccessToken",
      type = PlaybackAccessToken.type
    ).condition(listOf(
      CompiledCondition(
        name = "includeAccessToken", inverted = false
      ))
    )
    .arguments(listOf(
      CompiledArgument(
        name = "params",
        value = CompiledVariable("playbackAccessTokenParams")
      ))
    )
    .selections(playbackAccessToken)
    .build()
  )

  private val onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream)
    .build()
  )

  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(onUser)
    .build()
  )

  /**
   * Each edge's cursor is non-null, while its node may be null.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = User.type
    ).selections(node)
    .build()
  )

  /**
   * Here the edges list is non-null but its entries are nullable, so readers can rely on the list
   * being present but must handle null edges.
   */
  private val followedLiveUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfo)
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = FollowedLiveUserEdge.type.list().notNull()
    ).selections(edges)
    .build()
  )

  /**
   * Worked example: with cursor set to the last edge cursor of a page and limit 20, the request
   * asks for up to 20 followed live users after that edge. includeRestricted is a literal list
   * containing SUB_ONLY_LIVE, not a variable.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followedLiveUsers",
      type = FollowedLiveUserConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("cursor")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("limit")
      ),
      CompiledArgument(
        name = "includeRestricted",
        value = listOf("SUB_ONLY_LIVE")
      ))
    )
    .selections(followedLiveUsers)
    .build()
  )

  /**
   * root is the single public entry point into this tree.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(currentUser)
    .build()
  )
}
