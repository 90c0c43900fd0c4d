/*
 * Serializes a GDPRUserPreferencesInput into request JSON. The optional consent screen and
 * language are written only when Present, while the consent flag and both status lists are written
 * every time. Each status list entry is encoded by PurposeOrFeatureConsentStatusInput_InputAdapter
 * wrapped in obj(), and the consent screen goes through ConsentScreen_ResponseAdapter. Reading is
 * unsupported.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.GDPRUserPreferencesInput
import tv.twitch.gql.type.adapter.ConsentScreen_ResponseAdapter
import tv.twitch.gql.type.adapter.PurposeOrFeatureConsentStatusInput_InputAdapter

object GDPRUserPreferencesInput_InputAdapter : Adapter<GDPRUserPreferencesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GDPRUserPreferencesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GDPRUserPreferencesInput
  ) {
    // Absent omits consentScreen, while Present(null) sends it as JSON null.
    if (value.consentScreen is Optional.Present) {
      writer.name("consentScreen")
      ConsentScreen_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.consentScreen)
    }
    // hasUserSetPurposeConsent is required and is always written as true or false.
    writer.name("hasUserSetPurposeConsent")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUserSetPurposeConsent)
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.language)
    }
    writer.name("purposeStatus")
    // The list itself is required but its entries may be null. A list of [null, status] is written
    // as [null, {...}], with each non-null entry getting its own braces from obj(), and an empty
    // list writes [].
    PurposeOrFeatureConsentStatusInput_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.purposeStatus)
    writer.name("specialFeatureOptInStatus")
    // specialFeatureOptInStatus uses the same encoding and is likewise written on every call.
    PurposeOrFeatureConsentStatusInput_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.specialFeatureOptInStatus)
  }
}
