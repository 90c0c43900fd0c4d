/*
 * Maps the StreamModelQuery response between JSON and the Data, User and Stream model classes.
 * Data reads user, User reads stream, and Stream reads __typename before letting the stream-model
 * fragment adapter parse the whole object a second time. toJson writes the same keys in the same
 * nesting, with the fragment's fields merged into the stream object. The adapter objects hold no
 * state apart from their fixed RESPONSE_NAMES lists.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.StreamModelQuery
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter

object StreamModelQuery_ResponseAdapter {
  object Data : Adapter<StreamModelQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("user")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamModelQuery.Data {
      var user: StreamModelQuery.User? = null
      while(true) {
        // Only index 0, the "user" key, is taken. Any other selectName result stops the loop. A
        // repeated key would overwrite the earlier value.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> user = StreamModelQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StreamModelQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamModelQuery.Data
    ) {
      writer.name("user")
      // nullable() lets a null user come out as a JSON null instead of an object.
      StreamModelQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Stream : Adapter<StreamModelQuery.Stream> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamModelQuery.Stream {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every Stream must carry __typename. Without it, parsing fails here with
      // IllegalStateException before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }
      // After the rewind, the fragment adapter sees the whole stream object again, __typename
      // included, rather than only what follows it.
      reader.rewind()
      val streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader,
          customScalarAdapters)
      return StreamModelQuery.Stream(
        __typename = __typename,
        streamModelWithFreeformTagsFragment = streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamModelQuery.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without its own object wrapper, so the fragment's fields land beside __typename in
      // the object opened by the caller's obj(true).
      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  object User : Adapter<StreamModelQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf("stream")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamModelQuery.User {
      var stream: StreamModelQuery.Stream? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) requests the buffered form, which the rewind inside Stream.fromJson depends
          // on. A JSON null stream yields null through nullable().
          0 -> stream = StreamModelQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StreamModelQuery.User(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamModelQuery.User
    ) {
      writer.name("stream")
      StreamModelQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }
}
