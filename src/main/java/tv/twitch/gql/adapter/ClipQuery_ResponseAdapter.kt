/*
 * Turns the JSON response of ClipQuery into ClipQuery.Data and writes it back. Data reads the
 * optional "clip" object through Clip. Clip first scans the buffered object for "__typename", then
 * rewinds and hands the same object to the ClipModelFragment adapter, which fills
 * clipModelFragment. On writing, __typename and the fragment fields go into one JSON object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ClipQuery
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter

object ClipQuery_ResponseAdapter {
  object Data : Adapter<ClipQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("clip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipQuery.Data {
      var clip: ClipQuery.Clip? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the clip object, which the reader.rewind() call in Clip.fromJson
          // depends on. A JSON null or an absent key leaves clip null.
          0 -> clip = ClipQuery_ResponseAdapter.Clip.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClipQuery.Data(
        clip = clip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipQuery.Data,
    ) {
      writer.name("clip")
      ClipQuery_ResponseAdapter.Clip.obj(true).nullable().toJson(writer, customScalarAdapters, value.clip)
    }
  }

  object Clip : Adapter<ClipQuery.Clip> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipQuery.Clip {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A clip object without __typename fails here with IllegalStateException instead of
      // producing a Clip.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of the buffered clip so the fragment adapter reads it from its
      // first field, not from where the loop stopped.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return ClipQuery.Clip(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipQuery.Clip,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same object after __typename, not into a nested
      // one.
      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }
}
