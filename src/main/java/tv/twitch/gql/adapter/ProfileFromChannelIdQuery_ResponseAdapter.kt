/*
 * Reads the channel profile query response into ProfileFromChannelIdQuery objects and writes it
 * back. Data holds user and activeStreamResponse, both read through obj(true), the buffered form,
 * because their adapters rewind and read the same object again. User reads its own fields, checks
 * __typename, rewinds and passes the object to the channel model fragment adapter; ChannelMetadata
 * and ActiveStreamResponse do the same with their fragments, and ActiveStreamResponse rewinds
 * twice to feed two fragments. When writing, fragment fields go into the same object after the
 * adapter's own fields, with no separate name.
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
import tv.twitch.gql.ProfileFromChannelIdQuery
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ChannelProfileMetadataFragmentImpl_ResponseAdapter

object ProfileFromChannelIdQuery_ResponseAdapter {
  object Data : Adapter<ProfileFromChannelIdQuery.Data> {
    /**
     * Index 0 is user and index 1 is activeStreamResponse in the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("user", "activeStreamResponse")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelIdQuery.Data {
      var user: ProfileFromChannelIdQuery.User? = null
      var activeStreamResponse: ProfileFromChannelIdQuery.ActiveStreamResponse? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so the rewind inside User can re-read it; a JSON
          // null gives a null user.
          0 -> user = ProfileFromChannelIdQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Buffered the same way because ActiveStreamResponse rewinds twice over this object; it
          // stays null if the name is absent or the value is JSON null.
          1 -> activeStreamResponse = ProfileFromChannelIdQuery_ResponseAdapter.ActiveStreamResponse.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfileFromChannelIdQuery.Data(
        user = user,
        activeStreamResponse = activeStreamResponse
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromChannelIdQuery.Data,
    ) {
      writer.name("user")
      ProfileFromChannelIdQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("activeStreamResponse")
      ProfileFromChannelIdQuery_ResponseAdapter.ActiveStreamResponse.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeStreamResponse)
    }
  }

  object User : Adapter<ProfileFromChannelIdQuery.User> {
    /**
     * Only these three names are taken in this loop; the whole object is read again by the channel
     * model fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "channelMetadata", "primaryColorHex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelIdQuery.User {
      var __typename: String? = null
      var channelMetadata: ProfileFromChannelIdQuery.ChannelMetadata? = null
      var primaryColorHex: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // channelMetadata also uses obj(true), since ChannelMetadata rewinds inside its own
          // object.
          1 -> channelMetadata = ProfileFromChannelIdQuery_ResponseAdapter.ChannelMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // primaryColorHex goes through NullableStringAdapter, so a JSON null leaves it null
          // without failing.
          2 -> primaryColorHex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is the only field this adapter requires; a missing one fails here with an
      // IllegalStateException before any fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds the user object so the fragment adapter reads it from the first field; this relies
      // on the obj(true) wrapper used in Data.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromChannelIdQuery.User(
        __typename = __typename!!,
        channelMetadata = channelMetadata,
        primaryColorHex = primaryColorHex,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromChannelIdQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("channelMetadata")
      ProfileFromChannelIdQuery_ResponseAdapter.ChannelMetadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.channelMetadata)
      writer.name("primaryColorHex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColorHex)

      // The fragment writes its own fields into this same user object, after primaryColorHex.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }

  object ChannelMetadata : Adapter<ProfileFromChannelIdQuery.ChannelMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelIdQuery.ChannelMetadata {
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

      // Relies on User reading channelMetadata with obj(true); the fragment then reads the object
      // from its start.
      reader.rewind()
      val _channelProfileMetadataFragment = ChannelProfileMetadataFragmentImpl_ResponseAdapter.ChannelProfileMetadataFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromChannelIdQuery.ChannelMetadata(
        __typename = __typename!!,
        channelProfileMetadataFragment = _channelProfileMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromChannelIdQuery.ChannelMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChannelProfileMetadataFragmentImpl_ResponseAdapter.ChannelProfileMetadataFragment.toJson(writer, customScalarAdapters, value.channelProfileMetadataFragment)
    }
  }

  object ActiveStreamResponse : Adapter<ProfileFromChannelIdQuery.ActiveStreamResponse> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelIdQuery.ActiveStreamResponse {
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

      // First rewind: the active stream fragment reads the whole object from its first field.
      reader.rewind()
      val _activeStreamResponseModelFragment = ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.fromJson(reader, customScalarAdapters)

      // Second rewind: the ad properties fragment needs the same fields from the start too, since
      // the previous adapter has already read through the object.
      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      return ProfileFromChannelIdQuery.ActiveStreamResponse(
        __typename = __typename!!,
        activeStreamResponseModelFragment = _activeStreamResponseModelFragment,
        adPropertiesFragment = _adPropertiesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfileFromChannelIdQuery.ActiveStreamResponse,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Both fragments write into this object in turn, so the output holds __typename followed by
      // the fields of each fragment.
      ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.toJson(writer, customScalarAdapters, value.activeStreamResponseModelFragment)

      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)
    }
  }
}
