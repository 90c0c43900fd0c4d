/*
 * Converts the JSON response of SearchCategoryTagsQuery into its Data model and back. Data reads
 * an optional array under searchCategoryTags and hands each element to SearchCategoryTag.
 * SearchCategoryTag picks out __typename, rewinds the buffered element and lets
 * TagModelFragmentImpl_ResponseAdapter read the same fields again for the tag fragment. Writing
 * follows the reverse path: the fragment's fields go into the same object right after __typename.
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
import tv.twitch.gql.SearchCategoryTagsQuery
import tv.twitch.gql.fragment.TagModelFragmentImpl_ResponseAdapter

object SearchCategoryTagsQuery_ResponseAdapter {
  object Data : Adapter<SearchCategoryTagsQuery.Data> {
    /**
     * selectName returns an index into this list, so the when branches must follow the order of
     * its entries.
     */
    val RESPONSE_NAMES: List<String> = listOf("searchCategoryTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoryTagsQuery.Data {
      var searchCategoryTags: List<SearchCategoryTagsQuery.SearchCategoryTag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that SearchCategoryTag can rewind it. list() reads
          // the array, and nullable() turns a JSON null into a null list. If the key never
          // appears, the list also stays null.
          0 -> searchCategoryTags = SearchCategoryTagsQuery_ResponseAdapter.SearchCategoryTag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchCategoryTagsQuery.Data(
        searchCategoryTags = searchCategoryTags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoryTagsQuery.Data,
    ) {
      writer.name("searchCategoryTags")
      SearchCategoryTagsQuery_ResponseAdapter.SearchCategoryTag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.searchCategoryTags)
    }
  }

  object SearchCategoryTag : Adapter<SearchCategoryTagsQuery.SearchCategoryTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoryTagsQuery.SearchCategoryTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required. When it is missing, reading stops here with IllegalStateException
      // before the fragment is touched.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns to the start of the buffered element, so the fragment adapter sees every
      // field, including keys not listed in RESPONSE_NAMES. This works only because Data reads the
      // elements through obj(true).
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return SearchCategoryTagsQuery.SearchCategoryTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoryTagsQuery.SearchCategoryTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written for the fragment. Its fields land in the same JSON object as __typename,
      // mirroring how fromJson split that object.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
