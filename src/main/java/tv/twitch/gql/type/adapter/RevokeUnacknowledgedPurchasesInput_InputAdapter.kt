/*
 * Writes a RevokeUnacknowledgedPurchasesInput as GraphQL input. The optional
 * "unacknowledgedPurchases" list comes first and is written only when present, followed by the
 * required "userID" string. fromJson always throws, since the type is input only.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.RevokeUnacknowledgedPurchasesInput

object RevokeUnacknowledgedPurchasesInput_InputAdapter : Adapter<RevokeUnacknowledgedPurchasesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeUnacknowledgedPurchasesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokeUnacknowledgedPurchasesInput,
  ) {
    // Absent leaves the key out entirely. Present(null) still writes the key, with a JSON null,
    // through the nullable() layer.
    if (value.unacknowledgedPurchases is Optional.Present) {
      writer.name("unacknowledgedPurchases")
      // Read the chain inside out: obj() wraps each element from
      // UnacknowledgedPurchase_InputAdapter in its own object, list() emits the array, and
      // optional() unwraps the Present value.
      UnacknowledgedPurchase_InputAdapter.obj().list().nullable().optional().toJson(writer, customScalarAdapters, value.unacknowledgedPurchases)
    }
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
