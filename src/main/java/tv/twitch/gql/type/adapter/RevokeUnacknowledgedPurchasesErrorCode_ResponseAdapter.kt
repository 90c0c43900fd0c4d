/*
 * Maps RevokeUnacknowledgedPurchasesErrorCode to and from a JSON string. Reading takes one string
 * token and resolves it through safeValueOf. Writing emits the enum's rawValue, so a value that is
 * read and then written gives back the same text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RevokeUnacknowledgedPurchasesErrorCode

object RevokeUnacknowledgedPurchasesErrorCode_ResponseAdapter : Adapter<RevokeUnacknowledgedPurchasesErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeUnacknowledgedPurchasesErrorCode {
    // A null from nextString fails here at the !! rather than reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return RevokeUnacknowledgedPurchasesErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokeUnacknowledgedPurchasesErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
