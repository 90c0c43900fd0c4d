/*
 * Requests a stream playback access token for a channel name and a set of
 * PlaybackAccessTokenParams. The result is a signature and value pair that arrives through
 * PlaybackAccessTokenFragment. The variables adapter serializes both arguments, and the response
 * adapter parses the reply into Data. rootField links the selection tree to the Query root type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.StreamAccessTokenQuery_ResponseAdapter
import tv.twitch.gql.adapter.StreamAccessTokenQuery_VariablesAdapter
import tv.twitch.gql.fragment.PlaybackAccessTokenFragment
import tv.twitch.gql.selections.StreamAccessTokenQuerySelections
import tv.twitch.gql.type.PlaybackAccessTokenParams

/**
 * Both arguments are required, matching String! and PlaybackAccessTokenParams! in the document.
 */
data class StreamAccessTokenQuery(
  val channelName: String,
  val params: PlaybackAccessTokenParams,
) : Query<StreamAccessTokenQuery.Data> {
  override fun id(): String = "4aeb12b75899a00ed245a3bd272047407f60a15f473caaa8a8e64719b6f6a8d5"

  /**
   * The fragment definition is appended to the operation text so the server can resolve the spread
   * on streamPlaybackAccessToken.
   */
  override fun document(): String =
      "query StreamAccessTokenQuery(\$channelName: String!, \$params: PlaybackAccessTokenParams!) { streamPlaybackAccessToken(channelName: \$channelName, params: \$params) { __typename ...PlaybackAccessTokenFragment } }  fragment PlaybackAccessTokenFragment on PlaybackAccessToken { signature value }"

  override fun name(): String = "StreamAccessTokenQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StreamAccessTokenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StreamAccessTokenQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(StreamAccessTokenQuerySelections.root)
    .build()

  data class Data(
    val streamPlaybackAccessToken: StreamPlaybackAccessToken?,
  ) : Query.Data

  /**
   * The token fields are not held directly here; they live in the fragment object, which is parsed
   * from the same JSON object as __typename.
   */
  data class StreamPlaybackAccessToken(
    val __typename: String,
    val playbackAccessTokenFragment: PlaybackAccessTokenFragment,
  )

  companion object
}
