/*
 * Writes AndroidPaymentTrackingDataInput as request JSON where both fields, deviceID and locale,
 * are optional: each one is emitted only when set, so an input with neither produces no fields at
 * all.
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
import tv.twitch.gql.type.AndroidPaymentTrackingDataInput

object AndroidPaymentTrackingDataInput_InputAdapter : Adapter<AndroidPaymentTrackingDataInput> {
  /**
   * Input objects are write-only, so decoding always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidPaymentTrackingDataInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AndroidPaymentTrackingDataInput,
  ) {
    // Optional.Absent skips the field entirely, while Optional.Present(null) still writes the name
    // with an explicit JSON null through NullableStringAdapter.
    if (value.deviceID is Optional.Present) {
      writer.name("deviceID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.deviceID)
    }
    if (value.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.locale)
    }
  }
}
