/*
 * Reads and writes the response of ViewedOnsiteNotificationMutation, a straight chain Data →
 * ViewedNotifications → User → Notifications → Summary ending in the lastSeenAt string. Each
 * level's adapter scans one JSON object for its single key and hands the value to the next level
 * through a nullable obj() wrapper. Parsing therefore descends only as far as the JSON holds
 * non-null objects. No field in the chain is required: a missing key or JSON null at any level
 * gives null there, and no deeper level is read.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ViewedOnsiteNotificationMutation

object ViewedOnsiteNotificationMutation_ResponseAdapter {
  object Data : Adapter<ViewedOnsiteNotificationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("viewedNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewedOnsiteNotificationMutation.Data {
      var viewedNotifications: ViewedOnsiteNotificationMutation.ViewedNotifications? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If viewedNotifications is null in the JSON, parsing stops here with a null property
          // and the deeper adapters are never called.
          0 -> viewedNotifications = ViewedOnsiteNotificationMutation_ResponseAdapter.ViewedNotifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewedOnsiteNotificationMutation.Data(
        viewedNotifications = viewedNotifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewedOnsiteNotificationMutation.Data,
    ) {
      // The key is written even when the value is null, so writing keeps the same keys a parsed
      // response had.
      writer.name("viewedNotifications")
      ViewedOnsiteNotificationMutation_ResponseAdapter.ViewedNotifications.obj().nullable().toJson(writer, customScalarAdapters, value.viewedNotifications)
    }
  }

  object ViewedNotifications : Adapter<ViewedOnsiteNotificationMutation.ViewedNotifications> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewedOnsiteNotificationMutation.ViewedNotifications {
      var user: ViewedOnsiteNotificationMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "user" is the only key looked for. Sibling keys in this object are skipped by
          // selectName and are not kept anywhere.
          0 -> user = ViewedOnsiteNotificationMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewedOnsiteNotificationMutation.ViewedNotifications(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewedOnsiteNotificationMutation.ViewedNotifications,
    ) {
      writer.name("user")
      ViewedOnsiteNotificationMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ViewedOnsiteNotificationMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("notifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewedOnsiteNotificationMutation.User {
      var notifications: ViewedOnsiteNotificationMutation.Notifications? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If "notifications" appears more than once, each copy is parsed and the last one is
          // kept, because the loop assigns on every match.
          0 -> notifications = ViewedOnsiteNotificationMutation_ResponseAdapter.Notifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewedOnsiteNotificationMutation.User(
        notifications = notifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewedOnsiteNotificationMutation.User,
    ) {
      writer.name("notifications")
      ViewedOnsiteNotificationMutation_ResponseAdapter.Notifications.obj().nullable().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  object Notifications : Adapter<ViewedOnsiteNotificationMutation.Notifications> {
    val RESPONSE_NAMES: List<String> = listOf("summary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewedOnsiteNotificationMutation.Notifications {
      var summary: ViewedOnsiteNotificationMutation.Summary? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // summary is the last object level. Its adapter reads only the scalar lastSeenAt.
          0 -> summary = ViewedOnsiteNotificationMutation_ResponseAdapter.Summary.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewedOnsiteNotificationMutation.Notifications(
        summary = summary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewedOnsiteNotificationMutation.Notifications,
    ) {
      writer.name("summary")
      ViewedOnsiteNotificationMutation_ResponseAdapter.Summary.obj().nullable().toJson(writer, customScalarAdapters, value.summary)
    }
  }

  object Summary : Adapter<ViewedOnsiteNotificationMutation.Summary> {
    val RESPONSE_NAMES: List<String> = listOf("lastSeenAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewedOnsiteNotificationMutation.Summary {
      var lastSeenAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts both a string and JSON null, so lastSeenAt is null if
          // the server sends null or omits the key. The text is kept exactly as received and is
          // not parsed.
          0 -> lastSeenAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewedOnsiteNotificationMutation.Summary(
        lastSeenAt = lastSeenAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewedOnsiteNotificationMutation.Summary,
    ) {
      // Writes lastSeenAt as a string or as JSON null, matching the nullable read.
      writer.name("lastSeenAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastSeenAt)
    }
  }
}
