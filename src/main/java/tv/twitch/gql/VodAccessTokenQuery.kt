/*
 * Defines a GraphQL query that asks for a playback access token for one video, identified by vodId
 * and shaped by params. serializeVariables writes both constructor values as the document's
 * variables, and the response adapter parses the reply into Data holding the token's signature and
 * value.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import tv.twitch.gql.adapter.VodAccessTokenQuery_ResponseAdapter
import tv.twitch.gql.adapter.VodAccessTokenQuery_VariablesAdapter
import tv.twitch.gql.selections.VodAccessTokenQuerySelections
import tv.twitch.gql.type.PlaybackAccessTokenParams

data class VodAccessTokenQuery(
  val vodId: String,
  val params: PlaybackAccessTokenParams,
) : Query<VodAccessTokenQuery.Data> {
  override fun id(): String = "189fb182547537e1bf9a786a246a8a6201c95569289ca785919c5c43d5b3ea42"

  override fun name(): String = "VodAccessTokenQuery"

  override fun document(): String =
      "query VodAccessTokenQuery(\$vodId: ID!, \$params: PlaybackAccessTokenParams!) { videoPlaybackAccessToken(id: \$vodId, params: \$params) { signature value } }"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(VodAccessTokenQuerySelections.root)
  .build()

  override fun adapter(): Adapter<Data> = VodAccessTokenQuery_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VodAccessTokenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val videoPlaybackAccessToken: VideoPlaybackAccessToken?,
  ) : Query.Data

  /**
   * The token object itself may be null, but when present both signature and value are non-null
   * strings.
   */
  data class VideoPlaybackAccessToken(
    val signature: String,
    val value: String,
  )

  companion object
}
