/*
 * Writes the variables of VerifyContactMethodMutation as one "input" entry through
 * VerifyContactMethodInput_InputAdapter, and rejects reading variables with IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VerifyContactMethodMutation
import tv.twitch.gql.type.adapter.VerifyContactMethodInput_InputAdapter

object VerifyContactMethodMutation_VariablesAdapter : Adapter<VerifyContactMethodMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyContactMethodMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyContactMethodMutation,
  ) {
    // A bare name and value are written here, so the caller is responsible for opening the
    // surrounding object.
    writer.name("input")
    VerifyContactMethodInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
