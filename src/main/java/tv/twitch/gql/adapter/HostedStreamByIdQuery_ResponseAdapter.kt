/*
 * Parses the response of a hosted-stream lookup by channel id. Data reads an optional user object.
 * User reads that object's __typename and then passes the same object to the
 * HostedStreamModelFragment adapter. That second pass has to start over, so the user object is
 * read with obj(true), which buffers the whole object and lets reader.rewind() return to its
 * start. toJson mirrors this: it writes __typename and then lets the fragment adapter write its
 * own fields into the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.HostedStreamByIdQuery
import tv.twitch.gql.fragment.HostedStreamModelFragmentImpl_ResponseAdapter

object HostedStreamByIdQuery_ResponseAdapter {
  object Data : Adapter<HostedStreamByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostedStreamByIdQuery.Data {
      var user: HostedStreamByIdQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object in memory; without it, the rewind in User.fromJson
          // would have no buffered object to go back to.
          0 -> user = HostedStreamByIdQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HostedStreamByIdQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HostedStreamByIdQuery.Data,
    ) {
      writer.name("user")
      HostedStreamByIdQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<HostedStreamByIdQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostedStreamByIdQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops parsing with an IllegalStateException carrying this message, so
      // the !! below cannot fail.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() returns to the first key of the buffered user object, so the fragment adapter
      // reads every field again from the start.
      reader.rewind()
      val _hostedStreamModelFragment = HostedStreamModelFragmentImpl_ResponseAdapter.HostedStreamModelFragment.fromJson(reader, customScalarAdapters)

      return HostedStreamByIdQuery.User(
        __typename = __typename!!,
        hostedStreamModelFragment = _hostedStreamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HostedStreamByIdQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written here: the fragment adapter writes its fields straight into the user
      // object that obj(true) already opened.
      HostedStreamModelFragmentImpl_ResponseAdapter.HostedStreamModelFragment.toJson(writer, customScalarAdapters, value.hostedStreamModelFragment)
    }
  }
}
