/*
 * Converts StreamModelFragment and its StreamBroadcaster part between JSON and data classes with
 * Apollo adapters. Each fromJson reads the object twice: a first pass picks up the keys in
 * RESPONSE_NAMES, then reader.rewind() returns to the object's start so a nested fragment adapter
 * can pull its own keys from the same fields. Because of that rewind, StreamBroadcaster is always
 * read through obj(true), which buffers the object first. toJson writes its own keys and then lets
 * the nested fragment adapter write into the same open object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StreamModelFragmentImpl_ResponseAdapter {
  object StreamModelFragment : Adapter<tv.twitch.gql.fragment.StreamModelFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "streamBroadcaster")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelFragment {
      var __typename: String? = null
      var streamBroadcaster: tv.twitch.gql.fragment.StreamModelFragment.StreamBroadcaster? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the broadcaster object in memory, because StreamBroadcaster.fromJson
          // rewinds it; nullable() turns a JSON null into a null broadcaster.
          1 -> streamBroadcaster = StreamModelFragmentImpl_ResponseAdapter.StreamBroadcaster.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // The loop above left the reader past the last key, so this rewind is needed for the second
      // pass. Example: for {"__typename":"Stream","streamBroadcaster":null,"id":"1"} the first
      // pass keeps __typename and streamBroadcaster and skips id, and after the rewind the
      // channel-free adapter reads id.
      reader.rewind()
      val _streamModelWithoutChannelModelFragment = StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.StreamModelFragment(
        __typename = __typename!!,
        streamBroadcaster = streamBroadcaster,
        streamModelWithoutChannelModelFragment = _streamModelWithoutChannelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("streamBroadcaster")
      StreamModelFragmentImpl_ResponseAdapter.StreamBroadcaster.obj(true).nullable().toJson(writer, customScalarAdapters, value.streamBroadcaster)

      // No braces are written here; the nested adapter's keys land in the same object as
      // __typename and streamBroadcaster.
      StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.StreamModelWithoutChannelModelFragment.toJson(writer, customScalarAdapters, value.streamModelWithoutChannelModelFragment)
    }
  }

  object StreamBroadcaster : Adapter<tv.twitch.gql.fragment.StreamModelFragment.StreamBroadcaster> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelFragment.StreamBroadcaster {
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
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.StreamModelFragment.StreamBroadcaster(
        __typename = __typename!!,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelFragment.StreamBroadcaster,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }
}
