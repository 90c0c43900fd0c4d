/*
 * Turns the JSON of a popular-streams query response into PopularStreamsQuery objects and back.
 * Data reads the "streams" field through Streams, which reads __typename, rewinds the reader and
 * hands the same object to OnStreamConnection. That adapter reads __typename again, rewinds once
 * more and lets the stream connection fragment adapter parse the object from its start. Because of
 * these rewinds, Data reads Streams through obj(true), the buffered wrapper, rather than plain
 * obj(). Writing goes the other way, with the fragment's fields written into the same object after
 * __typename.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.PopularStreamsQuery
import tv.twitch.gql.fragment.StreamConnectionFragmentImpl_ResponseAdapter

object PopularStreamsQuery_ResponseAdapter {
  object Data : Adapter<PopularStreamsQuery.Data> {
    /**
     * selectName returns the index of a matched name in this list, so index 0 in the when below
     * means "streams".
     */
    val RESPONSE_NAMES: List<String> = listOf("streams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularStreamsQuery.Data {
      var streams: PopularStreamsQuery.Streams? = null

      // The loop keeps going while selectName finds a listed name and stops on any other result;
      // if "streams" never appears, streams stays null and Data gets null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the streams object so the rewinds inside Streams and
          // OnStreamConnection can re-read it; nullable() lets a JSON null give a null Streams.
          0 -> streams = PopularStreamsQuery_ResponseAdapter.Streams.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PopularStreamsQuery.Data(
        streams = streams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PopularStreamsQuery.Data,
    ) {
      writer.name("streams")
      PopularStreamsQuery_ResponseAdapter.Streams.obj(true).nullable().toJson(writer, customScalarAdapters, value.streams)
    }
  }

  object Streams : Adapter<PopularStreamsQuery.Streams> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularStreamsQuery.Streams {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required: if the object lacks it, check throws an IllegalStateException with
      // this message before any fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds to the start of the buffered object so OnStreamConnection sees every field,
      // including __typename, from the beginning.
      reader.rewind()
      val _onStreamConnection = PopularStreamsQuery_ResponseAdapter.OnStreamConnection.fromJson(reader, customScalarAdapters)

      return PopularStreamsQuery.Streams(
        __typename = __typename!!,
        onStreamConnection = _onStreamConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PopularStreamsQuery.Streams,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No field name is written before this call: OnStreamConnection writes its own __typename
      // and the fragment fields into this same object.
      PopularStreamsQuery_ResponseAdapter.OnStreamConnection.toJson(writer, customScalarAdapters, value.onStreamConnection)
    }
  }

  object OnStreamConnection : Adapter<PopularStreamsQuery.OnStreamConnection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularStreamsQuery.OnStreamConnection {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Second rewind over the same buffered object, so the fragment adapter also reads from the
      // first field; this relies on the obj(true) wrapper used in Data.
      reader.rewind()
      val _streamConnectionFragment = StreamConnectionFragmentImpl_ResponseAdapter.StreamConnectionFragment.fromJson(reader, customScalarAdapters)

      return PopularStreamsQuery.OnStreamConnection(
        __typename = __typename!!,
        streamConnectionFragment = _streamConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PopularStreamsQuery.OnStreamConnection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamConnectionFragmentImpl_ResponseAdapter.StreamConnectionFragment.toJson(writer, customScalarAdapters, value.streamConnectionFragment)
    }
  }
}
