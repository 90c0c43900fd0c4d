/*
 * Converts the JSON response of TopTagsQuery, a top-level list of tags, into Kotlin models and
 * back. Data reads the "topTags" list. TopTag reads each tag by finding __typename, rewinding the
 * buffered object and handing it to the shared tag model fragment adapter.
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
import tv.twitch.gql.TopTagsQuery
import tv.twitch.gql.fragment.TagModelFragmentImpl_ResponseAdapter

object TopTagsQuery_ResponseAdapter {
  object Data : Adapter<TopTagsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("topTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopTagsQuery.Data {
      // Null when "topTags" is absent or null; individual entries may also be null.
      var topTags: List<TopTagsQuery.TopTag?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each tag so that TopTag can rewind. The two nullable() calls allow
          // null entries and a null list.
          0 -> topTags = TopTagsQuery_ResponseAdapter.TopTag.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopTagsQuery.Data(
        topTags = topTags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopTagsQuery.Data,
    ) {
      writer.name("topTags")
      TopTagsQuery_ResponseAdapter.TopTag.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.topTags)
    }
  }

  object TopTag : Adapter<TopTagsQuery.TopTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopTagsQuery.TopTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws an IllegalStateException when a tag lacks __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the tag's first field so that the fragment adapter reads the whole object.
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return TopTagsQuery.TopTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopTagsQuery.TopTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same tag object, after __typename.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
