/*
 * Writes VerticalSubDirectoryContentContext, whose two optional members each hold a nullable list
 * of nullable strings. Parsing throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.VerticalSubDirectoryContentContext

object VerticalSubDirectoryContentContext_InputAdapter : Adapter<VerticalSubDirectoryContentContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryContentContext {
    // This always throws, because the type is request-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalSubDirectoryContentContext,
  ) {
    // The chain has three layers. optional() skips the key when Absent, nullable() writes null for
    // Present(null), and list() writes each element, null elements included. For example,
    // Present(listOf("a", null)) writes ["a", null].
    if (value.categoryIDs is Optional.Present) {
      writer.name("categoryIDs")
      NullableStringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.categoryIDs)
    }
    // This uses the same chain as categoryIDs and is checked on its own, so either key can appear
    // without the other.
    if (value.tagIDs is Optional.Present) {
      writer.name("tagIDs")
      NullableStringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.tagIDs)
    }
  }
}
