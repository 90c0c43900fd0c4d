/*
 * Describes a GraphQL query for the overall top tags, with no game filter and only an optional
 * limit. The variables adapter writes limit, and the response adapter builds Data. Each TopTag
 * keeps its __typename beside the TagModelFragment fields: id, localizedName, tagName and the
 * others listed in the document.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.TopTagsQuery_ResponseAdapter
import tv.twitch.gql.adapter.TopTagsQuery_VariablesAdapter
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.selections.TopTagsQuerySelections

/**
 * Leaving limit as Optional.Absent omits the variable from the request, so topTags(limit: $limit)
 * gets no value from this client.
 */
data class TopTagsQuery(
  val limit: Optional<Int?> = Optional.Absent,
) : Query<TopTagsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TopTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TopTagsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type =
        tv.twitch.gql.type.Query.Companion.type).selections(selections =
        TopTagsQuerySelections.root).build()
  }

  /**
   * topTags can be null as a whole and can also contain null entries.
   */
  data class Data(
    val topTags: List<TopTag?>?,
  ) : Query.Data

  data class TopTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "0c9e0552d384e27619039ad595035b0e035c279223a5067d679e5e5f3828e315"

    /**
     * The fragment text after the query matches the one in TopTagsForGameQuery, so both queries
     * map tags through TagModelFragment.
     */
    const val OPERATION_DOCUMENT: String =
        "query TopTagsQuery(\$limit: Int) { topTags(limit: \$limit) { __typename ...TagModelFragment } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }"

    const val OPERATION_NAME: String = "TopTagsQuery"
  }
}
