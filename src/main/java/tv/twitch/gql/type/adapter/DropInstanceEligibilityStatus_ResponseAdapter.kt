/*
 * Converts DropInstanceEligibilityStatus between its JSON string form and the enum. fromJson
 * resolves the text with safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DropInstanceEligibilityStatus

object DropInstanceEligibilityStatus_ResponseAdapter : Adapter<DropInstanceEligibilityStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropInstanceEligibilityStatus {
    // Because of the !!, a null from the reader raises a NullPointerException, so the result is
    // never null.
    val rawValue = reader.nextString()!!
    return DropInstanceEligibilityStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DropInstanceEligibilityStatus,
  ) {
    writer.value(value.rawValue)
  }
}
