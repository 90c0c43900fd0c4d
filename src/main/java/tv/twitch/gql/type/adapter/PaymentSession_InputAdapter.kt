/*
 * Writes a PaymentSession as GraphQL input JSON with seven optional fields, six nullable strings
 * and one nullable boolean. Each is emitted only when its Optional is Present. fromJson throws
 * because the type is never read. A session with every field Absent writes no keys at all, which
 * leaves an empty object once the caller closes it.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.PaymentSession

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PaymentSession_InputAdapter : Adapter<PaymentSession> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentSession = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentSession
  ) {
    // Present(null) writes an explicit null for checkoutSessionID, while Absent drops the key.
    // Every field below follows the same rule.
    if (value.checkoutSessionID is Optional.Present) {
      writer.name("checkoutSessionID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.checkoutSessionID)
    }
    if (value.deviceID is Optional.Present) {
      writer.name("deviceID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.deviceID)
    }
    if (value.isOneClick is Optional.Present) {
      writer.name("isOneClick")
      // isOneClick uses the nullable boolean adapter, so Present(true) writes true and
      // Present(null) writes null.
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isOneClick)
    }
    if (value.localStorageDeviceID is Optional.Present) {
      writer.name("localStorageDeviceID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.localStorageDeviceID)
    }
    if (value.offerSessionID is Optional.Present) {
      writer.name("offerSessionID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.offerSessionID)
    }
    if (value.pageSessionID is Optional.Present) {
      writer.name("pageSessionID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.pageSessionID)
    }
    if (value.tabSessionID is Optional.Present) {
      writer.name("tabSessionID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.tabSessionID)
    }
  }
}
