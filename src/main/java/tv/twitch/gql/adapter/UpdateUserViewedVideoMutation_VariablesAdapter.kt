/*
 * Serializes the single input variable of the viewed-video mutation. It hands the input to
 * UpdateUserViewedVideoInput_InputAdapter inside a nested object, and parsing is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateUserViewedVideoMutation
import tv.twitch.gql.type.adapter.UpdateUserViewedVideoInput_InputAdapter

object UpdateUserViewedVideoMutation_VariablesAdapter : Adapter<UpdateUserViewedVideoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserViewedVideoMutation {
    // Variables are only written, so a read attempt fails immediately with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserViewedVideoMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so its fields appear inside their own braces under the input
    // name.
    UpdateUserViewedVideoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
