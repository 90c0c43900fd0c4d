/*
 * Reads and writes SpendSubscriptionCreditErrorCode as a plain JSON string. fromJson takes the
 * next string token and looks it up with safeValueOf, and toJson writes the constant's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SpendSubscriptionCreditErrorCode

object SpendSubscriptionCreditErrorCode_ResponseAdapter : Adapter<SpendSubscriptionCreditErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendSubscriptionCreditErrorCode {
    val rawValue = reader.nextString()!!
    return SpendSubscriptionCreditErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpendSubscriptionCreditErrorCode,
  ) {
    // This writes a bare value, not a name/value pair, so the writer must sit where a value is
    // expected, such as after name() or inside an array.
    writer.value(value.rawValue)
  }
}
