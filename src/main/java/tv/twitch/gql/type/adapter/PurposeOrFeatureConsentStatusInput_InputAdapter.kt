/*
 * Writes a PurposeOrFeatureConsentStatusInput as the consentStatus enum string followed by the id
 * string, inside a JSON object the caller has opened. Decoding this type is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PurposeOrFeatureConsentStatusInput

object PurposeOrFeatureConsentStatusInput_InputAdapter : Adapter<PurposeOrFeatureConsentStatusInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurposeOrFeatureConsentStatusInput {
    // Any decode attempt throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurposeOrFeatureConsentStatusInput,
  ) {
    writer.name("consentStatus")
    // The enum is encoded by ConsentStatus_ResponseAdapter rather than written here directly, so
    // that adapter decides the string that is sent.
    ConsentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.consentStatus)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
