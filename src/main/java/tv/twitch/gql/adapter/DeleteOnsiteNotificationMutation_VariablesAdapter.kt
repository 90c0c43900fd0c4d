/*
 * Writes the notification deletion variables as one input key, whose object value comes from
 * DeleteNotificationInput_InputAdapter. Reading them is not supported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteOnsiteNotificationMutation
import tv.twitch.gql.type.adapter.DeleteNotificationInput_InputAdapter

object DeleteOnsiteNotificationMutation_VariablesAdapter : Adapter<DeleteOnsiteNotificationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteOnsiteNotificationMutation {
    // These variables are only serialised into requests, so parsing them throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteOnsiteNotificationMutation,
  ) {
    writer.name("input")
    // obj() supplies the braces around the input object. This adapter writes only the key and
    // delegates the value.
    DeleteNotificationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
