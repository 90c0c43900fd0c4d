/*
 * Converts VideoPrivacyScope to and from a JSON string, using safeValueOf on read and rawValue on
 * write.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VideoPrivacyScope

object VideoPrivacyScope_ResponseAdapter : Adapter<VideoPrivacyScope> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoPrivacyScope {
    // The !! throws NullPointerException when the value is null.
    val rawValue = reader.nextString()!!
    return VideoPrivacyScope.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoPrivacyScope,
  ) {
    writer.value(value.rawValue)
  }
}
