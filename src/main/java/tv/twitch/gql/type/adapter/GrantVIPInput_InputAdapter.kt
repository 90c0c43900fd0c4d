/*
 * Writes a GrantVIPInput as the fields of a JSON object and rejects reading one. channelID is
 * always written, while granteeID and granteeLogin are written only when they are
 * Optional.Present, so an Absent field leaves out the key entirely. The caller supplies the
 * enclosing braces.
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
import tv.twitch.gql.type.GrantVIPInput

object GrantVIPInput_InputAdapter : Adapter<GrantVIPInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantVIPInput {
    // Parsing this input type always throws, since it is only sent, never received.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GrantVIPInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    // When the value is Absent, both the name and the value are skipped. A Present value that
    // holds null still emits the key, and the nullable adapter writes JSON null for it.
    if (value.granteeID is Optional.Present) {
      writer.name("granteeID")
      // optional() unwraps the Present wrapper before handing the inner, possibly null, string to
      // NullableStringAdapter.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.granteeID)
    }
    if (value.granteeLogin is Optional.Present) {
      writer.name("granteeLogin")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.granteeLogin)
    }
  }
}
