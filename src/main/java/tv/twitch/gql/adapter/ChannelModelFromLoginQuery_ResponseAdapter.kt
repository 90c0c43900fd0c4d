/*
 * Converts the response of the channel-by-login query, with the same shape as the by-id query: a
 * nullable user whose fields come from ChannelModelFragmentImpl_ResponseAdapter. User first checks
 * that __typename exists, then rewinds the buffered object and hands it whole to the fragment
 * adapter; toJson writes __typename followed by the fragment's fields into one object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelModelFromLoginQuery
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter

object ChannelModelFromLoginQuery_ResponseAdapter {
  object Data : Adapter<ChannelModelFromLoginQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModelFromLoginQuery.Data {
      var user: ChannelModelFromLoginQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is required here because User.fromJson rewinds. A null user still yields
          // Data(user = null).
          0 -> user = ChannelModelFromLoginQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelModelFromLoginQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModelFromLoginQuery.Data,
    ) {
      writer.name("user")
      ChannelModelFromLoginQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelModelFromLoginQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelModelFromLoginQuery.User {
      var __typename: String? = null

      while (true) {
        // Only __typename is collected; keys belonging to the fragment are skipped by selectName
        // until the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response object without __typename is rejected here with IllegalStateException rather
      // than producing a User.
      check(__typename != null) {
        "__typename was not found"
      }

      // Resets the buffered reader to the first key of the user object, so the fragment parse sees
      // the complete object.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return ChannelModelFromLoginQuery.User(
        __typename = __typename!!,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelModelFromLoginQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter adds its fields to the object that is still open, after __typename.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }
}
