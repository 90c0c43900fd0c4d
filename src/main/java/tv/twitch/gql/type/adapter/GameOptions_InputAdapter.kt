/*
 * Writes a GameOptions value as GraphQL input JSON, emitting each of its six fields only when its
 * Optional is Present and in a fixed alphabetical order. fromJson throws because the type is
 * input-only. These fields use non-nullable adapters, so each Present payload is written as a real
 * value and never as a JSON null.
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
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.GameOptions
import tv.twitch.gql.type.adapter.GameSort_ResponseAdapter
import tv.twitch.gql.type.adapter.RecommendationsContext_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GameOptions_InputAdapter : Adapter<GameOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameOptions = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameOptions
  ) {
    if (value.includeDirectory is Optional.Present) {
      writer.name("includeDirectory")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.includeDirectory)
    }
    if (value.locale is Optional.Present) {
      writer.name("locale")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.locale)
    }
    if (value.recommendationsContext is Optional.Present) {
      writer.name("recommendationsContext")
      // obj() wraps the nested adapter so the value is written as its own JSON object, between
      // begin and end markers.
      RecommendationsContext_InputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.recommendationsContext)
    }
    if (value.requestID is Optional.Present) {
      writer.name("requestID")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.requestID)
    }
    if (value.sort is Optional.Present) {
      writer.name("sort")
      GameSort_ResponseAdapter.optional().toJson(writer, customScalarAdapters, value.sort)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      // tags is written as a JSON array of non-null strings. For example, Present(listOf("a",
      // "b")) gives "tags": ["a", "b"], and Present(emptyList()) gives "tags": [].
      StringAdapter.list().optional().toJson(writer, customScalarAdapters, value.tags)
    }
  }
}
