/*
 * Writes the variables of ReadOnsiteNotificationMutation as a single input field holding the
 * ReadNotificationsInput object; variables are only ever written, so fromJson always throws
 * IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ReadOnsiteNotificationMutation
import tv.twitch.gql.type.adapter.ReadNotificationsInput_InputAdapter

object ReadOnsiteNotificationMutation_VariablesAdapter : Adapter<ReadOnsiteNotificationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadOnsiteNotificationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReadOnsiteNotificationMutation,
  ) {
    writer.name("input")
    // obj() supplies the braces around the input object; the input adapter writes only the fields
    // inside it.
    ReadNotificationsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
