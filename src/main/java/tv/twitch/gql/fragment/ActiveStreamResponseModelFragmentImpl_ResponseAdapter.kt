/*
 * Converts ActiveStreamResponseModelFragment and its nested Stream between JSON and objects. Each
 * fromJson reads the object's own fields by name, then rewinds the reader to the start of that
 * same object and hands it to the fragment adapter, which picks out the fields it needs. Each
 * toJson writes the own fields and then lets the fragment adapter write its fields into the same
 * JSON object. The fragment's fields therefore appear flattened beside __typename rather than
 * nested under a name of their own.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ActiveStreamResponseModelFragmentImpl_ResponseAdapter {
  object ActiveStreamResponseModelFragment :
      Adapter<tv.twitch.gql.fragment.ActiveStreamResponseModelFragment> {
    /**
     * A name's position in this list is the value selectName returns for it, matched by the when
     * branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.ActiveStreamResponseModelFragment {
      var __typename: String? = null
      var stream: tv.twitch.gql.fragment.ActiveStreamResponseModelFragment.Stream? = null
      while (true) {
        // Any result other than 0 or 1, including the end-of-object signal, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument makes obj buffer the nested object so the Stream adapter can rewind
          // within it, and nullable accepts a JSON null for stream.
          1 -> stream = ActiveStreamResponseModelFragmentImpl_ResponseAdapter.Stream.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails the parse with IllegalStateException, while a missing stream
      // simply stays null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Without this rewind the fragment adapter would start after the fields already consumed and
      // would miss them.
      reader.rewind()
      val hostedStreamModelFragment =
          HostedStreamModelFragmentImpl_ResponseAdapter.HostedStreamModelFragment.fromJson(reader,
          customScalarAdapters)
      return tv.twitch.gql.fragment.ActiveStreamResponseModelFragment(
        __typename = __typename,
        stream = stream,
        hostedStreamModelFragment = hostedStreamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ActiveStreamResponseModelFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      ActiveStreamResponseModelFragmentImpl_ResponseAdapter.Stream.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.stream)
      // No name is written before this call, so the fragment's fields go into the current object.
      HostedStreamModelFragmentImpl_ResponseAdapter.HostedStreamModelFragment.toJson(writer,
          customScalarAdapters, value.hostedStreamModelFragment)
    }
  }

  object Stream : Adapter<tv.twitch.gql.fragment.ActiveStreamResponseModelFragment.Stream> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.ActiveStreamResponseModelFragment.Stream {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // This follows the same rewind pattern as above, letting StreamModelFragment reread the
      // nested stream object from its start.
      reader.rewind()
      val streamModelFragment = StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.fromJson(reader,
          customScalarAdapters)
      return tv.twitch.gql.fragment.ActiveStreamResponseModelFragment.Stream(
        __typename = __typename,
        streamModelFragment = streamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ActiveStreamResponseModelFragment.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.toJson(writer,
          customScalarAdapters, value.streamModelFragment)
    }
  }
}
