/*
 * Writes a DonationInfoInput as request JSON: two optional nullable flags and an optional nullable
 * nested userPersonalInfo object. Each is emitted only when its Optional is Present, and reading
 * throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.DonationInfoInput

object DonationInfoInput_InputAdapter : Adapter<DonationInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DonationInfoInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DonationInfoInput
  ) {
    // Every field here is optional, so a value with all three Absent writes no pairs at all,
    // leaving an empty object once the caller closes it.
    if (value.isUkGiftAidProgram is Optional.Present) {
      writer.name("isUkGiftAidProgram")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isUkGiftAidProgram)
    }
    if (value.isUserSharingNameAndEmail is Optional.Present) {
      writer.name("isUserSharingNameAndEmail")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isUserSharingNameAndEmail)
    }
    if (value.userPersonalInfo is Optional.Present) {
      writer.name("userPersonalInfo")
      // obj() wraps UserPersonalInfoInput_InputAdapter's pairs in braces, and nullable() lets
      // Present(null) be sent as "userPersonalInfo": null.
      UserPersonalInfoInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.userPersonalInfo)
    }
  }
}
