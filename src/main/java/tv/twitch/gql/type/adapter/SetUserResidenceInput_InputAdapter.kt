/*
 * Writes a SetUserResidenceInput as name/value pairs inside an object that the caller has already
 * opened. fromJson only throws, because this adapter can only write the type. countryCode and
 * userID are written on every call. zipCode is written only when it was explicitly set.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.SetUserResidenceInput

object SetUserResidenceInput_InputAdapter : Adapter<SetUserResidenceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResidenceInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserResidenceInput,
  ) {
    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    // An Absent zipCode leaves the key out entirely. Optional.Present(null) writes "zipCode":
    // null, so the receiver sees "not given" and "cleared" as different inputs.
    if (value.zipCode is Optional.Present) {
      writer.name("zipCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.zipCode)
    }
  }
}
