/*
 * Serializes the variables of RevokeVipMutation as one "input" field whose contents come from
 * RevokeVIPInput_InputAdapter via obj(). toJson writes into an object the caller has already
 * opened, and fromJson always throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RevokeVipMutation
import tv.twitch.gql.type.adapter.RevokeVIPInput_InputAdapter

object RevokeVipMutation_VariablesAdapter : Adapter<RevokeVipMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeVipMutation {
    // Throws IllegalStateException unconditionally, because these variables are never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokeVipMutation,
  ) {
    writer.name("input")
    RevokeVIPInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
