/*
 * Reads and writes StreamModelWithoutChannelModelWithFreeformTagsFragment, where freeformTags sits
 * in the same JSON object as the channel-free stream fields. fromJson picks up __typename and
 * freeformTags, requires __typename, rewinds, and passes the object to
 * StreamModelWithoutChannelModelFragment's adapter, which reads from the current position and does
 * no rewinding of its own. FreeformTag follows the same two-pass pattern per array element with
 * FreeformTagFragment's adapter. toJson writes the local keys first and then appends the stream
 * fields to the same object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter {
  object StreamModelWithoutChannelModelWithFreeformTagsFragment : Adapter<tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "freeformTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment {
      var __typename: String? = null
      var freeformTags: List<tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment.FreeformTag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each tag object because FreeformTag.fromJson rewinds it; a null
          // array gives null freeformTags, while an empty array gives an empty list.
          1 -> freeformTags = StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter.FreeformTag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Runs only after the loop, so __typename may appear anywhere in the object; without it the
      // read fails with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // This rewind lets the stream adapter see id, game and the other keys that the loop above
      // skipped; without it the reader would sit at the object's end, no key would match, and that
      // adapter's !! on id would throw.
      reader.rewind()
      val _streamModelWithoutChannelModelFragment = StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment(
        __typename = __typename!!,
        streamModelWithoutChannelModelFragment = _streamModelWithoutChannelModelFragment,
        freeformTags = freeformTags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("freeformTags")
      StreamModelWithoutChannelModelWithFreeformTagsFragmentImpl_ResponseAdapter.FreeformTag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.freeformTags)

      // The stream fields follow freeformTags inside the same object, with no braces written by
      // either adapter.
      StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelFragment.toJson(writer, customScalarAdapters, value.streamModelWithoutChannelModelFragment)
    }
  }

  /**
   * Each tag element is read twice: once for __typename and once, after a rewind, by
   * FreeformTagFragment's adapter.
   */
  object FreeformTag : Adapter<tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment.FreeformTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment.FreeformTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _freeformTagFragment = FreeformTagFragmentImpl_ResponseAdapter.FreeformTagFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment.FreeformTag(
        __typename = __typename!!,
        freeformTagFragment = _freeformTagFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment.FreeformTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      FreeformTagFragmentImpl_ResponseAdapter.FreeformTagFragment.toJson(writer, customScalarAdapters, value.freeformTagFragment)
    }
  }
}
