/*
 * Writes VendorConsentStatusInput as two enum members. consentStatus goes through
 * ConsentStatus_ResponseAdapter, and name goes through VendorName_ResponseAdapter, which writes
 * the enum's rawValue. Reading throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VendorConsentStatusInput

object VendorConsentStatusInput_InputAdapter : Adapter<VendorConsentStatusInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendorConsentStatusInput {
    // This always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VendorConsentStatusInput,
  ) {
    writer.name("consentStatus")
    ConsentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.consentStatus)
    // name holds a VendorName enum, not a free string, so it goes through its own adapter.
    writer.name("name")
    VendorName_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
