/*
 * Reads and writes RedeemRitualTokenErrorCode as a JSON string, mapping through safeValueOf on
 * input and rawValue on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RedeemRitualTokenErrorCode

object RedeemRitualTokenErrorCode_ResponseAdapter : Adapter<RedeemRitualTokenErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemRitualTokenErrorCode {
    // Null input throws NullPointerException at !!, and any non-null string goes to safeValueOf
    // unchanged.
    val rawValue = reader.nextString()!!
    return RedeemRitualTokenErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RedeemRitualTokenErrorCode,
  ) {
    // Writes one value token and no name.
    writer.value(value.rawValue)
  }
}
