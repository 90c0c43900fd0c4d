/*
 * Maps the FollowedUserAtQuery response between JSON and its model as a chain of single-key
 * objects: Data holds user, user holds self, self holds follower, and follower holds followedAt.
 * Each fromJson loops over selectName until a result other than 0 comes back. Every level is
 * nullable, so a missing key or JSON null at any depth leaves that field null rather than failing.
 * toJson writes the same single key at each level and relies on the parent's obj() wrapper to open
 * and close the object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.FollowedUserAtQuery
import tv.twitch.gql.type.Time

object FollowedUserAtQuery_ResponseAdapter {
  object Data : Adapter<FollowedUserAtQuery.Data> {
    /**
     * With a one-name list, only index 0 can select a field, which is why each when below has a
     * single numbered branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedUserAtQuery.Data {
      var user: FollowedUserAtQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = FollowedUserAtQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A duplicate user key overwrites the previous value, so the last occurrence wins.
      return FollowedUserAtQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedUserAtQuery.Data,
    ) {
      writer.name("user")
      FollowedUserAtQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<FollowedUserAtQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedUserAtQuery.User {
      var self: FollowedUserAtQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = FollowedUserAtQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedUserAtQuery.User(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedUserAtQuery.User,
    ) {
      writer.name("self")
      FollowedUserAtQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<FollowedUserAtQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("follower")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedUserAtQuery.Self {
      var follower: FollowedUserAtQuery.Follower? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // follower is null both when the key is absent and when it holds JSON null; the model
          // does not tell these two cases apart.
          0 -> follower = FollowedUserAtQuery_ResponseAdapter.Follower.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedUserAtQuery.Self(
        follower = follower
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedUserAtQuery.Self,
    ) {
      writer.name("follower")
      FollowedUserAtQuery_ResponseAdapter.Follower.obj().nullable().toJson(writer, customScalarAdapters, value.follower)
    }
  }

  object Follower : Adapter<FollowedUserAtQuery.Follower> {
    val RESPONSE_NAMES: List<String> = listOf("followedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedUserAtQuery.Follower {
      var followedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // followedAt is the custom scalar Time, decoded by whatever adapter customScalarAdapters
          // holds for Time.type and typed as String; nullable() allows a JSON null.
          0 -> followedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedUserAtQuery.Follower(
        followedAt = followedAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedUserAtQuery.Follower,
    ) {
      writer.name("followedAt")
      // Written back through the same Time adapter, so writing and parsing share one mapping.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.followedAt)
    }
  }
}
