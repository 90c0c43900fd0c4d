/*
 * Reads VendorName from a JSON string through safeValueOf and writes it as rawValue.
 * VendorConsentStatusInput_InputAdapter uses it for the name member.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VendorName

object VendorName_ResponseAdapter : Adapter<VendorName> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendorName {
    // The !! throws on a JSON null.
    val rawValue = reader.nextString()!!
    return VendorName.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VendorName,
  ) {
    writer.value(value.rawValue)
  }
}
