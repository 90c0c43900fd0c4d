/*
 * Writes a SetEmoteAnimationsSettingCalloutDismissedInput as one required boolean field,
 * "isEmoteAnimationsSettingCalloutDismissed". fromJson always throws, since this input type is
 * only ever sent and never parsed.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SetEmoteAnimationsSettingCalloutDismissedInput

object SetEmoteAnimationsSettingCalloutDismissedInput_InputAdapter : Adapter<SetEmoteAnimationsSettingCalloutDismissedInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetEmoteAnimationsSettingCalloutDismissedInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetEmoteAnimationsSettingCalloutDismissedInput,
  ) {
    // The flag is written as a JSON true or false. There is no optional branch, so the key is
    // always present.
    writer.name("isEmoteAnimationsSettingCalloutDismissed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteAnimationsSettingCalloutDismissed)
  }
}
