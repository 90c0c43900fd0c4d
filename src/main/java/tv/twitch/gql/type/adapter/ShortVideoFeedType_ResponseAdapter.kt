/*
 * Maps ShortVideoFeedType to and from its GraphQL string form. fromJson reads one string token and
 * resolves it through safeValueOf, and toJson emits the constant's rawValue as a bare JSON string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ShortVideoFeedType

object ShortVideoFeedType_ResponseAdapter : Adapter<ShortVideoFeedType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortVideoFeedType {
    // If the reader returns null, the !! throws NullPointerException before any lookup happens.
    val rawValue = reader.nextString()!!
    return ShortVideoFeedType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShortVideoFeedType,
  ) {
    writer.value(value.rawValue)
  }
}
