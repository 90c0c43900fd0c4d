/*
 * Decodes and encodes the response of StreamAccessTokenQuery, whose only field is a nullable
 * streamPlaybackAccessToken. That object is buffered with obj(true), so
 * StreamPlaybackAccessToken.fromJson can read __typename and rewind to the object's start.
 * PlaybackAccessTokenFragment's adapter then reads the whole object again to fill the fragment.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.StreamAccessTokenQuery
import tv.twitch.gql.fragment.PlaybackAccessTokenFragmentImpl_ResponseAdapter

object StreamAccessTokenQuery_ResponseAdapter {
  object Data : Adapter<StreamAccessTokenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("streamPlaybackAccessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamAccessTokenQuery.Data {
      var streamPlaybackAccessToken: StreamAccessTokenQuery.StreamPlaybackAccessToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the token object in memory; without it, the rewind in
          // StreamPlaybackAccessToken.fromJson would have no buffered object to go back to.
          0 -> streamPlaybackAccessToken = StreamAccessTokenQuery_ResponseAdapter.StreamPlaybackAccessToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StreamAccessTokenQuery.Data(
        streamPlaybackAccessToken = streamPlaybackAccessToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamAccessTokenQuery.Data,
    ) {
      writer.name("streamPlaybackAccessToken")
      // Encoding mirrors decoding with the same obj(true).nullable() chain, writing a JSON null
      // when there is no token.
      StreamAccessTokenQuery_ResponseAdapter.StreamPlaybackAccessToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.streamPlaybackAccessToken)
    }
  }

  object StreamPlaybackAccessToken : Adapter<StreamAccessTokenQuery.StreamPlaybackAccessToken> {
    /**
     * Only __typename is read in the first pass. The fragment's fields are picked up after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamAccessTokenQuery.StreamPlaybackAccessToken {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A token object with no __typename stops decoding with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds to the start of the buffered token object, so the fragment adapter reads every
      // field, not only those after __typename.
      reader.rewind()
      // The fragment adapter walks the same object again and builds the fragment from its own
      // field selection.
      val _playbackAccessTokenFragment = PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.fromJson(reader, customScalarAdapters)

      return StreamAccessTokenQuery.StreamPlaybackAccessToken(
        __typename = __typename!!,
        playbackAccessTokenFragment = _playbackAccessTokenFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamAccessTokenQuery.StreamPlaybackAccessToken,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written straight after __typename into the same object, since no
      // obj() wrapper adds braces around them.
      PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.toJson(writer, customScalarAdapters, value.playbackAccessTokenFragment)
    }
  }
}
