/*
 * Converts the ClipRecommendationsQuery response between JSON and its models along Data → Clip →
 * RelatedClips → a list of Combined. Each of these levels is optional: a null or absent key leaves
 * the field null. Every Combined entry is read from a buffered object and checked for __typename.
 * The object is then rewound so the ClipModelFragment adapter parses it into the entry's
 * clipModelFragment. On output, each entry writes __typename followed by the fragment's fields in
 * one object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ClipRecommendationsQuery
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter

object ClipRecommendationsQuery_ResponseAdapter {
  object Data : Adapter<ClipRecommendationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("clip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRecommendationsQuery.Data {
      var clip: ClipRecommendationsQuery.Clip? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike ClipQuery, plain obj() is used here, since Clip never rewinds. Only the
          // Combined entries are buffered.
          0 -> clip = ClipRecommendationsQuery_ResponseAdapter.Clip.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClipRecommendationsQuery.Data(
        clip = clip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipRecommendationsQuery.Data,
    ) {
      writer.name("clip")
      ClipRecommendationsQuery_ResponseAdapter.Clip.obj().nullable().toJson(writer, customScalarAdapters, value.clip)
    }
  }

  object Clip : Adapter<ClipRecommendationsQuery.Clip> {
    val RESPONSE_NAMES: List<String> = listOf("relatedClips")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRecommendationsQuery.Clip {
      var relatedClips: ClipRecommendationsQuery.RelatedClips? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> relatedClips = ClipRecommendationsQuery_ResponseAdapter.RelatedClips.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClipRecommendationsQuery.Clip(
        relatedClips = relatedClips
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipRecommendationsQuery.Clip,
    ) {
      writer.name("relatedClips")
      ClipRecommendationsQuery_ResponseAdapter.RelatedClips.obj().nullable().toJson(writer, customScalarAdapters, value.relatedClips)
    }
  }

  object RelatedClips : Adapter<ClipRecommendationsQuery.RelatedClips> {
    val RESPONSE_NAMES: List<String> = listOf("combined")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRecommendationsQuery.RelatedClips {
      var combined: List<ClipRecommendationsQuery.Combined>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element separately, which Combined.fromJson relies on
          // when it rewinds. list().nullable() allows a null array, but each element is read as an
          // object.
          0 -> combined = ClipRecommendationsQuery_ResponseAdapter.Combined.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClipRecommendationsQuery.RelatedClips(
        combined = combined
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipRecommendationsQuery.RelatedClips,
    ) {
      writer.name("combined")
      ClipRecommendationsQuery_ResponseAdapter.Combined.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.combined)
    }
  }

  object Combined : Adapter<ClipRecommendationsQuery.Combined> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRecommendationsQuery.Combined {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An entry without __typename stops the whole parse with IllegalStateException; it is not
      // dropped from the list.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the first field of this entry's buffered object. Without it, the fragment
      // adapter would continue from where the loop stopped.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return ClipRecommendationsQuery.Combined(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipRecommendationsQuery.Combined,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, giving one
      // flat object per entry.
      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }
}
