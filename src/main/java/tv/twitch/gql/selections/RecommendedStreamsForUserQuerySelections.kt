/*
 * Describes the recommendedStreams query. Its root field takes five arguments bound to operation
 * variables and selects a list of edges, each with a tracking ID and a stream node. The node
 * spreads a stream fragment and can add the broadcaster's ad properties and a playback access
 * token, each behind its own include condition. Fragments from the fragment selections package are
 * embedded through their root lists. Local lists are declared innermost first so each is
 * initialized before use.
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
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PlaybackAccessToken
import tv.twitch.gql.type.RecommendedStreamsConnection
import tv.twitch.gql.type.RecommendedStreamsEdge
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

object RecommendedStreamsForUserQuerySelections {
  /**
   * __typename is selected alongside the fragment so a response object's concrete type can be
   * checked against the User type condition before the ad properties fragment applies.
   */
  private val broadcaster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(
      selections = tv.twitch.gql.fragment.selections.AdPropertiesFragmentSelections.root
    ).build()
  )

  private val playbackAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PlaybackAccessToken",
      possibleTypes = listOf(
        "PlaybackAccessToken"
      )
    ).selections(
      selections = tv.twitch.gql.fragment.selections.PlaybackAccessTokenFragmentSelections.root
    ).build()
  )

  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf(
        "Stream"
      )
    ).selections(
      selections = tv.twitch.gql.fragment.selections.StreamModelWithFreeformTagsFragmentSelections.root
    ).build(),
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    ).condition(
      listOf(
        CompiledCondition(
          "includeAdProperties",
          false
        )
      )
    ).selections(
      selections = broadcaster
    ).build(),
    CompiledField.Builder(
      name = "playbackAccessToken",
      type = PlaybackAccessToken.type
    ).condition(
      listOf(
        CompiledCondition(
          "includeAccessToken",
          false
        )
      )
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "params",
          value = CompiledVariable("playbackAccessTokenParams")
        )
      )
    ).selections(
      selections = playbackAccessToken
    ).build()
  )

  /**
   * trackingID is non-null on every edge, but node is nullable, so an edge can carry a tracking ID
   * without a stream.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Stream.type
    ).selections(
      selections = node
    ).build(),
    CompiledField.Builder(
      name = "trackingID",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The edges list itself may be null, while every entry in a present list is non-null.
   */
  private val recommendedStreams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = RecommendedStreamsEdge.type.notNull().list()
    ).selections(
      selections = edges
    ).build()
  )

  /**
   * The recRequestID argument reads the variable recID, so the name callers set differs from the
   * schema argument. The other four arguments use variables of the same name.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendedStreams",
      type = RecommendedStreamsConnection.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "context",
          value = CompiledVariable("context")
        ),
        CompiledArgument(
          name = "filters",
          value = CompiledVariable("filters")
        ),
        CompiledArgument(
          name = "first",
          value = CompiledVariable("first")
        ),
        CompiledArgument(
          name = "location",
          value = CompiledVariable("location")
        ),
        CompiledArgument(
          name = "recRequestID",
          value = CompiledVariable("recID")
        )
      )
    ).selections(
      selections = recommendedStreams
    ).build()
  )
}
