/*
 * Reads and writes the WhisperThreadQuery response, whose whisperThread carries a __typename plus
 * the fields of WhisperThreadFragment. WhisperThread.fromJson makes two passes over one buffered
 * object: first it finds __typename, then it rewinds so the fragment adapter can read the same
 * object from the start.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.WhisperThreadQuery
import tv.twitch.gql.fragment.WhisperThreadFragmentImpl_ResponseAdapter

object WhisperThreadQuery_ResponseAdapter {
  object Data : Adapter<WhisperThreadQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("whisperThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperThreadQuery.Data {
      var whisperThread: WhisperThreadQuery.WhisperThread? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole whisperThread object so that WhisperThread.fromJson can
          // rewind the reader and read it a second time.
          0 -> whisperThread = WhisperThreadQuery_ResponseAdapter.WhisperThread.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WhisperThreadQuery.Data(
        whisperThread = whisperThread
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperThreadQuery.Data,
    ) {
      writer.name("whisperThread")
      WhisperThreadQuery_ResponseAdapter.WhisperThread.obj(true).nullable().toJson(writer, customScalarAdapters, value.whisperThread)
    }
  }

  object WhisperThread : Adapter<WhisperThreadQuery.WhisperThread> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperThreadQuery.WhisperThread {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This throws IllegalStateException with the message below if the object had no __typename
      // key.
      check(__typename != null) {
        "__typename was not found"
      }

      // The first loop consumed keys up to the object's end. rewind returns to the first key so
      // the fragment adapter sees every field, including those skipped above.
      reader.rewind()
      val _whisperThreadFragment = WhisperThreadFragmentImpl_ResponseAdapter.WhisperThreadFragment.fromJson(reader, customScalarAdapters)

      return WhisperThreadQuery.WhisperThread(
        __typename = __typename!!,
        whisperThreadFragment = _whisperThreadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperThreadQuery.WhisperThread,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written flat into the same object after __typename, not under a
      // nested key, matching the single object fromJson reads.
      WhisperThreadFragmentImpl_ResponseAdapter.WhisperThreadFragment.toJson(writer, customScalarAdapters, value.whisperThreadFragment)
    }
  }
}
