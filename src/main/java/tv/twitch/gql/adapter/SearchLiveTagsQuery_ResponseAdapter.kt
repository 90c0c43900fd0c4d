/*
 * Parses and re-emits the data of a live-tag search. Data reads the searchLiveTags array and hands
 * each element to SearchLiveTag. SearchLiveTag reads the __typename, then rewinds so the tag
 * fragment adapter can read the same object again, which means each element must arrive on a
 * buffered reader.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SearchLiveTagsQuery
import tv.twitch.gql.fragment.TagModelFragmentImpl_ResponseAdapter

object SearchLiveTagsQuery_ResponseAdapter {
  object Data : Adapter<SearchLiveTagsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("searchLiveTags")

    /**
     * Loops until selectName reports no further listed field; a missing or null searchLiveTags
     * leaves the result null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveTagsQuery.Data {
      var searchLiveTags: List<SearchLiveTagsQuery.SearchLiveTag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so SearchLiveTag can rewind it; list() reads the array
          // and nullable() maps JSON null to null.
          0 -> searchLiveTags = SearchLiveTagsQuery_ResponseAdapter.SearchLiveTag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchLiveTagsQuery.Data(
        searchLiveTags = searchLiveTags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveTagsQuery.Data,
    ) {
      writer.name("searchLiveTags")
      SearchLiveTagsQuery_ResponseAdapter.SearchLiveTag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.searchLiveTags)
    }
  }

  object SearchLiveTag : Adapter<SearchLiveTagsQuery.SearchLiveTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveTagsQuery.SearchLiveTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A tag element with no __typename fails here with IllegalStateException rather than
      // building a partial tag.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding to the element's start lets the fragment adapter read the whole object, although
      // the loop above has already consumed it.
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return SearchLiveTagsQuery.SearchLiveTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveTagsQuery.SearchLiveTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same object right after __typename, without a field
      // name of their own.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
