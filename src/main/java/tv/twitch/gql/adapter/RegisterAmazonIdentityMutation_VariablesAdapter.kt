/*
 * Writes the mutation's variables as one "input" object produced by
 * ConnectAdIdentityInput_InputAdapter. It is used only to serialize, and its read method throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RegisterAmazonIdentityMutation
import tv.twitch.gql.type.adapter.ConnectAdIdentityInput_InputAdapter

object RegisterAmazonIdentityMutation_VariablesAdapter : Adapter<RegisterAmazonIdentityMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterAmazonIdentityMutation {
    // There is no response to read variables from, so this path fails on any call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterAmazonIdentityMutation,
  ) {
    writer.name("input")
    ConnectAdIdentityInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
