/*
 * Writes the consent mutation's variables in a fixed order: userId as a string, privacyLawName
 * through an enum adapter, vendorStatus as a JSON array of input objects, an optional
 * gdprUserPreferences object, and the includeTcfFields boolean. Every key except
 * gdprUserPreferences is always written. gdprUserPreferences is written only when its Optional
 * holds a value. Reading variables back throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.UpdateConsentMutation
import tv.twitch.gql.type.adapter.GDPRUserPreferencesInput_InputAdapter
import tv.twitch.gql.type.adapter.PrivacyLawName_ResponseAdapter
import tv.twitch.gql.type.adapter.VendorConsentStatusInput_InputAdapter

object UpdateConsentMutation_VariablesAdapter : Adapter<UpdateConsentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateConsentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateConsentMutation,
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("privacyLawName")
    PrivacyLawName_ResponseAdapter.toJson(writer, customScalarAdapters, value.privacyLawName)
    writer.name("vendorStatus")
    // list() writes a JSON array with one nested object per entry; an empty list becomes an empty
    // array.
    VendorConsentStatusInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.vendorStatus)
    // Optional.Absent omits the key entirely, while Present(null) writes an explicit JSON null
    // through nullable(), so the two cases produce different JSON.
    if (value.gdprUserPreferences is Optional.Present) {
      writer.name("gdprUserPreferences")
      GDPRUserPreferencesInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.gdprUserPreferences)
    }
    writer.name("includeTcfFields")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeTcfFields)
  }
}
