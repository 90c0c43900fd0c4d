/*
 * Converts the error-code enum for community goal contributions to and from a JSON string.
 * fromJson reads one token and toJson writes rawValue; customScalarAdapters plays no part in
 * either direction.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalErrorCode

object ContributeCommunityPointsCommunityGoalErrorCode_ResponseAdapter : Adapter<ContributeCommunityPointsCommunityGoalErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContributeCommunityPointsCommunityGoalErrorCode {
    // Reading consumes exactly one string token, and a null result triggers a NullPointerException
    // through the !!.
    val rawValue = reader.nextString()!!
    return ContributeCommunityPointsCommunityGoalErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContributeCommunityPointsCommunityGoalErrorCode,
  ) {
    // Writes the rawValue so the value is sent in the same form fromJson decodes.
    writer.value(value.rawValue)
  }
}
