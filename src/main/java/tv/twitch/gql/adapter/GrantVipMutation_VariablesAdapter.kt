/*
 * Writes the GrantVipMutation variables as JSON and cannot read them, because fromJson always
 * throws IllegalStateException. toJson puts value.input under the name input, and obj() around
 * GrantVIPInput_InputAdapter writes it as a nested object. The enclosing object is left to the
 * caller.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GrantVipMutation
import tv.twitch.gql.type.adapter.GrantVIPInput_InputAdapter

object GrantVipMutation_VariablesAdapter : Adapter<GrantVipMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantVipMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GrantVipMutation,
  ) {
    writer.name("input")
    GrantVIPInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
