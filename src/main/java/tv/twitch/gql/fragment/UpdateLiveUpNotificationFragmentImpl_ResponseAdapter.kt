/*
 * Reads and writes UpdateLiveUpNotificationFragment JSON through four adapters, one for each
 * object level. The top adapter passes broadcastSettings and error to their adapters through
 * obj().nullable(). BroadcastSettings passes liveUpNotificationInfo through obj(true).nullable(),
 * because the LiveUpNotificationInfo adapter reads its object twice. It first reads __typename,
 * then rewinds and reads again through LiveUpNotificationFragment's adapter. Writing follows the
 * same nesting, with the fragment's fields emitted into the same object as __typename.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.UpdateLiveUpNotificationValidationErrorCode
import tv.twitch.gql.type.adapter.UpdateLiveUpNotificationValidationErrorCode_ResponseAdapter

object UpdateLiveUpNotificationFragmentImpl_ResponseAdapter {
  object UpdateLiveUpNotificationFragment : Adapter<tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment> {
    /**
     * Index 0 is "broadcastSettings" and index 1 is "error", matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("broadcastSettings", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment {
      var broadcastSettings: tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.BroadcastSettings? = null
      var error: tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for broadcastSettings becomes null without reaching the BroadcastSettings
          // adapter.
          0 -> broadcastSettings = UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.BroadcastSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          // error is an object holding a code, not a bare enum. A null or absent value leaves it
          // null.
          1 -> error = UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are optional, so no !! is needed, and {} decodes to a fragment with two nulls.
      return tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment(
        broadcastSettings = broadcastSettings,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment,
    ) {
      writer.name("broadcastSettings")
      // nullable() writes a JSON null for a null value, so both keys are always written.
      UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.BroadcastSettings.obj().nullable().toJson(writer, customScalarAdapters, value.broadcastSettings)
      writer.name("error")
      UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  /**
   * Adapter for the settings object, whose only field is the optional notification info.
   */
  object BroadcastSettings : Adapter<tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.BroadcastSettings> {
    val RESPONSE_NAMES: List<String> = listOf("liveUpNotificationInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.BroadcastSettings {
      var liveUpNotificationInfo: tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.LiveUpNotificationInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the info object so that LiveUpNotificationInfo.fromJson can rewind
          // within it. nullable() lets a JSON null skip that adapter.
          0 -> liveUpNotificationInfo = UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.LiveUpNotificationInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.BroadcastSettings(
        liveUpNotificationInfo = liveUpNotificationInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.BroadcastSettings,
    ) {
      writer.name("liveUpNotificationInfo")
      UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.LiveUpNotificationInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.liveUpNotificationInfo)
    }
  }

  /**
   * Adapter for the info object. Its fromJson needs a reader that can rewind, which the obj(true)
   * wrapper supplies.
   */
  object LiveUpNotificationInfo : Adapter<tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.LiveUpNotificationInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.LiveUpNotificationInfo {
      var __typename: String? = null

      // The first pass picks out __typename only, and the loop ends as soon as selectName returns
      // anything but 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If __typename never appeared, check throws an IllegalStateException with this message
      // before any fragment parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Go back to the start of the buffered object, since the first pass has already consumed its
      // keys.
      reader.rewind()
      // The fragment's fields sit in the same object as __typename, so its adapter reads straight
      // from the rewound reader.
      val _liveUpNotificationFragment = LiveUpNotificationFragmentImpl_ResponseAdapter.LiveUpNotificationFragment.fromJson(reader, customScalarAdapters)

      // The check above guarantees __typename is non-null here, so this !! does not throw.
      return tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.LiveUpNotificationInfo(
        __typename = __typename!!,
        liveUpNotificationFragment = _liveUpNotificationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.LiveUpNotificationInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object after __typename, matching the single object
      // read in fromJson.
      LiveUpNotificationFragmentImpl_ResponseAdapter.LiveUpNotificationFragment.toJson(writer, customScalarAdapters, value.liveUpNotificationFragment)
    }
  }

  /**
   * Adapter for the error object, whose code is required.
   */
  object Error : Adapter<tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.Error {
      var code: UpdateLiveUpNotificationValidationErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UpdateLiveUpNotificationValidationErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing code key throws at the !!, so an Error is never built without a code.
      return tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment.Error,
    ) {
      writer.name("code")
      UpdateLiveUpNotificationValidationErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
