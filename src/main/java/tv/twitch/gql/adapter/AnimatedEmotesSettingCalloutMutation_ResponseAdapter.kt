/*
 * Converts the JSON response of AnimatedEmotesSettingCalloutMutation to and from its Kotlin model.
 * Data.fromJson reads the top-level field and passes its object to the nested
 * SetEmoteAnimationsSettingCalloutDismissed adapter, which reads a single nullable boolean. toJson
 * walks the same path in reverse. Either level may be null, and that null survives a round trip.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AnimatedEmotesSettingCalloutMutation

object AnimatedEmotesSettingCalloutMutation_ResponseAdapter {
  object Data : Adapter<AnimatedEmotesSettingCalloutMutation.Data> {
    /**
     * selectName returns an index into this list, so branch 0 in fromJson must stay matched to the
     * first entry.
     */
    val RESPONSE_NAMES: List<String> = listOf("setEmoteAnimationsSettingCalloutDismissed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimatedEmotesSettingCalloutMutation.Data {
      var setEmoteAnimationsSettingCalloutDismissed: AnimatedEmotesSettingCalloutMutation.SetEmoteAnimationsSettingCalloutDismissed? = null

      // selectName returns the index of the next listed field and skips any other field; it
      // returns -1 once the object ends, which breaks the loop. A field missing from the response
      // simply leaves the variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the surrounding braces, and nullable() turns a JSON null into a null
          // property instead of handing it to the object adapter.
          0 -> setEmoteAnimationsSettingCalloutDismissed = AnimatedEmotesSettingCalloutMutation_ResponseAdapter.SetEmoteAnimationsSettingCalloutDismissed.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AnimatedEmotesSettingCalloutMutation.Data(
        setEmoteAnimationsSettingCalloutDismissed = setEmoteAnimationsSettingCalloutDismissed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimatedEmotesSettingCalloutMutation.Data,
    ) {
      // Only the field name is written here; the enclosing object's braces come from the obj()
      // wrapper used by whoever called this adapter.
      writer.name("setEmoteAnimationsSettingCalloutDismissed")
      AnimatedEmotesSettingCalloutMutation_ResponseAdapter.SetEmoteAnimationsSettingCalloutDismissed.obj().nullable().toJson(writer, customScalarAdapters, value.setEmoteAnimationsSettingCalloutDismissed)
    }
  }

  object SetEmoteAnimationsSettingCalloutDismissed : Adapter<AnimatedEmotesSettingCalloutMutation.SetEmoteAnimationsSettingCalloutDismissed> {
    val RESPONSE_NAMES: List<String> = listOf("isEmoteAnimationsSettingCalloutDismissed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimatedEmotesSettingCalloutMutation.SetEmoteAnimationsSettingCalloutDismissed {
      var isEmoteAnimationsSettingCalloutDismissed: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts true, false or null, so an absent flag and a null flag
          // both yield null.
          0 -> isEmoteAnimationsSettingCalloutDismissed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AnimatedEmotesSettingCalloutMutation.SetEmoteAnimationsSettingCalloutDismissed(
        isEmoteAnimationsSettingCalloutDismissed = isEmoteAnimationsSettingCalloutDismissed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimatedEmotesSettingCalloutMutation.SetEmoteAnimationsSettingCalloutDismissed,
    ) {
      writer.name("isEmoteAnimationsSettingCalloutDismissed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteAnimationsSettingCalloutDismissed)
    }
  }
}
