/*
 * Defines a GraphQL query for the current user's followed games, optionally capped by a count, and
 * maps the reply onto nested data classes. Apollo calls serializeVariables to write the variables,
 * adapter to parse the JSON reply into Data, and rootField for the selection tree used when
 * reading the response.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowedGamesQuery_ResponseAdapter
import tv.twitch.gql.adapter.FollowedGamesQuery_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.FollowedGamesQuerySelections

/**
 * With the default Optional.Absent, the variable is left out of the request rather than sent as
 * null.
 */
data class FollowedGamesQuery(
  val first: Optional<Int> = Optional.Absent,
) : Query<FollowedGamesQuery.Data> {
  override fun id(): String = "c40f15df26c5bc6425f0441a7fbb1f9d61b35c54ca14345c306f3d5fe76530fb"

  /**
   * Each game carries box art at 285 by 380, at most five content tags and a cover at 1600 by 240.
   */
  override fun document(): String = "query FollowedGamesQuery(\$first: Int) { currentUser { followedGames(first: \$first) { nodes { __typename ...GameModelFragment } } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"

  override fun name(): String = "FollowedGamesQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FollowedGamesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FollowedGamesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
          .selections(FollowedGamesQuerySelections.root)
          .build()

  /**
   * Every level from currentUser down to nodes is nullable, so callers must handle a missing user,
   * list or game set.
   */
  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val followedGames: FollowedGames?,
  )

  data class FollowedGames(
    val nodes: List<Node>?,
  )

  /**
   * Each node keeps the __typename the document asks for next to the fields parsed into
   * GameModelFragment.
   */
  data class Node(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  companion object
}
