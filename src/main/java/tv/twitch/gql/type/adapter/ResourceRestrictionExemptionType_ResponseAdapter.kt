/*
 * Converts ResourceRestrictionExemptionType between the enum and its JSON string, passing the
 * strings it reads to safeValueOf and writing rawValue on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ResourceRestrictionExemptionType

object ResourceRestrictionExemptionType_ResponseAdapter : Adapter<ResourceRestrictionExemptionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceRestrictionExemptionType {
    // The !! turns a null token into NullPointerException, so this adapter fits only non-null
    // positions.
    val rawValue = reader.nextString()!!
    return ResourceRestrictionExemptionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResourceRestrictionExemptionType,
  ) {
    // Emits only the string value.
    writer.value(value.rawValue)
  }
}
