/*
 * Converts RedeemCommunityPointsCustomRewardErrorCode between the enum and its JSON string.
 * Decoding reads one string token through safeValueOf, and encoding writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardErrorCode

object RedeemCommunityPointsCustomRewardErrorCode_ResponseAdapter : Adapter<RedeemCommunityPointsCustomRewardErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCommunityPointsCustomRewardErrorCode {
    // The !! turns a null token into NullPointerException, so a null error code is never looked
    // up.
    val rawValue = reader.nextString()!!
    return RedeemCommunityPointsCustomRewardErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RedeemCommunityPointsCustomRewardErrorCode,
  ) {
    // Emits only the string, and the caller writes the enclosing field name.
    writer.value(value.rawValue)
  }
}
