/*
 * Fetches one content tag by its ID and maps it into a TagModelFragment inside Data.contentTag.
 * Apollo writes the id through the variables adapter, sends the query text or id(), and parses the
 * reply with the response adapter. Equality and hashing depend on the id alone, so two TagQuery
 * objects for the same tag are interchangeable as keys.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.TagQuery_ResponseAdapter
import tv.twitch.gql.adapter.TagQuery_VariablesAdapter
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.selections.TagQuerySelections

class TagQuery(
  val id: String,
) : Query<TagQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TagQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TagQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(TagQuerySelections.root).build()

  override fun document(): String =
      "query TagQuery(\$id: ID!) { contentTag(id: \$id) { __typename ...TagModelFragment } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }"

  override fun id(): String = "52dd38a9d13ca0a64d8941402294f608108c2cac00441f59c275de5a9455d192"

  override fun name(): String = "TagQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TagQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String =
      "TagQuery(id=$id)"

  /**
   * contentTag is nullable, so a null tag in the reply reaches callers as null here rather than as
   * an error.
   */
  data class Data(
    val contentTag: ContentTag?,
  ) : Query.Data

  data class ContentTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  companion object
}
