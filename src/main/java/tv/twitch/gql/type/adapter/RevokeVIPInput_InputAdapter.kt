/*
 * Writes a RevokeVIPInput as GraphQL input. "channelID" is always written. "revokeeID" and
 * "revokeeLogin" are each written only when present, so the output may carry either one, both or
 * neither. fromJson throws because the type is never read.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.RevokeVIPInput

object RevokeVIPInput_InputAdapter : Adapter<RevokeVIPInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeVIPInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokeVIPInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    // Present(null) writes the key with a JSON null through NullableStringAdapter, while Absent
    // omits the key. As a result, "not given" and "given as null" produce different JSON.
    if (value.revokeeID is Optional.Present) {
      writer.name("revokeeID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.revokeeID)
    }
    if (value.revokeeLogin is Optional.Present) {
      writer.name("revokeeLogin")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.revokeeLogin)
    }
  }
}
