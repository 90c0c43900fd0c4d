/*
 * Maps the string error code in a response to CancelRaidErrorCode via safeValueOf, and writes the
 * enum back out as its rawValue string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CancelRaidErrorCode

object CancelRaidErrorCode_ResponseAdapter : Adapter<CancelRaidErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelRaidErrorCode {
    // NullPointerException comes from the !! if the field is null in the JSON.
    val rawValue = reader.nextString()!!
    return CancelRaidErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelRaidErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
