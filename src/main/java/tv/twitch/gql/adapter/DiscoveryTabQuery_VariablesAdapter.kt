/*
 * Serialises the variables of a DiscoveryTabQuery into JSON, one name and value per variable;
 * reading variables back is not supported. Every variable is written with a non-null adapter, so
 * all seven entries appear in every output.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DiscoveryTabQuery
import tv.twitch.gql.type.adapter.PlaybackAccessTokenParams_InputAdapter

object DiscoveryTabQuery_VariablesAdapter : Adapter<DiscoveryTabQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryTabQuery {
    // Any attempt to decode variables through this adapter ends here with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoveryTabQuery,
  ) {
    // No beginObject is written here, so the caller must already have opened the JSON object that
    // these name and value pairs go into.
    writer.name("requestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("langWeightedCCU")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.langWeightedCCU)
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
    writer.name("includeAdProperties")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAdProperties)
    writer.name("includeAccessToken")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAccessToken)
    writer.name("playbackAccessTokenParams")
    PlaybackAccessTokenParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.playbackAccessTokenParams)
  }
}
