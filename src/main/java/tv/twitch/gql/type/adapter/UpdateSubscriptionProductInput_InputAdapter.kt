/*
 * Serializes an UpdateSubscriptionProductInput for a request, so fromJson just throws. displayName
 * and the four benefit flags are written only when Present, so a payload may carry a single
 * changed setting. id and targetUserID close every payload. Fields go straight into a JSON object
 * the caller must already have opened.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateSubscriptionProductInput

object UpdateSubscriptionProductInput_InputAdapter : Adapter<UpdateSubscriptionProductInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionProductInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSubscriptionProductInput,
  ) {
    if (value.displayName is Optional.Present) {
      writer.name("displayName")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.displayName)
    }
    // Each flag is checked on its own, so Present(false) still writes "hasAdFree": false, whereas
    // Absent writes no key at all.
    if (value.hasAdFree is Optional.Present) {
      writer.name("hasAdFree")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.hasAdFree)
    }
    if (value.hasFastChat is Optional.Present) {
      writer.name("hasFastChat")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.hasFastChat)
    }
    if (value.hasSubOnlyChat is Optional.Present) {
      writer.name("hasSubOnlyChat")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.hasSubOnlyChat)
    }
    if (value.hasSubOnlyVideoArchive is Optional.Present) {
      writer.name("hasSubOnlyVideoArchive")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.hasSubOnlyVideoArchive)
    }
    // id and targetUserID are written unconditionally after the optional fields, so they are the
    // last two keys in every payload.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("targetUserID")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetUserID)
  }
}
