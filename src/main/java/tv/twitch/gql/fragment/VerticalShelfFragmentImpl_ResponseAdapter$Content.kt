package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the fields of one Content object. This adapter never opens or closes the
 * surrounding JSON object; the caller does.
 */
object `VerticalShelfFragmentImpl_ResponseAdapter$Content` : Adapter<VerticalShelfFragment.Content> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "edges",
    "pageInfo"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalShelfFragment.Content {
    var _edges: List<VerticalShelfFragment.Edge>? = null
    var _pageInfo: VerticalShelfFragment.PageInfo? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // A null edges value stays null. A list that is present must hold objects, because the
        // element adapter is not nullable.
        0 -> _edges = `VerticalShelfFragmentImpl_ResponseAdapter$Edge`.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> _pageInfo = VerticalShelfFragmentImpl_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VerticalShelfFragment.Content(
      edges = _edges,
      pageInfo = _pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalShelfFragment.Content
  ) {
    writer.name("edges")
    `VerticalShelfFragmentImpl_ResponseAdapter$Edge`.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)

    writer.name("pageInfo")
    VerticalShelfFragmentImpl_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
