/*
 * Turns a JSON string into an IncomingRaidsPolicy with safeValueOf, and writes an
 * IncomingRaidsPolicy as its rawValue string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.IncomingRaidsPolicy

object IncomingRaidsPolicy_ResponseAdapter : Adapter<IncomingRaidsPolicy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncomingRaidsPolicy {
    // A null from the reader fails at the !! with a NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return IncomingRaidsPolicy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IncomingRaidsPolicy,
  ) {
    writer.value(value.rawValue)
  }
}
