/*
 * Sends DeselectChannelBadgeInput as a single channelID string field; reading it throws an
 * IllegalStateException.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DeselectChannelBadgeInput

object DeselectChannelBadgeInput_InputAdapter : Adapter<DeselectChannelBadgeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeselectChannelBadgeInput {
    // Input types are never decoded, so this always fails.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes one pair into an object the caller opened and will close.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeselectChannelBadgeInput,
  ) {
    writer.name("channelID")
    // channelID is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
  }
}
