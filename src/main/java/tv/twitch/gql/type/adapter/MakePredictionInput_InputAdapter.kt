/*
 * Writes a MakePredictionInput as four JSON object fields and rejects any attempt to parse one.
 * Only name/value pairs are emitted, so the caller opens and closes the enclosing object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.MakePredictionInput

object MakePredictionInput_InputAdapter : Adapter<MakePredictionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakePredictionInput {
    // This input type is only ever sent, so reading it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MakePredictionInput,
  ) {
    // The four fields are required and always written in the same order: eventID, outcomeID,
    // points, then transactionID.
    writer.name("eventID")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventID)
    writer.name("outcomeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.outcomeID)
    writer.name("points")
    // points goes through IntAdapter, so it is written as a JSON number rather than a string.
    IntAdapter.toJson(writer, customScalarAdapters, value.points)
    writer.name("transactionID")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionID)
  }
}
