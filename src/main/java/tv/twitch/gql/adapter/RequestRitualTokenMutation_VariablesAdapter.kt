/*
 * Serializes the variables of RequestRitualTokenMutation. toJson writes one "input" field and
 * leaves its contents to RequestRitualTokenInput_InputAdapter, wrapped by obj(). It writes a field
 * name without opening an object, so the caller must already have an object open on the writer.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RequestRitualTokenMutation
import tv.twitch.gql.type.adapter.RequestRitualTokenInput_InputAdapter

object RequestRitualTokenMutation_VariablesAdapter : Adapter<RequestRitualTokenMutation> {
  /**
   * Always throws IllegalStateException, because these variables are only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestRitualTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RequestRitualTokenMutation,
  ) {
    writer.name("input")
    RequestRitualTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
