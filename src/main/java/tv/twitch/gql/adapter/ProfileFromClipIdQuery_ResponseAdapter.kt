/*
 * Converts the response of a clip-id profile query between JSON and models: Data holds an optional
 * clip, and the clip holds an optional broadcaster and an optional activeStreamResponse. Each
 * fromJson loops selectName over its RESPONSE_NAMES, keeps the matched values in locals and builds
 * the model once the object ends. Broadcaster, ChannelMetadata and ActiveStreamResponse also carry
 * fragments, so after reading __typename they rewind and pass the same object to fragment
 * adapters. For that reason their parents read them through obj(true), which buffers the object.
 * toJson reverses the path, writing named keys first and fragment fields after them into the same
 * object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ProfileFromClipIdQuery
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ChannelProfileMetadataFragmentImpl_ResponseAdapter

object ProfileFromClipIdQuery_ResponseAdapter {
  object Data : Adapter<ProfileFromClipIdQuery.Data> {
    /**
     * "clip" at index 0 is the only key read at this level; selectName skips any other top-level
     * key.
     */
    val RESPONSE_NAMES: List<String> = listOf("clip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromClipIdQuery.Data {
      var clip: ProfileFromClipIdQuery.Clip? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough here because Clip.fromJson never rewinds; nullable() lets a
          // JSON null clip become a null field.
          0 -> clip = ProfileFromClipIdQuery_ResponseAdapter.Clip.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileFromClipIdQuery.Data(
        clip = clip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromClipIdQuery.Data,
    ) {
      writer.name("clip")
      ProfileFromClipIdQuery_ResponseAdapter.Clip.obj().nullable().toJson(writer, customScalarAdapters, value.clip)
    }
  }

  object Clip : Adapter<ProfileFromClipIdQuery.Clip> {
    val RESPONSE_NAMES: List<String> = listOf("broadcaster", "activeStreamResponse")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromClipIdQuery.Clip {
      var broadcaster: ProfileFromClipIdQuery.Broadcaster? = null
      var activeStreamResponse: ProfileFromClipIdQuery.ActiveStreamResponse? = null

      // Both keys are optional: a clip without an activeStreamResponse key yields
      // activeStreamResponse = null, not an error.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Broadcaster.fromJson rewinds to parse
          // ChannelModelFragment from the same object.
          0 -> broadcaster = ProfileFromClipIdQuery_ResponseAdapter.Broadcaster.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> activeStreamResponse = ProfileFromClipIdQuery_ResponseAdapter.ActiveStreamResponse.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileFromClipIdQuery.Clip(
        broadcaster = broadcaster,
        activeStreamResponse = activeStreamResponse
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromClipIdQuery.Clip,
    ) {
      writer.name("broadcaster")
      ProfileFromClipIdQuery_ResponseAdapter.Broadcaster.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcaster)
      // The activeStreamResponse key is written even when the value is null, as JSON null.
      writer.name("activeStreamResponse")
      ProfileFromClipIdQuery_ResponseAdapter.ActiveStreamResponse.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeStreamResponse)
    }
  }

  object Broadcaster : Adapter<ProfileFromClipIdQuery.Broadcaster> {
    /**
     * Index 2 is primaryColorHex, read with NullableStringAdapter. Only __typename (index 0) is
     * required for a broadcaster.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "channelMetadata", "primaryColorHex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromClipIdQuery.Broadcaster {
      var __typename: String? = null
      var channelMetadata: ProfileFromClipIdQuery.ChannelMetadata? = null
      var primaryColorHex: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channelMetadata = ProfileFromClipIdQuery_ResponseAdapter.ChannelMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> primaryColorHex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when __typename is absent; the model's __typename is
      // non-null, and the !! below relies on this check.
      check(__typename != null) {
        "__typename was not found"
      }

      // Resets to the first key of the buffered broadcaster object, so ChannelModelFragment's
      // adapter can also read the fields this loop skipped.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromClipIdQuery.Broadcaster(
        __typename = __typename!!,
        channelMetadata = channelMetadata,
        primaryColorHex = primaryColorHex,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromClipIdQuery.Broadcaster,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("channelMetadata")
      ProfileFromClipIdQuery_ResponseAdapter.ChannelMetadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.channelMetadata)
      writer.name("primaryColorHex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColorHex)

      // Fragment fields are written into the same broadcaster object after the three named keys,
      // with no wrapping key.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }

  object ChannelMetadata : Adapter<ProfileFromClipIdQuery.ChannelMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reached only through Broadcaster's obj(true) wrapper; the rewind below returns to the first
     * key of this channelMetadata object, not to the start of the whole response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromClipIdQuery.ChannelMetadata {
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

      // ChannelProfileMetadataFragment's adapter reads the whole channelMetadata object again from
      // its first key.
      reader.rewind()
      val _channelProfileMetadataFragment = ChannelProfileMetadataFragmentImpl_ResponseAdapter.ChannelProfileMetadataFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromClipIdQuery.ChannelMetadata(
        __typename = __typename!!,
        channelProfileMetadataFragment = _channelProfileMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromClipIdQuery.ChannelMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChannelProfileMetadataFragmentImpl_ResponseAdapter.ChannelProfileMetadataFragment.toJson(writer, customScalarAdapters, value.channelProfileMetadataFragment)
    }
  }

  /**
   * Holds two fragments parsed from one buffered object, which Clip supplies through obj(true).
   */
  object ActiveStreamResponse : Adapter<ProfileFromClipIdQuery.ActiveStreamResponse> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromClipIdQuery.ActiveStreamResponse {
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

      // First pass over the object, for ActiveStreamResponseModelFragment.
      reader.rewind()
      val _activeStreamResponseModelFragment = ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.fromJson(reader, customScalarAdapters)

      // Second rewind, so AdPropertiesFragment's adapter also starts at the first key instead of
      // where the previous fragment stopped.
      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromClipIdQuery.ActiveStreamResponse(
        __typename = __typename!!,
        activeStreamResponseModelFragment = _activeStreamResponseModelFragment,
        adPropertiesFragment = _adPropertiesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromClipIdQuery.ActiveStreamResponse,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragments are written in the same order they were read, both inside the object already
      // holding __typename.
      ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.toJson(writer, customScalarAdapters, value.activeStreamResponseModelFragment)

      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)
    }
  }
}
