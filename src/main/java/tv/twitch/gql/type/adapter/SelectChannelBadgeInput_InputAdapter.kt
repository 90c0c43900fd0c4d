/*
 * Writes a SelectChannelBadgeInput as GraphQL input: a required "badgeSetID", an optional
 * "badgeSetVersion" and a required "channelID". The version key is skipped when it is absent.
 * fromJson throws since the type is never read back.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.SelectChannelBadgeInput

object SelectChannelBadgeInput_InputAdapter : Adapter<SelectChannelBadgeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChannelBadgeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelectChannelBadgeInput,
  ) {
    writer.name("badgeSetID")
    StringAdapter.toJson(writer, customScalarAdapters, value.badgeSetID)
    // With badgeSetVersion Absent, the output holds only "badgeSetID" and "channelID". The key
    // appears only for a Present value.
    if (value.badgeSetVersion is Optional.Present) {
      writer.name("badgeSetVersion")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.badgeSetVersion)
    }
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
  }
}
