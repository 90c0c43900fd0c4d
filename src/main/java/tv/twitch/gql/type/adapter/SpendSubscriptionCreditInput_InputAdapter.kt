/*
 * Serializes a SpendSubscriptionCreditInput for a GraphQL request by writing broadcasterID and
 * then userID, both as required strings. The caller must open and close the enclosing object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SpendSubscriptionCreditInput

object SpendSubscriptionCreditInput_InputAdapter : Adapter<SpendSubscriptionCreditInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendSubscriptionCreditInput {
    // This adapter only writes, so any read attempt throws IllegalStateException immediately
    // without touching the reader.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpendSubscriptionCreditInput,
  ) {
    writer.name("broadcasterID")
    StringAdapter.toJson(writer, customScalarAdapters, value.broadcasterID)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
