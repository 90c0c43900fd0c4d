/*
 * Writes CollectionsOptions as request JSON made of three optional fields, each emitted only when
 * set, so an options value with everything Absent adds no pairs; decoding is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.CollectionsOptions

object CollectionsOptions_InputAdapter : Adapter<CollectionsOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionsOptions {
    // Always throws on decode.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionsOptions,
  ) {
    if (value.excludeAnchor is Optional.Present) {
      writer.name("excludeAnchor")
      // BooleanAdapter is non-null inside optional(), so a present flag must carry true or false
      // rather than null.
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.excludeAnchor)
    }
    if (value.includeEmpty is Optional.Present) {
      writer.name("includeEmpty")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.includeEmpty)
    }
    if (value.withVideoID is Optional.Present) {
      writer.name("withVideoID")
      // withVideoID is the only one of the three using the nullable adapter, so Present(null)
      // writes an explicit JSON null for it.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.withVideoID)
    }
  }
}
