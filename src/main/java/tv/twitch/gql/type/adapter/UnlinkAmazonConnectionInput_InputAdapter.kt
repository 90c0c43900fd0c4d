/*
 * Serializes an UnlinkAmazonConnectionInput whose only field, userID, is optional. When it is
 * Absent, nothing is written, and the caller's object ends up empty. fromJson only throws.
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
import tv.twitch.gql.type.UnlinkAmazonConnectionInput

object UnlinkAmazonConnectionInput_InputAdapter : Adapter<UnlinkAmazonConnectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkAmazonConnectionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnlinkAmazonConnectionInput,
  ) {
    // Present("abc") writes "userID": "abc", and Present(null) writes "userID": null. Skipping the
    // key when the value is Absent keeps "not given" distinct from an explicit null.
    if (value.userID is Optional.Present) {
      writer.name("userID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.userID)
    }
  }
}
