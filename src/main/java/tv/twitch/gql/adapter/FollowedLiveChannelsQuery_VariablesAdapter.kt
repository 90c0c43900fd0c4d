/*
 * Writes the variables of FollowedLiveChannelsQuery as a JSON object. limit, the three include
 * flags and the token parameters are always present, while cursor is present only when set.
 * fromJson always throws, so the adapter only serializes.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.FollowedLiveChannelsQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.adapter.PlaybackAccessTokenParams_InputAdapter

object FollowedLiveChannelsQuery_VariablesAdapter : Adapter<FollowedLiveChannelsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedLiveChannelsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowedLiveChannelsQuery) {
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    // cursor is nullable inside Optional. Absent drops the key, Present(null) writes cursor as
    // JSON null, and a Present string is written through the Cursor scalar adapter.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional().toJson(writer, customScalarAdapters, value.cursor)
    }
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
    writer.name("includeAdProperties")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAdProperties)
    writer.name("includeAccessToken")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAccessToken)
    // Written as a nested object even when includeAccessToken is false, since nothing here checks
    // that flag.
    writer.name("playbackAccessTokenParams")
    PlaybackAccessTokenParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.playbackAccessTokenParams)
  }
}
