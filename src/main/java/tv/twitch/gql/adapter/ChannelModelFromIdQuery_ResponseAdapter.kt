/*
 * Converts the response of the channel-by-id query, in which Data holds a nullable user whose
 * content is read entirely through ChannelModelFragmentImpl_ResponseAdapter. The user object is
 * buffered with obj(true), so User.fromJson can first find __typename and then rewind and let the
 * fragment adapter parse the same object from its start.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelModelFromIdQuery
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter

object ChannelModelFromIdQuery_ResponseAdapter {
  object Data : Adapter<ChannelModelFromIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModelFromIdQuery.Data {
      var user: ChannelModelFromIdQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing user gives Data(user = null); any other value is buffered and passed
          // to User.
          0 -> user = ChannelModelFromIdQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelModelFromIdQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModelFromIdQuery.Data,
    ) {
      writer.name("user")
      ChannelModelFromIdQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelModelFromIdQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModelFromIdQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The loop skips every other key in this pass; the fragment adapter reads those keys
          // later.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException if the object has no __typename, before any fragment
      // parsing happens.
      check(__typename != null) {
        "__typename was not found"
      }

      // Without this rewind, the fragment would begin after the last key and build its result from
      // an object it has already passed.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return ChannelModelFromIdQuery.User(
        __typename = __typename!!,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModelFromIdQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same object that already holds __typename.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }
}
