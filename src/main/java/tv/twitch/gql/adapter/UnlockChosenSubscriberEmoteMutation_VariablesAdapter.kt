/*
 * Writes the variables of UnlockChosenSubscriberEmoteMutation as a single "input" field, which the
 * input type's adapter fills. fromJson always throws, so this adapter only writes.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnlockChosenSubscriberEmoteMutation
import tv.twitch.gql.type.adapter.UnlockChosenSubscriberEmoteInput_InputAdapter

object UnlockChosenSubscriberEmoteMutation_VariablesAdapter : Adapter<UnlockChosenSubscriberEmoteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockChosenSubscriberEmoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnlockChosenSubscriberEmoteMutation,
  ) {
    // The caller must already have opened the enclosing JSON object. obj() puts the input's own
    // fields in a nested object under this name.
    writer.name("input")
    UnlockChosenSubscriberEmoteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
