/*
 * Reads and writes the response of ReadOnsiteNotificationMutation: Data holds an optional
 * readNotifications object, and ReadNotifications holds a required integer count decoded with
 * IntAdapter. Data wraps ReadNotifications in obj().nullable(), so the object's braces and a JSON
 * null are handled before ReadNotifications.fromJson is reached. toJson follows the same chain in
 * reverse and writes null for a missing readNotifications.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ReadOnsiteNotificationMutation

object ReadOnsiteNotificationMutation_ResponseAdapter {
  object Data : Adapter<ReadOnsiteNotificationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("readNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadOnsiteNotificationMutation.Data {
      var readNotifications: ReadOnsiteNotificationMutation.ReadNotifications? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null readNotifications object becomes null without calling the ReadNotifications
          // adapter.
          0 -> readNotifications = ReadOnsiteNotificationMutation_ResponseAdapter.ReadNotifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ReadOnsiteNotificationMutation.Data(
        readNotifications = readNotifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReadOnsiteNotificationMutation.Data,
    ) {
      writer.name("readNotifications")
      ReadOnsiteNotificationMutation_ResponseAdapter.ReadNotifications.obj().nullable().toJson(writer, customScalarAdapters, value.readNotifications)
    }
  }

  object ReadNotifications : Adapter<ReadOnsiteNotificationMutation.ReadNotifications> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadOnsiteNotificationMutation.ReadNotifications {
      // Kept nullable so an absent count can be detected after the loop.
      var count: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // count is required: if the response object has no count field, the !! throws
      // NullPointerException.
      return ReadOnsiteNotificationMutation.ReadNotifications(
        count = count!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReadOnsiteNotificationMutation.ReadNotifications,
    ) {
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
