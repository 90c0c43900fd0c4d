/*
 * Writes the variables of UnlockRandomSubscriberEmoteMutation as one "input" field holding a
 * nested object from UnlockRandomSubscriberEmoteInput_InputAdapter. The reading direction always
 * throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnlockRandomSubscriberEmoteMutation
import tv.twitch.gql.type.adapter.UnlockRandomSubscriberEmoteInput_InputAdapter

object UnlockRandomSubscriberEmoteMutation_VariablesAdapter : Adapter<UnlockRandomSubscriberEmoteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockRandomSubscriberEmoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnlockRandomSubscriberEmoteMutation,
  ) {
    // Relies on the caller having begun the surrounding JSON object, since only the field name and
    // its value are written here.
    writer.name("input")
    UnlockRandomSubscriberEmoteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
