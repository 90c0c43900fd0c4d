/*
 * Converts the OnsiteNotificationsCapability enum to and from the JSON string carried in GraphQL
 * data. fromJson looks the string up through safeValueOf, and toJson writes the value's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.OnsiteNotificationsCapability

object OnsiteNotificationsCapability_ResponseAdapter : Adapter<OnsiteNotificationsCapability> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsCapability {
    // The !! makes a null string throw NullPointerException instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return OnsiteNotificationsCapability.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnsiteNotificationsCapability,
  ) {
    writer.value(value.rawValue)
  }
}
