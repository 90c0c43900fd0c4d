/*
 * Looks up a game by its name, not its id, and reads followedAt from the game's self.follow block.
 * name is sent as the required $name variable. The reply decodes through Data, Game, Self and
 * Follow; each of those objects may be null, but a Follow that is present always has a non-null
 * followedAt.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.IsFollowingGameQuery_ResponseAdapter
import tv.twitch.gql.adapter.IsFollowingGameQuery_VariablesAdapter
import tv.twitch.gql.selections.IsFollowingGameQuerySelections

/**
 * The property name and the function name() both exist on this class; name() returns the operation
 * name, not this value.
 */
class IsFollowingGameQuery(
  val name: String,
) : Query<IsFollowingGameQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    IsFollowingGameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = IsFollowingGameQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(IsFollowingGameQuerySelections.root).build()

  override fun document(): String =
      "query IsFollowingGameQuery(\$name: String!) { game(name: \$name) { self { follow { followedAt } } } }"

  override fun id(): String = "8fe9b9e32308c2c381f154ec475b687c3903ddd44d0e3ab648e45b9059397996"

  override fun name(): String = "IsFollowingGameQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IsFollowingGameQuery) return false
    return name == other.name
  }

  /**
   * Equality and hash depend only on the game name string, so two queries for the same name
   * compare equal.
   */
  override fun hashCode(): Int = name.hashCode()

  override fun toString(): String =
      "IsFollowingGameQuery(name=$name)"

  data class Data(
    val game: Game?,
  ) : Query.Data

  data class Game(
    val self: Self?,
  )

  data class Self(
    val follow: Follow?,
  )

  data class Follow(
    val followedAt: String,
  )

  companion object
}
