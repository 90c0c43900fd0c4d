/*
 * Writes the single PublishClipMutation variable, input, as a nested JSON object through the
 * object-wrapped PublishClipInput input adapter. The key is always written because input is not
 * Optional. Reading variables from JSON is not supported and throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PublishClipMutation
import tv.twitch.gql.type.adapter.PublishClipInput_InputAdapter

object PublishClipMutation_VariablesAdapter : Adapter<PublishClipMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClipMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PublishClipMutation,
  ) {
    writer.name("input")
    PublishClipInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
