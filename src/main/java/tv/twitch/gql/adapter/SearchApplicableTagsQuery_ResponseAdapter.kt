/*
 * Parses and writes the JSON response of SearchApplicableTagsQuery. Data holds an optional list of
 * SearchApplicableTag. Each tag is buffered, its __typename is read and checked, and then the
 * reader is rewound so the TagModelFragment adapter can parse the same object. toJson writes
 * __typename followed by the fragment's fields into one object.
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
import tv.twitch.gql.SearchApplicableTagsQuery
import tv.twitch.gql.fragment.TagModelFragmentImpl_ResponseAdapter

object SearchApplicableTagsQuery_ResponseAdapter {
  object Data : Adapter<SearchApplicableTagsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("searchApplicableTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchApplicableTagsQuery.Data {
      var searchApplicableTags: List<SearchApplicableTagsQuery.SearchApplicableTag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered by obj(true) so that it can be rewound. The list may be null,
          // but its elements have no nullable() wrapper, so each must be an object.
          0 -> searchApplicableTags = SearchApplicableTagsQuery_ResponseAdapter.SearchApplicableTag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchApplicableTagsQuery.Data(
        searchApplicableTags = searchApplicableTags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchApplicableTagsQuery.Data,
    ) {
      writer.name("searchApplicableTags")
      SearchApplicableTagsQuery_ResponseAdapter.SearchApplicableTag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.searchApplicableTags)
    }
  }

  object SearchApplicableTag : Adapter<SearchApplicableTagsQuery.SearchApplicableTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchApplicableTagsQuery.SearchApplicableTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any listed field other than __typename is not read here; it is left for the fragment
          // after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A tag without __typename fails with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered tag object, so the fragment adapter sees all of its
      // fields.
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return SearchApplicableTagsQuery.SearchApplicableTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchApplicableTagsQuery.SearchApplicableTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the fragment's fields to the same object after __typename, mirroring the flat shape
      // that fromJson reads.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
