/*
 * Writes the single input variable of AddAutohostChannelsMutation by handing it to
 * AddAutohostChannelsInput_InputAdapter; reading is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AddAutohostChannelsMutation
import tv.twitch.gql.type.adapter.AddAutohostChannelsInput_InputAdapter

object AddAutohostChannelsMutation_VariablesAdapter : Adapter<AddAutohostChannelsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutohostChannelsMutation {
    // fromJson always throws IllegalStateException because variables are only written, never
    // parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddAutohostChannelsMutation,
  ) {
    writer.name("input")
    // obj() adds the object braces around the input's fields, and with no nullable() wrapper the
    // input is always written as an object.
    AddAutohostChannelsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
