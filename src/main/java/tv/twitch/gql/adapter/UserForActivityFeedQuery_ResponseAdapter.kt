/*
 * Parses and writes the response of UserForActivityFeedQuery through nested adapters, Data to User
 * to Self to Follower. User is wrapped with obj(true), so its object is buffered. After reading
 * __typename and self, User can therefore rewind and hand the whole object to the channel model
 * fragment adapter. Follower gets followedAt through whatever adapter customScalarAdapters holds
 * for the Time scalar. Each toJson writes its fields in the same order as its RESPONSE_NAMES.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserForActivityFeedQuery
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Time

object UserForActivityFeedQuery_ResponseAdapter {
  object Data : Adapter<UserForActivityFeedQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserForActivityFeedQuery.Data {
      var user: UserForActivityFeedQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so User.fromJson can call rewind(); with a plain
          // obj() the rewind would have nothing to go back to.
          0 -> user = UserForActivityFeedQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserForActivityFeedQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserForActivityFeedQuery.Data,
    ) {
      writer.name("user")
      UserForActivityFeedQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserForActivityFeedQuery.User> {
    /**
     * Index 0 fills __typename and index 1 fills self, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserForActivityFeedQuery.User {
      var __typename: String? = null
      var self: UserForActivityFeedQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // self is nullable, so a null or missing "self" leaves it null without failing the
          // parse.
          1 -> self = UserForActivityFeedQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when no __typename was read, so a user object without
      // it never reaches the fragment adapter.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind lets the fragment adapter read this same object from its first field, including
      // __typename and self, which the loop above already consumed.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      // The result holds three things: the fields read here, plus the fragment model parsed from
      // the same object.
      return UserForActivityFeedQuery.User(
        __typename = __typename!!,
        self = self,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserForActivityFeedQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("self")
      UserForActivityFeedQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)

      // The fragment's fields go into the already open user object after "self", not under a key
      // of their own.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }

  object Self : Adapter<UserForActivityFeedQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("follower")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserForActivityFeedQuery.Self {
      var follower: UserForActivityFeedQuery.Follower? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // follower is nullable, so a null value here yields a Self whose follower is null.
          0 -> follower = UserForActivityFeedQuery_ResponseAdapter.Follower.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserForActivityFeedQuery.Self(
        follower = follower
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserForActivityFeedQuery.Self,
    ) {
      writer.name("follower")
      UserForActivityFeedQuery_ResponseAdapter.Follower.obj().nullable().toJson(writer, customScalarAdapters, value.follower)
    }
  }

  object Follower : Adapter<UserForActivityFeedQuery.Follower> {
    val RESPONSE_NAMES: List<String> = listOf("followedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserForActivityFeedQuery.Follower {
      var followedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter for Time is looked up in customScalarAdapters on every call, so the String
          // that ends up here depends on what is registered for that scalar; nullable() lets a
          // JSON null through as null.
          0 -> followedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserForActivityFeedQuery.Follower(
        followedAt = followedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserForActivityFeedQuery.Follower,
    ) {
      writer.name("followedAt")
      // The same registered Time adapter writes the value back, so reading and writing stay
      // symmetric for a given customScalarAdapters.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.followedAt)
    }
  }
}
