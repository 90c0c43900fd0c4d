/*
 * Serializes the single input variable of the video-update mutation by writing
 * UpdateVideoInput_InputAdapter's fields inside a nested object. Parsing variables is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateVideoMutation
import tv.twitch.gql.type.adapter.UpdateVideoInput_InputAdapter

object UpdateVideoMutation_VariablesAdapter : Adapter<UpdateVideoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVideoMutation {
    // Variables are never parsed, so this direction throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateVideoMutation,
  ) {
    writer.name("input")
    // The writer must already be inside the variables object, since only the name and the nested
    // value are emitted here.
    UpdateVideoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
