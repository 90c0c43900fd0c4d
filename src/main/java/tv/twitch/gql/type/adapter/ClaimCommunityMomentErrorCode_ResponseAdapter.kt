/*
 * Translates the string error code in response JSON into ClaimCommunityMomentErrorCode via
 * safeValueOf, and writes the enum back as its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ClaimCommunityMomentErrorCode

object ClaimCommunityMomentErrorCode_ResponseAdapter : Adapter<ClaimCommunityMomentErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityMomentErrorCode {
    val rawValue = reader.nextString()!!
    return ClaimCommunityMomentErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClaimCommunityMomentErrorCode,
  ) {
    // Writes a single string value; the enclosing name or array is left to the caller.
    writer.value(value.rawValue)
  }
}
