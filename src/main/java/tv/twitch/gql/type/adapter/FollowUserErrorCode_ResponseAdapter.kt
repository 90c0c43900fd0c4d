/*
 * Maps FollowUserErrorCode to and from a single JSON string. fromJson resolves the string with
 * safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.FollowUserErrorCode

object FollowUserErrorCode_ResponseAdapter : Adapter<FollowUserErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserErrorCode {
    // The !! turns a null string into a NullPointerException rather than passing null on to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return FollowUserErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowUserErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
