/*
 * Writes a CancelSubscriptionGiftInput as request JSON with two required string fields, originID
 * then productID; decoding is unsupported and throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CancelSubscriptionGiftInput

object CancelSubscriptionGiftInput_InputAdapter : Adapter<CancelSubscriptionGiftInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelSubscriptionGiftInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelSubscriptionGiftInput,
  ) {
    // Only name/value pairs are emitted, so the caller must have opened the surrounding JSON
    // object beforehand and close it afterwards.
    writer.name("originID")
    StringAdapter.toJson(writer, customScalarAdapters, value.originID)
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
