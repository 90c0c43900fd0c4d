/*
 * Describes for an Apollo client the query that lists the emote sets a user can use, found by user
 * id and reached through user, channel and self. serializeVariables passes the query object to the
 * variables adapter to fill the document's $id, and adapter() reads the reply into Data. Every
 * step of that path may be null, and so may the list itself; each set holds its __typename and,
 * through EmoteSetFragment, the set's id, its emotes with their modifier codes, and its owner. The
 * document carries EmoteFragment and EmoteOwnerFragment too, because EmoteSetFragment spreads
 * them.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AvailableEmoteSetsQuery_ResponseAdapter
import tv.twitch.gql.adapter.AvailableEmoteSetsQuery_VariablesAdapter
import tv.twitch.gql.fragment.EmoteSetFragment
import tv.twitch.gql.selections.AvailableEmoteSetsQuerySelections

class AvailableEmoteSetsQuery(
  val id: String,
) : Query<AvailableEmoteSetsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AvailableEmoteSetsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AvailableEmoteSetsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(AvailableEmoteSetsQuerySelections.root).build()

  override fun document(): String =
      "query AvailableEmoteSetsQuery(\$id: ID!) { user(id: \$id) { channel { self { availableEmoteSets { __typename ...EmoteSetFragment } } } } }  fragment EmoteFragment on Emote { id setID token assetType type }  fragment EmoteOwnerFragment on User { id login displayName profileImageURL(width: 28) }  fragment EmoteSetFragment on EmoteSet { id emotes { __typename ...EmoteFragment modifiers { code } } owner { __typename ...EmoteOwnerFragment } }"

  override fun id(): String = "6c31d40e3b802b927508015fc8a060ee603e1baa2536ef48c40241f123cf2532"

  override fun name(): String = "AvailableEmoteSetsQuery"

  /**
   * Equality and hashing go by id alone, the only variable, so two queries for the same user are
   * interchangeable as map or set keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableEmoteSetsQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String =
      "AvailableEmoteSetsQuery(id=$id)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val channel: Channel?,
  )

  data class Channel(
    val self: Self?,
  )

  data class Self(
    val availableEmoteSets: List<AvailableEmoteSet>?,
  )

  data class AvailableEmoteSet(
    val __typename: String,
    val emoteSetFragment: EmoteSetFragment,
  )

  companion object
}
