/*
 * Maps ProcessAndroidPaymentErrorCode values to and from JSON strings. fromJson looks the string
 * up through safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ProcessAndroidPaymentErrorCode

object ProcessAndroidPaymentErrorCode_ResponseAdapter : Adapter<ProcessAndroidPaymentErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcessAndroidPaymentErrorCode {
    // The !! turns a null token into NullPointerException, so a null code never reaches the
    // lookup.
    val rawValue = reader.nextString()!!
    return ProcessAndroidPaymentErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProcessAndroidPaymentErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
