/*
 * Fetches one game by name, with the fields of `GameModelFragment`: counts, display name, box art
 * at 285×380, a cover at 1600×240 and up to five content tags. The runtime writes `gameName` as
 * `$name`, sends the document or operation id, and reads the reply through `adapter()` into
 * `Data`, where `game` is nullable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GameQuery_ResponseAdapter
import tv.twitch.gql.adapter.GameQuery_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.GameQuerySelections

/**
 * gameName defaults to Optional.Absent, which leaves $name out of the request. Optional.Present(null)
 * would send an explicit null instead.
 */
class GameQuery(
  val gameName: Optional<String?> = Optional.Absent,
) : Query<GameQuery.Data> {
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter decides from `gameName`'s `Optional` state whether `$name` is written.
    GameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GameQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
  ).selections(GameQuerySelections.root).build()

  /**
   * The alias `gameTags: tags(limit: 5, tagType: CONTENT)` means the tags come back under the key
   * `gameTags`, and `TagModelFragment` is declared in the document because `GameModelFragment`
   * spreads it.
   */
  public override fun document(): String =
      "query Game(\$name: String) { game(name: \$name) { __typename ...GameModelFragment } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"

  public override fun id(): String =
      "a41bc78cfeed8e0b2460ad1b43230999a45d2593a428bb6de0e0a29cd97ee33a"

  public override fun name(): String = "Game"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameQuery) return false
    // `Optional.Absent` and `Optional.Present(null)` are different values, so a query that leaves
    // the name out does not equal one that sends an explicit null.
    return gameName == other.gameName
  }

  /**
   * Uses the same single property as `equals`, so equal queries hash alike.
   */
  public override fun hashCode(): Int = gameName.hashCode()

  public override fun toString(): String = "GameQuery(gameName=$gameName)"

  public data class Data(
    public val game: Game?,
  ) : Query.Data

  /**
   * The fragment holds all game fields; `__typename` is read from the same JSON object the
   * fragment is parsed from.
   */
  public data class Game(
    public val __typename: String,
    public val gameModelFragment: GameModelFragment,
  )

  public companion object
}
