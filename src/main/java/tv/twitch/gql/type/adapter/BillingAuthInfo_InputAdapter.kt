/*
 * Writes BillingAuthInfo as request JSON whose two fields are both optional nullable strings, each
 * emitted only when set; the adapter cannot decode this type.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.BillingAuthInfo

object BillingAuthInfo_InputAdapter : Adapter<BillingAuthInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingAuthInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BillingAuthInfo,
  ) {
    // Each field is written only when wrapped in Optional.Present; for example, Present("x") for
    // the first and Absent for the second yields a single name/value pair, and Present(null)
    // writes an explicit JSON null.
    if (value.recurlyFraudSessionID is Optional.Present) {
      writer.name("recurlyFraudSessionID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.recurlyFraudSessionID)
    }
    if (value.threeDSecureActionResultTokenID is Optional.Present) {
      writer.name("threeDSecureActionResultTokenID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.threeDSecureActionResultTokenID)
    }
  }
}
