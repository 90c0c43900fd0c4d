/*
 * Converts the response of a channel-name profile query between JSON and its model classes, with
 * one adapter object per nested selection: Data holds user and activeStreamResponse, and User
 * holds channelMetadata. Each fromJson walks the keys of the current object with selectName,
 * stores matches in locals and builds the model once the object ends. Adapters that carry
 * fragments then rewind the reader and let each fragment adapter read the same object again.
 * Rewinding needs a buffered object, so the parents read User, ChannelMetadata and
 * ActiveStreamResponse through obj(true). Each toJson writes its own keys, then lets the fragment
 * adapters add theirs to the same JSON object.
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
import tv.twitch.gql.ProfileFromChannelNameQuery
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ChannelProfileMetadataFragmentImpl_ResponseAdapter

object ProfileFromChannelNameQuery_ResponseAdapter {
  object Data : Adapter<ProfileFromChannelNameQuery.Data> {
    /**
     * The position of each key is the index selectName returns, so 0 means "user" and 1 means
     * "activeStreamResponse". Reordering this list without reordering the when branches would send
     * values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("user", "activeStreamResponse")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelNameQuery.Data {
      var user: ProfileFromChannelNameQuery.User? = null
      var activeStreamResponse: ProfileFromChannelNameQuery.ActiveStreamResponse? = null

      // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has no
      // more keys, which ends the loop. A key missing from the JSON leaves its local null, which
      // both nullable fields accept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole user object so that User.fromJson can rewind it;
          // nullable() turns a JSON null into a null field instead of failing.
          0 -> user = ProfileFromChannelNameQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> activeStreamResponse = ProfileFromChannelNameQuery_ResponseAdapter.ActiveStreamResponse.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileFromChannelNameQuery.Data(
        user = user,
        activeStreamResponse = activeStreamResponse
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromChannelNameQuery.Data,
    ) {
      writer.name("user")
      // Both keys are always written; a null user or activeStreamResponse is written as JSON null
      // through the nullable wrapper.
      ProfileFromChannelNameQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("activeStreamResponse")
      ProfileFromChannelNameQuery_ResponseAdapter.ActiveStreamResponse.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeStreamResponse)
    }
  }

  object User : Adapter<ProfileFromChannelNameQuery.User> {
    /**
     * Only __typename is required here. channelMetadata and primaryColorHex may be absent, and
     * primaryColorHex goes through NullableStringAdapter, so an explicit JSON null is stored as
     * null.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "channelMetadata", "primaryColorHex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelNameQuery.User {
      var __typename: String? = null
      var channelMetadata: ProfileFromChannelNameQuery.ChannelMetadata? = null
      var primaryColorHex: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channelMetadata = ProfileFromChannelNameQuery_ResponseAdapter.ChannelMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> primaryColorHex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the object had no __typename, before any fragment
      // parsing starts; this is also why the __typename!! below cannot throw.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the buffered reader back to the first key of this same user object, so
      // ChannelModelFragment's adapter sees every field again, including the ones the loop skipped
      // as unknown. Without the rewind it would start after the last key.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromChannelNameQuery.User(
        __typename = __typename!!,
        channelMetadata = channelMetadata,
        primaryColorHex = primaryColorHex,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromChannelNameQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("channelMetadata")
      ProfileFromChannelNameQuery_ResponseAdapter.ChannelMetadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.channelMetadata)
      writer.name("primaryColorHex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColorHex)

      // The fragment's fields are written into the same open object right after primaryColorHex,
      // without a key of their own, mirroring how fromJson read them from that object.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }

  object ChannelMetadata : Adapter<ProfileFromChannelNameQuery.ChannelMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads only __typename directly; the rest of channelMetadata is left for
     * ChannelProfileMetadataFragment's adapter after the rewind below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelNameQuery.ChannelMetadata {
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

      // Rewinding depends on User reading this object through obj(true), which provides the
      // buffered reader; the rewind returns to the first key of channelMetadata itself.
      reader.rewind()
      val _channelProfileMetadataFragment = ChannelProfileMetadataFragmentImpl_ResponseAdapter.ChannelProfileMetadataFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromChannelNameQuery.ChannelMetadata(
        __typename = __typename!!,
        channelProfileMetadataFragment = _channelProfileMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromChannelNameQuery.ChannelMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChannelProfileMetadataFragmentImpl_ResponseAdapter.ChannelProfileMetadataFragment.toJson(writer, customScalarAdapters, value.channelProfileMetadataFragment)
    }
  }

  object ActiveStreamResponse : Adapter<ProfileFromChannelNameQuery.ActiveStreamResponse> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Carries two fragments over one buffered object, and nothing but __typename is read directly.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelNameQuery.ActiveStreamResponse {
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

      // The first fragment adapter reads this object from its first key, which leaves the reader
      // past the keys it consumed.
      reader.rewind()
      val _activeStreamResponseModelFragment = ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.fromJson(reader, customScalarAdapters)

      // A second rewind is needed; without it AdPropertiesFragment's adapter would start where the
      // previous fragment stopped rather than at the first key.
      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromChannelNameQuery.ActiveStreamResponse(
        __typename = __typename!!,
        activeStreamResponseModelFragment = _activeStreamResponseModelFragment,
        adPropertiesFragment = _adPropertiesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromChannelNameQuery.ActiveStreamResponse,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Both fragments write into the same object after __typename, in the order they were parsed.
      ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.toJson(writer, customScalarAdapters, value.activeStreamResponseModelFragment)

      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)
    }
  }
}
