/*
 * Reads and writes ChatModerationSettingsFragment as a flat JSON object of four scalars. fromJson
 * loops over the keys in whatever order they arrive, matches each one to RESPONSE_NAMES by index,
 * then builds the model; toJson emits the four keys in list order.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChatModerationSettingsFragmentImpl_ResponseAdapter {
  object ChatModerationSettingsFragment : Adapter<tv.twitch.gql.fragment.ChatModerationSettingsFragment> {
    /**
     * The when branches rely on these positions, from followersOnlyDurationMinutes at 0 to
     * isSubscribersOnlyModeEnabled at 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("followersOnlyDurationMinutes", "isEmoteOnlyModeEnabled", "slowModeDurationSeconds", "isSubscribersOnlyModeEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatModerationSettingsFragment {
      var followersOnlyDurationMinutes: Int? = null
      var isEmoteOnlyModeEnabled: Boolean? = null
      var slowModeDurationSeconds: Int? = null
      var isSubscribersOnlyModeEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null; either duration also stays null when its key
          // is absent.
          0 -> followersOnlyDurationMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> isEmoteOnlyModeEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> slowModeDurationSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> isSubscribersOnlyModeEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Worked case: {"isEmoteOnlyModeEnabled":true,"isSubscribersOnlyModeEnabled":false} yields
      // both durations null and the flags true and false; dropping either boolean key makes the !!
      // throw NullPointerException.
      return tv.twitch.gql.fragment.ChatModerationSettingsFragment(
        followersOnlyDurationMinutes = followersOnlyDurationMinutes,
        isEmoteOnlyModeEnabled = isEmoteOnlyModeEnabled!!,
        slowModeDurationSeconds = slowModeDurationSeconds,
        isSubscribersOnlyModeEnabled = isSubscribersOnlyModeEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatModerationSettingsFragment,
    ) {
      // Null durations are written as explicit JSON nulls rather than left out, so the output
      // always carries all four keys.
      writer.name("followersOnlyDurationMinutes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.followersOnlyDurationMinutes)
      writer.name("isEmoteOnlyModeEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteOnlyModeEnabled)
      writer.name("slowModeDurationSeconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.slowModeDurationSeconds)
      writer.name("isSubscribersOnlyModeEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribersOnlyModeEnabled)
    }
  }
}
