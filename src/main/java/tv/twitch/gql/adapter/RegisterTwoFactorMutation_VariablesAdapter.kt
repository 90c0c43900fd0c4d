/*
 * Writes the two-factor registration variables, phoneNumber then userId, as plain string keys at
 * the top of the variables object. The read path throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.RegisterTwoFactorMutation

object RegisterTwoFactorMutation_VariablesAdapter : Adapter<RegisterTwoFactorMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterTwoFactorMutation {
    // Variables only flow outward, so any attempt to read them fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterTwoFactorMutation,
  ) {
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
