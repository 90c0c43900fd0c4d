/*
 * Describes a GraphQL mutation for an Apollo client that unfollows a game by gameID. The game
 * comes back in the shape of GameModelFragment. serializeVariables writes the single gameID
 * variable. adapter() decodes the reply into Data, and the game's fields are held as a fragment
 * object, not as flat properties.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UnfollowGameMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnfollowGameMutation_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.UnfollowGameMutationSelections

@Suppress("unused", "UNUSED_PARAMETER")
class UnfollowGameMutation(
  val gameID: String,
) : Mutation<UnfollowGameMutation.Data> {
  /**
   * Both fragment definitions follow the operation because GameModelFragment spreads
   * TagModelFragment. Without either definition, the document would name an undefined fragment.
   * The box art size 285x380, the cover size 1600x240 and the limit of 5 CONTENT tags are fixed in
   * this text and cannot be set as variables.
   */
  override fun document(): String = "mutation UnfollowGameMutation(\$gameID: ID!) { unfollowGame(input: { gameID: \$gameID } ) { game { __typename ...GameModelFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"

  override fun id(): String = "f5980821129ad54014918f94ab62e54199e100098a6a3ce0dfd764f28fb6722f"

  override fun name(): String = "UnfollowGameMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnfollowGameMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnfollowGameMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(UnfollowGameMutationSelections.root).build()

  data class Data(
    val unfollowGame: UnfollowGame?,
  ) : Mutation.Data

  data class UnfollowGame(
    val game: Game?,
  )

  /**
   * __typename is selected next to the fragment spread, and the fragment's fields are parsed into
   * gameModelFragment. Game itself may be null inside UnfollowGame.
   */
  data class Game(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  companion object
}
