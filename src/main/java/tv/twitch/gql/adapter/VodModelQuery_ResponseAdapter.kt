/*
 * Decodes and re-encodes the response of the VOD model query, where Data holds an optional video.
 * Video first reads __typename, then rewinds the reader so the VodModelFragment adapter can parse
 * the same JSON object again. Data asks for Video through obj(true), which buffers the object and
 * is what makes that rewind possible. The fragment's fields sit in the same object as __typename,
 * not under a key of their own.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VodModelQuery
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter

object VodModelQuery_ResponseAdapter {
  object Data : Adapter<VodModelQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodModelQuery.Data {
      var video: VodModelQuery.Video? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole video object before Video.fromJson runs, so the rewind
          // inside it can replay the fields. nullable() turns a JSON null into a null video.
          0 -> video = VodModelQuery_ResponseAdapter.Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VodModelQuery.Data(
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VodModelQuery.Data,
    ) {
      writer.name("video")
      VodModelQuery_ResponseAdapter.Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<VodModelQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodModelQuery.Video {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A video object with no __typename fails here with IllegalStateException, before any
      // fragment parsing.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves back to the start of the buffered object so the fragment adapter sees every field,
      // including those not listed in RESPONSE_NAMES.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return VodModelQuery.Video(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VodModelQuery.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object right after __typename, with no
      // nested name, mirroring how they were read.
      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }
}
