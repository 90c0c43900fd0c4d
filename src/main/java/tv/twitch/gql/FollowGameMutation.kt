/*
 * Follows a game by id and returns the followed game in the shape of GameModelFragment. gameId is
 * sent as the $gameID variable, which the document places inside an inline input object, so no
 * input class is built on the client. The reply decodes into Data, then FollowGame, then Game.
 * Game holds the typename together with the fragment data read from the same object.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowGameMutation_ResponseAdapter
import tv.twitch.gql.adapter.FollowGameMutation_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.FollowGameMutationSelections

class FollowGameMutation(
  val gameId: String,
) : Mutation<FollowGameMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FollowGameMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FollowGameMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(FollowGameMutationSelections.root).build()

  /**
   * GameModelFragment spreads TagModelFragment, so both fragment definitions must be in the
   * document. Game tags are capped at 5 content tags, and box art and cover URLs are requested at
   * fixed sizes (285x380 and 1600x240).
   */
  override fun document(): String =
      "mutation FollowGameMutation(\$gameID: ID!) { followGame(input: { gameID: \$gameID } ) { game { __typename ...GameModelFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"

  override fun id(): String = "ea5f81f6f8cd7636d4c01aef6e5601a2231082319db91fcd39ddfd0eeb63148b"

  override fun name(): String = "FollowGameMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowGameMutation) return false
    return gameId == other.gameId
  }

  override fun hashCode(): Int = gameId.hashCode()

  override fun toString(): String =
      "FollowGameMutation(gameId=$gameId)"

  data class Data(
    val followGame: FollowGame?,
  ) : Mutation.Data

  data class FollowGame(
    val game: Game?,
  )

  /**
   * game is nullable in FollowGame, but once it is present its GameModelFragment is always
   * decoded.
   */
  data class Game(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  companion object
}
