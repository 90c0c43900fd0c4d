/*
 * Serializes a UserPersonalInfoInput into the fields of a GraphQL input object, one optional
 * nullable string per field, and refuses deserialization by throwing in fromJson. No field is
 * required, so every key is written only when its Optional is Present, and an input with all
 * fields Absent produces no output. toJson never begins or ends the object itself; the caller has
 * to do that around it.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UserPersonalInfoInput

public object UserPersonalInfoInput_InputAdapter : Adapter<UserPersonalInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPersonalInfoInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserPersonalInfoInput
  ) {
    // Absent omits the city key, while Present(null) writes city as null, so a caller can send an
    // explicit null separately from leaving the field out.
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.city)
    }

    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.country)
    }

    if (value.extendedAddress is Optional.Present) {
      writer.name("extendedAddress")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.extendedAddress)
    }

    // Every field from here to streetAddress uses the same NullableStringAdapter wrapping, so each
    // follows the same omit, null or string rule as city.
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.firstName)
    }

    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.lastName)
    }

    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.postalCode)
    }

    if (value.stateProvince is Optional.Present) {
      writer.name("stateProvince")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.stateProvince)
    }

    if (value.streetAddress is Optional.Present) {
      writer.name("streetAddress")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.streetAddress)
    }
  }
}
