/*
 * Writes the variables of RecommendedStreamsForUserQuery as JSON fields in a fixed order: first,
 * recID, location, context, filters, includeAdProperties, includeAccessToken,
 * playbackAccessTokenParams and includesFreeformTags. first and filters are Optional, and each is
 * written only when it is Optional.Present and left out entirely otherwise; every other variable
 * is always written. fromJson always throws IllegalStateException, because these variables are
 * only sent and never parsed.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.RecommendedStreamsForUserQuery
import tv.twitch.gql.type.adapter.PlaybackAccessTokenParams_InputAdapter
import tv.twitch.gql.type.adapter.RecommendationsContext_InputAdapter
import tv.twitch.gql.type.adapter.StreamRecommendationsFilters_InputAdapter

object RecommendedStreamsForUserQuery_VariablesAdapter : Adapter<RecommendedStreamsForUserQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedStreamsForUserQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecommendedStreamsForUserQuery,
  ) {
    // A Present value may still hold null; NullableIntAdapter.optional() then writes JSON null,
    // which differs from leaving the field out. Example: Optional.Present(null) produces first set
    // to null, while an absent value writes nothing at all.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.first)
    }
    writer.name("recID")
    StringAdapter.toJson(writer, customScalarAdapters, value.recID)
    writer.name("location")
    StringAdapter.toJson(writer, customScalarAdapters, value.location)
    writer.name("context")
    // context is not Optional, so obj() writes it unconditionally with its braces.
    RecommendationsContext_InputAdapter.obj().toJson(writer, customScalarAdapters, value.context)
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // The chain unwraps the Optional, then allows a null value, then writes the filters object
      // with its braces through obj().
      StreamRecommendationsFilters_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.filters)
    }
    writer.name("includeAdProperties")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAdProperties)
    writer.name("includeAccessToken")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAccessToken)
    writer.name("playbackAccessTokenParams")
    // Written even when includeAccessToken is false; nothing in this method makes it depend on
    // that flag.
    PlaybackAccessTokenParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.playbackAccessTokenParams)
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
  }
}
