/*
 * Converts the StreamModelFromNameQuery response between JSON and its nested Data, User and Stream
 * models, with one Adapter object per level. Reading goes Data, then User through
 * obj().nullable(), then Stream through obj(true).nullable(). Stream keeps only __typename itself
 * and hands the same JSON object to the stream-model fragment adapter for everything else. Writing
 * walks the same nesting in the same order, so each key stays at its level.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.StreamModelFromNameQuery
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter

object StreamModelFromNameQuery_ResponseAdapter {
  object Data : Adapter<StreamModelFromNameQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("user")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamModelFromNameQuery.Data {
      var user: StreamModelFromNameQuery.User? = null
      while(true) {
        // selectName gives an index into RESPONSE_NAMES, and only index 0 reads a value. Any other
        // result ends the loop, so a missing "user" key leaves user null, the same as a JSON null.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> user = StreamModelFromNameQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StreamModelFromNameQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamModelFromNameQuery.Data
    ) {
      writer.name("user")
      // The "user" key is written even when value.user is null, because nullable() writes a JSON
      // null in that case.
      StreamModelFromNameQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Stream : Adapter<StreamModelFromNameQuery.Stream> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamModelFromNameQuery.Stream {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass reads only __typename. If the object had no such field, check throws
      // IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // This moves the reader back to the start of the stream object, so the fragment adapter
      // parses it again from the top, including fields the loop above did not take.
      reader.rewind()
      val streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader,
          customScalarAdapters)
      return StreamModelFromNameQuery.Stream(
        __typename = __typename,
        streamModelWithFreeformTagsFragment = streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamModelFromNameQuery.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same open object right after __typename, not into a
      // nested one. This mirrors fromJson, which read both from one object.
      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  object User : Adapter<StreamModelFromNameQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf("stream")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamModelFromNameQuery.User {
      var stream: StreamModelFromNameQuery.Stream? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Stream.fromJson rewinds the reader, so the stream object is read through obj(true),
          // the buffered form, rather than plain obj() as at the other levels.
          0 -> stream = StreamModelFromNameQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StreamModelFromNameQuery.User(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamModelFromNameQuery.User
    ) {
      writer.name("stream")
      StreamModelFromNameQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }
}
