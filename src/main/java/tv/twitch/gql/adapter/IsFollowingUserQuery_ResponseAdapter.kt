/*
 * Converts the IsFollowingUserQuery response between JSON and Kotlin objects, walking data → user
 * → self and then follower → notificationSettings. Each adapter reads its own keys and passes
 * nested objects to the next adapter through obj() and nullable(), so a null user, self, follower
 * or notificationSettings becomes a null property instead of an error. Self holds two fields, of
 * which only canFollow is required. notificationSettings, when present, must carry isEnabled.
 * Writing mirrors reading and emits the keys in a fixed order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.IsFollowingUserQuery

object IsFollowingUserQuery_ResponseAdapter {
  object Data : Adapter<IsFollowingUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingUserQuery.Data {
      var user: IsFollowingUserQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = IsFollowingUserQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IsFollowingUserQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingUserQuery.Data,
    ) {
      writer.name("user")
      IsFollowingUserQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<IsFollowingUserQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingUserQuery.User {
      var self: IsFollowingUserQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = IsFollowingUserQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IsFollowingUserQuery.User(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingUserQuery.User,
    ) {
      writer.name("self")
      IsFollowingUserQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<IsFollowingUserQuery.Self> {
    /**
     * Each name's position here is the index matched in the when branches of fromJson, so adding
     * or reordering names requires renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("follower", "canFollow")

    /**
     * Keys may arrive in either order: selectName returns 0 for follower and 1 for canFollow
     * wherever each appears, and the loop ends on any other result. For {"canFollow": true,
     * "follower": null} the result is Self(follower = null, canFollow = true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingUserQuery.Self {
      var follower: IsFollowingUserQuery.Follower? = null
      var canFollow: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> follower = IsFollowingUserQuery_ResponseAdapter.Follower.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> canFollow = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // follower passes through as null when it is missing or null, while a missing canFollow
      // throws NullPointerException here.
      return IsFollowingUserQuery.Self(
        follower = follower,
        canFollow = canFollow!!
      )
    }

    /**
     * Always writes both keys and emits an explicit null for follower when it is absent, so no
     * field is omitted from the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingUserQuery.Self,
    ) {
      writer.name("follower")
      IsFollowingUserQuery_ResponseAdapter.Follower.obj().nullable().toJson(writer, customScalarAdapters, value.follower)
      writer.name("canFollow")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canFollow)
    }
  }

  /**
   * Follower only wraps notificationSettings, and that child may be null.
   */
  object Follower : Adapter<IsFollowingUserQuery.Follower> {
    val RESPONSE_NAMES: List<String> = listOf("notificationSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingUserQuery.Follower {
      var notificationSettings: IsFollowingUserQuery.NotificationSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> notificationSettings = IsFollowingUserQuery_ResponseAdapter.NotificationSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IsFollowingUserQuery.Follower(
        notificationSettings = notificationSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingUserQuery.Follower,
    ) {
      writer.name("notificationSettings")
      IsFollowingUserQuery_ResponseAdapter.NotificationSettings.obj().nullable().toJson(writer, customScalarAdapters, value.notificationSettings)
    }
  }

  object NotificationSettings : Adapter<IsFollowingUserQuery.NotificationSettings> {
    val RESPONSE_NAMES: List<String> = listOf("isEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingUserQuery.NotificationSettings {
      var isEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isEnabled is required once notificationSettings exists, so a missing key throws here even
      // though the enclosing object itself was optional.
      return IsFollowingUserQuery.NotificationSettings(
        isEnabled = isEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingUserQuery.NotificationSettings,
    ) {
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
  }
}
