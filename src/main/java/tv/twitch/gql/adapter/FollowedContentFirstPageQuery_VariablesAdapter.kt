/*
 * Writes the variables of FollowedContentFirstPageQuery as JSON fields, one key per variable.
 * Optional variables are emitted only when set. fromJson always throws, so the adapter works in
 * one direction only.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.FollowedContentFirstPageQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.adapter.PlaybackAccessTokenParams_InputAdapter

object FollowedContentFirstPageQuery_VariablesAdapter : Adapter<FollowedContentFirstPageQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedContentFirstPageQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowedContentFirstPageQuery) {
    // An Absent gamesLimit leaves the key out of the object. The wrapped adapter is not nullable,
    // so a Present value must hold a non-null Int.
    if (value.gamesLimit is Optional.Present) {
      writer.name("gamesLimit")
      IntAdapter.optional().toJson(writer, customScalarAdapters, value.gamesLimit)
    }
    writer.name("streamsLimit")
    IntAdapter.toJson(writer, customScalarAdapters, value.streamsLimit)
    // Written through whatever adapter is registered for the Cursor custom scalar, typed as
    // String. Without nullable(), a Present streamsCursor must hold a non-null cursor.
    if (value.streamsCursor is Optional.Present) {
      writer.name("streamsCursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).optional().toJson(writer, customScalarAdapters, value.streamsCursor)
    }
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
    writer.name("includeAdProperties")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAdProperties)
    writer.name("includeAccessToken")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAccessToken)
    // The token parameters are required and are written as a nested object by their input adapter.
    writer.name("playbackAccessTokenParams")
    PlaybackAccessTokenParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.playbackAccessTokenParams)
  }
}
