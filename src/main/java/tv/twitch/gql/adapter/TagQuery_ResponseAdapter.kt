/*
 * Converts TagQuery's response, whose single field contentTag is either null or an object decoded
 * through the tag fragment. Data hands that object to ContentTag wrapped with obj(true), which
 * buffers it. ContentTag can then read __typename, rewind, and let the fragment adapter read the
 * whole object again. Writing follows the same path and puts the fragment's fields inside the
 * contentTag object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.TagQuery
import tv.twitch.gql.fragment.TagModelFragmentImpl_ResponseAdapter

object TagQuery_ResponseAdapter {
  object Data : Adapter<TagQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("contentTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagQuery.Data {
      var contentTag: TagQuery.ContentTag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed here because ContentTag.fromJson calls rewind, which depends on
          // the buffered reader this creates.
          0 -> contentTag = TagQuery_ResponseAdapter.ContentTag.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TagQuery.Data(
        contentTag = contentTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagQuery.Data,
    ) {
      writer.name("contentTag")
      TagQuery_ResponseAdapter.ContentTag.obj(true).nullable().toJson(writer, customScalarAdapters, value.contentTag)
    }
  }

  object ContentTag : Adapter<TagQuery.ContentTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass looks only for __typename and skips every other key. Those skipped keys are
     * read in the second pass by the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagQuery.ContentTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // When __typename is missing, this throws IllegalStateException("__typename was not found"),
      // so such a tag never reaches the fragment.
      check(__typename != null) {
        "__typename was not found"
      }

      // Without the rewind, the fragment adapter would start after every field of the object had
      // already been consumed.
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return TagQuery.ContentTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagQuery.ContentTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are appended to the same object after __typename, with no nesting.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
