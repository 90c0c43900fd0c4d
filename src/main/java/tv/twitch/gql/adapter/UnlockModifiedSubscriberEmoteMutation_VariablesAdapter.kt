/*
 * Writes the variables of UnlockModifiedSubscriberEmoteMutation. toJson emits one "input" field
 * whose nested object UnlockChosenModifiedSubscriberEmoteInput_InputAdapter fills, and fromJson
 * rejects every call.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnlockModifiedSubscriberEmoteMutation
import tv.twitch.gql.type.adapter.UnlockChosenModifiedSubscriberEmoteInput_InputAdapter

object UnlockModifiedSubscriberEmoteMutation_VariablesAdapter : Adapter<UnlockModifiedSubscriberEmoteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockModifiedSubscriberEmoteMutation {
    // Parsing variables back is not supported; any call ends in IllegalStateException before the
    // reader is touched.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnlockModifiedSubscriberEmoteMutation,
  ) {
    // The name goes straight into whatever object the caller has open. obj() adds the braces
    // around the input's own fields.
    writer.name("input")
    UnlockChosenModifiedSubscriberEmoteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
