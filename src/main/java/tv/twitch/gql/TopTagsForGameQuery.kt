/*
 * Describes a GraphQL query for a game's top tags, with the game looked up by id or name and an
 * optional limit. The variables adapter writes the three Optional arguments. The response adapter
 * builds Data, Game and Tag in that nesting. Each Tag takes its fields from TagModelFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.TopTagsForGameQuery_ResponseAdapter
import tv.twitch.gql.adapter.TopTagsForGameQuery_VariablesAdapter
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.selections.TopTagsForGameQuerySelections

/**
 * Each argument defaults to Optional.Absent, which leaves that variable out. For example,
 * TopTagsForGameQuery(limit = Optional.Present(5)) sends only limit, so game(id:, name:) gets
 * neither an id nor a name.
 */
data class TopTagsForGameQuery(
  val gameId: Optional<String?> = Optional.Absent,
  val gameName: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<TopTagsForGameQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TopTagsForGameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TopTagsForGameQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the root Query type with the generated selection set, so the parsed tree follows the
   * fields named in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type =
        tv.twitch.gql.type.Query.Companion.type).selections(selections =
        TopTagsForGameQuerySelections.root).build()
  }

  data class Data(
    val game: Game?,
  ) : Query.Data

  /**
   * tags may be null and may hold null entries, so callers must handle both a null list and null
   * items.
   */
  data class Game(
    val tags: List<Tag?>?,
  )

  data class Tag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "c6d1b7b3c1ddff9ebac7ce94c35ed2adac77abaa5a2a76493467fe37c583eecc"

    const val OPERATION_DOCUMENT: String =
        "query TopTagsForGameQuery(\$gameId: ID, \$gameName: String, \$limit: Int) { game(id: \$gameId, name: \$gameName) { tags(limit: \$limit, tagType: TOP) { __typename ...TagModelFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }"

    const val OPERATION_NAME: String = "TopTagsForGameQuery"
  }
}
