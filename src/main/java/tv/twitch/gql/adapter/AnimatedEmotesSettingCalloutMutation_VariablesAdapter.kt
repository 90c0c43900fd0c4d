/*
 * Writes the AnimatedEmotesSettingCalloutMutation variables as an "input" field holding the object
 * produced by SetEmoteAnimationsSettingCalloutDismissedInput_InputAdapter; reading these variables
 * back is unsupported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AnimatedEmotesSettingCalloutMutation
import tv.twitch.gql.type.adapter.SetEmoteAnimationsSettingCalloutDismissedInput_InputAdapter

object AnimatedEmotesSettingCalloutMutation_VariablesAdapter : Adapter<AnimatedEmotesSettingCalloutMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimatedEmotesSettingCalloutMutation {
    // These variables are only written, so any attempt to parse them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AnimatedEmotesSettingCalloutMutation,
  ) {
    writer.name("input")
    // obj() supplies the braces of the nested input object.
    SetEmoteAnimationsSettingCalloutDismissedInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
