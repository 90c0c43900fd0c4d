/*
 * Turns the JSON response of CurrentUserBroadcastEligibilityQuery into its Kotlin model objects
 * and back, with one Adapter object for each level of the selection. Parsing runs from Data to
 * CurrentUser, Channel, VideoStreamSettings and then StreamKey. Each level hands the reader to the
 * next adapter wrapped in obj(), which enters and leaves the nested JSON object around that
 * adapter's fromJson. StreamKey is where the path branches: it reads __typename first, then
 * rewinds to the start of the same object and reads it again through OnStreamKey or
 * OnStreamKeyError, so that level has to be read from a buffered object. Writing walks the same
 * chain, naming each field before handing its value to the matching adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.CurrentUserBroadcastEligibilityQuery

object CurrentUserBroadcastEligibilityQuery_ResponseAdapter {
  object Data : Adapter<CurrentUserBroadcastEligibilityQuery.Data> {
    /**
     * These are the field names recognised at this level. The index that selectName returns is a
     * position in this list, so the when branches below must stay in the same order as the list.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBroadcastEligibilityQuery.Data {
      var currentUser: CurrentUserBroadcastEligibilityQuery.CurrentUser? = null

      // selectName skips names that are not in RESPONSE_NAMES and returns -1 once the object has
      // no more fields, which falls to else and ends the loop. Fields may arrive in any order, and
      // a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters the nested object before CurrentUser.fromJson runs and leaves it
          // afterwards; nullable() turns a JSON null into a Kotlin null instead of failing.
          0 -> currentUser = CurrentUserBroadcastEligibilityQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserBroadcastEligibilityQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserBroadcastEligibilityQuery.Data,
    ) {
      // toJson writes into an object that the caller or obj() has already opened, so only the name
      // and the value are emitted here.
      writer.name("currentUser")
      CurrentUserBroadcastEligibilityQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<CurrentUserBroadcastEligibilityQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBroadcastEligibilityQuery.CurrentUser {
      var channel: CurrentUserBroadcastEligibilityQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = CurrentUserBroadcastEligibilityQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserBroadcastEligibilityQuery.CurrentUser(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserBroadcastEligibilityQuery.CurrentUser,
    ) {
      writer.name("channel")
      CurrentUserBroadcastEligibilityQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<CurrentUserBroadcastEligibilityQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("videoStreamSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBroadcastEligibilityQuery.Channel {
      var videoStreamSettings: CurrentUserBroadcastEligibilityQuery.VideoStreamSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> videoStreamSettings = CurrentUserBroadcastEligibilityQuery_ResponseAdapter.VideoStreamSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserBroadcastEligibilityQuery.Channel(
        videoStreamSettings = videoStreamSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserBroadcastEligibilityQuery.Channel,
    ) {
      writer.name("videoStreamSettings")
      CurrentUserBroadcastEligibilityQuery_ResponseAdapter.VideoStreamSettings.obj().nullable().toJson(writer, customScalarAdapters, value.videoStreamSettings)
    }
  }

  object VideoStreamSettings : Adapter<CurrentUserBroadcastEligibilityQuery.VideoStreamSettings> {
    val RESPONSE_NAMES: List<String> = listOf("streamKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBroadcastEligibilityQuery.VideoStreamSettings {
      var streamKey: CurrentUserBroadcastEligibilityQuery.StreamKey? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole StreamKey object before parsing it, which is what allows
          // StreamKey.fromJson to call rewind() and read the object more than once. There is no
          // nullable() here, so a JSON null for streamKey is not accepted.
          0 -> streamKey = CurrentUserBroadcastEligibilityQuery_ResponseAdapter.StreamKey.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // streamKey!! throws NullPointerException if the field never appeared, so a missing
      // streamKey fails the whole parse instead of producing null.
      return CurrentUserBroadcastEligibilityQuery.VideoStreamSettings(
        streamKey = streamKey!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserBroadcastEligibilityQuery.VideoStreamSettings,
    ) {
      writer.name("streamKey")
      CurrentUserBroadcastEligibilityQuery_ResponseAdapter.StreamKey.obj(true).toJson(writer, customScalarAdapters, value.streamKey)
    }
  }

  object StreamKey : Adapter<CurrentUserBroadcastEligibilityQuery.StreamKey> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBroadcastEligibilityQuery.StreamKey {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename decides which fragment to read. Without it, parsing stops with an
      // IllegalStateException that carries this message.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onStreamKey: CurrentUserBroadcastEligibilityQuery.OnStreamKey? = null
      // Each check compares __typename with one distinct type name, so at most one of onStreamKey
      // and onStreamKeyError is filled, and any other typename leaves both null. For example,
      // __typename "StreamKeyError" fails this check and passes the next one.
      if (possibleTypes("StreamKey").evaluate(customScalarAdapters.variables(), __typename)) {
        // The first loop has already consumed the object's fields, so rewind() moves back to the
        // start of the object. OnStreamKey then picks out only its own field, value, from that
        // same object.
        reader.rewind()
        _onStreamKey = CurrentUserBroadcastEligibilityQuery_ResponseAdapter.OnStreamKey.fromJson(reader, customScalarAdapters)
      }

      var _onStreamKeyError: CurrentUserBroadcastEligibilityQuery.OnStreamKeyError? = null
      if (possibleTypes("StreamKeyError").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onStreamKeyError = CurrentUserBroadcastEligibilityQuery_ResponseAdapter.OnStreamKeyError.fromJson(reader, customScalarAdapters)
      }

      return CurrentUserBroadcastEligibilityQuery.StreamKey(
        __typename = __typename!!,
        onStreamKey = _onStreamKey,
        onStreamKeyError = _onStreamKeyError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserBroadcastEligibilityQuery.StreamKey,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written straight into the StreamKey object next to __typename, not as
      // a nested object, which mirrors how fromJson reads them from the same object.
      if (value.onStreamKey != null) {
        CurrentUserBroadcastEligibilityQuery_ResponseAdapter.OnStreamKey.toJson(writer, customScalarAdapters, value.onStreamKey)
      }

      if (value.onStreamKeyError != null) {
        CurrentUserBroadcastEligibilityQuery_ResponseAdapter.OnStreamKeyError.toJson(writer, customScalarAdapters, value.onStreamKeyError)
      }
    }
  }

  object OnStreamKey : Adapter<CurrentUserBroadcastEligibilityQuery.OnStreamKey> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBroadcastEligibilityQuery.OnStreamKey {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // value is required in the StreamKey case, and a missing field throws at value!!.
      return CurrentUserBroadcastEligibilityQuery.OnStreamKey(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserBroadcastEligibilityQuery.OnStreamKey,
    ) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object OnStreamKeyError : Adapter<CurrentUserBroadcastEligibilityQuery.OnStreamKeyError> {
    val RESPONSE_NAMES: List<String> = listOf("code", "links", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBroadcastEligibilityQuery.OnStreamKeyError {
      var code: String? = null
      var links: kotlin.collections.List<String>? = null
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // links must be a JSON array; list() reads each element with the non-null StringAdapter.
          1 -> links = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three error fields are required, and the first one missing throws at its !!.
      return CurrentUserBroadcastEligibilityQuery.OnStreamKeyError(
        code = code!!,
        links = links!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserBroadcastEligibilityQuery.OnStreamKeyError,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("links")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.links)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
