/*
 * Serializes the SetUserResidenceMutation variables into one "input" field, with
 * SetUserResidenceInput_InputAdapter writing its value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetUserResidenceMutation
import tv.twitch.gql.type.adapter.SetUserResidenceInput_InputAdapter

object SetUserResidenceMutation_VariablesAdapter : Adapter<SetUserResidenceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResidenceMutation {
    // This adapter only writes variables, and any attempt to parse them throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserResidenceMutation,
  ) {
    // Emits just the "input" name and value inside an object the caller has already opened.
    writer.name("input")
    SetUserResidenceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
