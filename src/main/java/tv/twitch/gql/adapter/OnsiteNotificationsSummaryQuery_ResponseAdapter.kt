/*
 * Converts the summary query's response between JSON and its model classes, following the nesting
 * data → user → notifications → summary. Each level's adapter reads its object by matching field
 * names against RESPONSE_NAMES and hands nested objects to the next adapter. Those adapters are
 * wrapped with obj() to enter and leave the JSON object, and with nullable() so a JSON null
 * becomes a null property. toJson walks the same chain, writing every field in a fixed order. Only
 * the innermost Summary holds values: an optional last-seen time and a required unseen count.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.OnsiteNotificationsSummaryQuery
import tv.twitch.gql.type.Time

object OnsiteNotificationsSummaryQuery_ResponseAdapter {
  object Data : Adapter<OnsiteNotificationsSummaryQuery.Data> {
    /**
     * Field names this adapter accepts; the position of a name in this list is the index
     * selectName returns and the when branches match on.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsSummaryQuery.Data {
      var user: OnsiteNotificationsSummaryQuery.User? = null

      // Reads fields in whatever order they arrive; any index outside the listed ones ends the
      // loop, leaving unmatched properties at their null defaults.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = OnsiteNotificationsSummaryQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OnsiteNotificationsSummaryQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsSummaryQuery.Data,
    ) {
      // The field is always written, as JSON null when user is null, rather than being skipped.
      writer.name("user")
      OnsiteNotificationsSummaryQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<OnsiteNotificationsSummaryQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("notifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsSummaryQuery.User {
      var notifications: OnsiteNotificationsSummaryQuery.Notifications? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> notifications = OnsiteNotificationsSummaryQuery_ResponseAdapter.Notifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OnsiteNotificationsSummaryQuery.User(
        notifications = notifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsSummaryQuery.User,
    ) {
      writer.name("notifications")
      OnsiteNotificationsSummaryQuery_ResponseAdapter.Notifications.obj().nullable().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  object Notifications : Adapter<OnsiteNotificationsSummaryQuery.Notifications> {
    val RESPONSE_NAMES: List<String> = listOf("summary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsSummaryQuery.Notifications {
      var summary: OnsiteNotificationsSummaryQuery.Summary? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> summary = OnsiteNotificationsSummaryQuery_ResponseAdapter.Summary.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OnsiteNotificationsSummaryQuery.Notifications(
        summary = summary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsSummaryQuery.Notifications,
    ) {
      writer.name("summary")
      OnsiteNotificationsSummaryQuery_ResponseAdapter.Summary.obj().nullable().toJson(writer, customScalarAdapters, value.summary)
    }
  }

  object Summary : Adapter<OnsiteNotificationsSummaryQuery.Summary> {
    /**
     * Index 0 is lastSeenAt and index 1 is unseenCount; reordering this list would route values to
     * the wrong branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("lastSeenAt", "unseenCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsSummaryQuery.Summary {
      var lastSeenAt: String? = null
      var unseenCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // lastSeenAt is a custom Time scalar; its adapter comes from customScalarAdapters and
          // yields a String, with nullable() allowing a JSON null.
          0 -> lastSeenAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> unseenCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // unseenCount is required: if the field never appeared, the !! throws a NullPointerException
      // instead of building a Summary.
      return OnsiteNotificationsSummaryQuery.Summary(
        lastSeenAt = lastSeenAt,
        unseenCount = unseenCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnsiteNotificationsSummaryQuery.Summary,
    ) {
      writer.name("lastSeenAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.lastSeenAt)
      writer.name("unseenCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.unseenCount)
    }
  }
}
