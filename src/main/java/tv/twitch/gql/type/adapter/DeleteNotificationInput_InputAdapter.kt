/*
 * Serializes DeleteNotificationInput as a single "id" string field and refuses to deserialize it.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DeleteNotificationInput

object DeleteNotificationInput_InputAdapter : Adapter<DeleteNotificationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteNotificationInput {
    // Reading input types is unsupported, so this always throws an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes one pair inside an object the caller opened.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteNotificationInput,
  ) {
    writer.name("id")
    // For an id of "n1" the output is "id":"n1".
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
