/*
 * Writes a SelectGlobalBadgeInput as GraphQL input: a required "badgeSetID" and an optional
 * "badgeSetVersion". Unlike the channel variant, there is no channel key. fromJson always throws,
 * because the type is input only.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.SelectGlobalBadgeInput

object SelectGlobalBadgeInput_InputAdapter : Adapter<SelectGlobalBadgeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectGlobalBadgeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelectGlobalBadgeInput,
  ) {
    writer.name("badgeSetID")
    StringAdapter.toJson(writer, customScalarAdapters, value.badgeSetID)
    // When badgeSetVersion is Absent, the object written holds the single "badgeSetID" key.
    if (value.badgeSetVersion is Optional.Present) {
      writer.name("badgeSetVersion")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.badgeSetVersion)
    }
  }
}
