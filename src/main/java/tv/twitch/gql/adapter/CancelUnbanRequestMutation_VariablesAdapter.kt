/*
 * Writes the variables of CancelUnbanRequestMutation into an operation's JSON variables object as
 * a single "input" key. Reading variables back is rejected.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CancelUnbanRequestMutation
import tv.twitch.gql.type.adapter.CancelUnbanRequestInput_InputAdapter

object CancelUnbanRequestMutation_VariablesAdapter : Adapter<CancelUnbanRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelUnbanRequestMutation {
    // Variables are only ever written, so every attempt to parse them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelUnbanRequestMutation,
  ) {
    // There is no beginObject call here, so the caller must already have an object open; obj()
    // around the input adapter writes the nested braces.
    writer.name("input")
    CancelUnbanRequestInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
