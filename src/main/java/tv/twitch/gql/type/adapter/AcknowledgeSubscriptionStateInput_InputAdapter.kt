/*
 * Writes an AcknowledgeSubscriptionStateInput as request JSON, emitting its subscriptionID as a
 * string; reading one back is rejected outright.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AcknowledgeSubscriptionStateInput

object AcknowledgeSubscriptionStateInput_InputAdapter : Adapter<AcknowledgeSubscriptionStateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeSubscriptionStateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AcknowledgeSubscriptionStateInput,
  ) {
    // Emits only the name/value pair without opening or closing an object, so the caller must
    // already be inside the enclosing JSON object.
    writer.name("subscriptionID")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionID)
  }
}
