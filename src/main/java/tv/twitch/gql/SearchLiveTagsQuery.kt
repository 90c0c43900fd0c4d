/*
 * Describes one GraphQL search for live tags that match a user's text. The search can be narrowed
 * by category and capped by a limit. Apollo calls serializeVariables to write the three inputs and
 * sends the query text or id(). It then reads the reply through adapter() into Data, whose list
 * holds one SearchLiveTag per result, each wrapping a TagModelFragment. Queries with the same
 * three inputs are equal and hash alike, so they can stand for the same request.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchLiveTagsQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchLiveTagsQuery_VariablesAdapter
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.selections.SearchLiveTagsQuerySelections

class SearchLiveTagsQuery(
  val userQuery: String,
  val categoryID: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<SearchLiveTagsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SearchLiveTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchLiveTagsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(SearchLiveTagsQuerySelections.root).build()

  override fun document(): String =
      "query SearchLiveTagsQuery(\$userQuery: String!, \$categoryID: ID, \$limit: Int) { searchLiveTags(categoryID: \$categoryID, limit: \$limit, userQuery: \$userQuery) { __typename ...TagModelFragment } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }"

  override fun id(): String = "deec616e70ba34a92dc5d5427e124a761f75f639209d388232aa2348d7e43528"

  override fun name(): String = "SearchLiveTagsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchLiveTagsQuery) return false
    return userQuery == other.userQuery &&
        categoryID == other.categoryID &&
        limit == other.limit
  }

  /**
   * Folds the fields in equals' order as 31*(31*userQuery + categoryID) + limit, which is 961a +
   * 31b + c with Int wraparound.
   */
  override fun hashCode(): Int {
    var result = userQuery.hashCode()
    result = 31 * result + categoryID.hashCode()
    result = 31 * result + limit.hashCode()
    return result
  }

  override fun toString(): String =
      "SearchLiveTagsQuery(userQuery=$userQuery, categoryID=$categoryID, limit=$limit)"

  data class Data(
    val searchLiveTags: List<SearchLiveTag>?,
  ) : Query.Data

  data class SearchLiveTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  companion object
}
