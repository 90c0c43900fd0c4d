/*
 * Writes an UpdateLiveUpNotificationInput as two string members, liveUpNotification and then
 * userID, into an object the caller has already opened. Reading it back throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateLiveUpNotificationInput

object UpdateLiveUpNotificationInput_InputAdapter : Adapter<UpdateLiveUpNotificationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLiveUpNotificationInput {
    // This is an unconditional throw, because the type is used only on the request side.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateLiveUpNotificationInput,
  ) {
    // Neither field is wrapped in Optional, so each key is written on every call.
    writer.name("liveUpNotification")
    StringAdapter.toJson(writer, customScalarAdapters, value.liveUpNotification)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
