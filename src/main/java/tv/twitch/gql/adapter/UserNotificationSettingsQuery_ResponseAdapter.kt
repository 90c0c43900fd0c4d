/*
 * Converts UserNotificationSettingsQuery responses along the path Data, User, NotificationSetting,
 * Platform. user and the notificationSettings list may be null. Inside each NotificationSetting,
 * category and a non-null platforms list are required, and each Platform needs all three of its
 * fields. A missing required key throws NullPointerException from !!, so no partially filled model
 * is built. toJson writes each object's keys in RESPONSE_NAMES order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserNotificationSettingsQuery

object UserNotificationSettingsQuery_ResponseAdapter {
  object Data : Adapter<UserNotificationSettingsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserNotificationSettingsQuery.Data {
      var user: UserNotificationSettingsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null user leaves Data with user null.
          0 -> user = UserNotificationSettingsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserNotificationSettingsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserNotificationSettingsQuery.Data,
    ) {
      writer.name("user")
      UserNotificationSettingsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserNotificationSettingsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("notificationSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserNotificationSettingsQuery.User {
      var notificationSettings: List<UserNotificationSettingsQuery.NotificationSetting>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null, but its elements may not. Plain obj() is enough here because no
          // fragment needs to rewind.
          0 -> notificationSettings = UserNotificationSettingsQuery_ResponseAdapter.NotificationSetting.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserNotificationSettingsQuery.User(
        notificationSettings = notificationSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserNotificationSettingsQuery.User,
    ) {
      writer.name("notificationSettings")
      UserNotificationSettingsQuery_ResponseAdapter.NotificationSetting.obj().list().nullable().toJson(writer, customScalarAdapters, value.notificationSettings)
    }
  }

  object NotificationSetting : Adapter<UserNotificationSettingsQuery.NotificationSetting> {
    val RESPONSE_NAMES: List<String> = listOf("category", "platforms")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserNotificationSettingsQuery.NotificationSetting {
      var category: String? = null
      var platforms: List<UserNotificationSettingsQuery.Platform>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          // platforms has no nullable(), so JSON null or a missing key ends in failure rather than
          // a null list.
          1 -> platforms = UserNotificationSettingsQuery_ResponseAdapter.Platform.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"category": "x", "platforms": []} gives a setting with no platforms, while
      // leaving out "platforms" makes platforms!! throw.
      return UserNotificationSettingsQuery.NotificationSetting(
        category = category!!,
        platforms = platforms!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserNotificationSettingsQuery.NotificationSetting,
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("platforms")
      UserNotificationSettingsQuery_ResponseAdapter.Platform.obj().list().toJson(writer, customScalarAdapters, value.platforms)
    }
  }

  object Platform : Adapter<UserNotificationSettingsQuery.Platform> {
    val RESPONSE_NAMES: List<String> = listOf("platformName", "settingState", "isEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserNotificationSettingsQuery.Platform {
      var platformName: String? = null
      var settingState: String? = null
      var isEnabled: Boolean? = null

      // selectName matches by name, so the JSON keys may arrive in any order and still land in the
      // right variables.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> platformName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> settingState = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three Platform fields are required; an object lacking, say, isEnabled fails on
      // isEnabled!!.
      return UserNotificationSettingsQuery.Platform(
        platformName = platformName!!,
        settingState = settingState!!,
        isEnabled = isEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserNotificationSettingsQuery.Platform,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES.
      writer.name("platformName")
      StringAdapter.toJson(writer, customScalarAdapters, value.platformName)
      writer.name("settingState")
      StringAdapter.toJson(writer, customScalarAdapters, value.settingState)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
  }
}
