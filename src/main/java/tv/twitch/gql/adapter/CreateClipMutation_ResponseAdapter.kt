/*
 * Converts the JSON result of a CreateClipMutation to and from its Kotlin model. Data holds a
 * nullable createClip object, which carries a nullable clip and a nullable error. Clip reads
 * __typename, rewinds, and lets the clip model fragment adapter parse the same object again, so
 * its nested reader is buffered. Error reads a single nullable error code through the
 * CreateClipErrorCode adapter. Writing walks the same tree from the top down and emits every key,
 * even when its value is null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateClipMutation
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.CreateClipErrorCode
import tv.twitch.gql.type.adapter.CreateClipErrorCode_ResponseAdapter

object CreateClipMutation_ResponseAdapter {
  object Data : Adapter<CreateClipMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createClip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipMutation.Data {
      var createClip: CreateClipMutation.CreateClip? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough here because CreateClip reads its fields once and never
          // rewinds. A JSON null gives a null createClip.
          0 -> createClip = CreateClipMutation_ResponseAdapter.CreateClip.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateClipMutation.Data(
        createClip = createClip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateClipMutation.Data,
    ) {
      writer.name("createClip")
      CreateClipMutation_ResponseAdapter.CreateClip.obj().nullable().toJson(writer, customScalarAdapters, value.createClip)
    }
  }

  object CreateClip : Adapter<CreateClipMutation.CreateClip> {
    val RESPONSE_NAMES: List<String> = listOf("clip", "error")

    /**
     * Fields may arrive in either order, and one absent from the JSON stays null. A result can
     * therefore hold a clip, an error, both or neither.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipMutation.CreateClip {
      var clip: CreateClipMutation.Clip? = null
      var error: CreateClipMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only clip uses obj(true), since Clip.fromJson rewinds the reader to parse its
          // fragment. The error object is read in a single pass.
          0 -> clip = CreateClipMutation_ResponseAdapter.Clip.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> error = CreateClipMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateClipMutation.CreateClip(
        clip = clip,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateClipMutation.CreateClip,
    ) {
      writer.name("clip")
      CreateClipMutation_ResponseAdapter.Clip.obj(true).nullable().toJson(writer, customScalarAdapters, value.clip)
      writer.name("error")
      CreateClipMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Clip : Adapter<CreateClipMutation.Clip> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipMutation.Clip {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name is required even though the rest of Clip comes from the fragment. Without
      // it, parsing stops with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns to the start of the buffered clip object, so the fragment sees
      // __typename and all the other fields.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return CreateClipMutation.Clip(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateClipMutation.Clip,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same JSON object right after __typename, with no
      // extra nesting.
      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }

  object Error : Adapter<CreateClipMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipMutation.Error {
      var code: CreateClipErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null code in the JSON becomes a null CreateClipErrorCode instead of failing.
          0 -> code = CreateClipErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateClipMutation.Error(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateClipMutation.Error,
    ) {
      writer.name("code")
      CreateClipErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}
