/*
 * Turns a SetSquadStreamPrimaryPlayerInput into the JSON fields of a GraphQL variable. Reading one
 * back is not supported. toJson writes three required string fields in a fixed order. It never
 * begins or ends the object itself, so the caller must already have opened one on the writer.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SetSquadStreamPrimaryPlayerInput

object SetSquadStreamPrimaryPlayerInput_InputAdapter : Adapter<SetSquadStreamPrimaryPlayerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSquadStreamPrimaryPlayerInput {
    // Any attempt to parse this input from JSON fails here with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetSquadStreamPrimaryPlayerInput,
  ) {
    writer.name("deviceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceID)
    writer.name("primaryPlayerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.primaryPlayerID)
    writer.name("squadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.squadID)
  }
}
