/*
 * Turns a JSON string into a DropCampaignStatus through safeValueOf, and writes a
 * DropCampaignStatus back as its rawValue string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DropCampaignStatus

object DropCampaignStatus_ResponseAdapter : Adapter<DropCampaignStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropCampaignStatus {
    // A null token from the reader throws a NullPointerException at the !! before any enum lookup.
    val rawValue = reader.nextString()!!
    return DropCampaignStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DropCampaignStatus,
  ) {
    writer.value(value.rawValue)
  }
}
