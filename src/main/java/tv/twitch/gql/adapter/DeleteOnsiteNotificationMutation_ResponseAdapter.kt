/*
 * Reads and writes the notification deletion response, which has three levels: Data holds a
 * nullable deleteNotification, deleteNotification holds a required notification, and notification
 * holds a required id string. Each level reads its single key in a selectName loop and then hands
 * the nested object to the next adapter through obj(). Only the top level is wrapped in
 * nullable(), so null is tolerated at that level alone. Deeper down, a missing or null value stops
 * the parse with an exception.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteOnsiteNotificationMutation

object DeleteOnsiteNotificationMutation_ResponseAdapter {
  object Data : Adapter<DeleteOnsiteNotificationMutation.Data> {
    /**
     * Index 0 in this list is the only index the when below acts on. Any other result of
     * selectName ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteNotification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteOnsiteNotificationMutation.Data {
      var deleteNotification: DeleteOnsiteNotificationMutation.DeleteNotification? = null

      while (true) {
        // selectName returns -1 when the object ends and skips unknown keys along the way. For
        // example, in {"deleteNotification":null,"x":1} the first key sets the field to null, the
        // x key is skipped, and -1 then exits the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteNotification = DeleteOnsiteNotificationMutation_ResponseAdapter.DeleteNotification.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteOnsiteNotificationMutation.Data(
        deleteNotification = deleteNotification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteOnsiteNotificationMutation.Data,
    ) {
      writer.name("deleteNotification")
      DeleteOnsiteNotificationMutation_ResponseAdapter.DeleteNotification.obj().nullable().toJson(writer, customScalarAdapters, value.deleteNotification)
    }
  }

  object DeleteNotification : Adapter<DeleteOnsiteNotificationMutation.DeleteNotification> {
    val RESPONSE_NAMES: List<String> = listOf("notification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteOnsiteNotificationMutation.DeleteNotification {
      var notification: DeleteOnsiteNotificationMutation.Notification? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This adapter has no nullable() wrapper, so a JSON null for notification is not
          // accepted. The nested object must be present and must itself be an object.
          0 -> notification = DeleteOnsiteNotificationMutation_ResponseAdapter.Notification.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the notification key never appeared, !! throws NullPointerException. The field is
      // non-null at this level.
      return DeleteOnsiteNotificationMutation.DeleteNotification(
        notification = notification!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteOnsiteNotificationMutation.DeleteNotification,
    ) {
      writer.name("notification")
      // This mirrors the read path: a Notification object is written without a null wrapper, so
      // value.notification is always a real object here.
      DeleteOnsiteNotificationMutation_ResponseAdapter.Notification.obj().toJson(writer, customScalarAdapters, value.notification)
    }
  }

  object Notification : Adapter<DeleteOnsiteNotificationMutation.Notification> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteOnsiteNotificationMutation.Notification {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id is read as a plain string. An id that appears twice keeps the last one read.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If id is absent, !! throws NullPointerException, so every parsed Notification carries an
      // id.
      return DeleteOnsiteNotificationMutation.Notification(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteOnsiteNotificationMutation.Notification,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
