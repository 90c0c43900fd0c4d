/*
 * Handles SquadStreamIncomingInvitePolicy as a JSON string enum. fromJson reads one string token
 * and turns it into a constant through safeValueOf, and toJson writes that constant's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SquadStreamIncomingInvitePolicy

object SquadStreamIncomingInvitePolicy_ResponseAdapter : Adapter<SquadStreamIncomingInvitePolicy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadStreamIncomingInvitePolicy {
    // The !! turns a null string from the reader into a NullPointerException.
    val rawValue = reader.nextString()!!
    return SquadStreamIncomingInvitePolicy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadStreamIncomingInvitePolicy,
  ) {
    writer.value(value.rawValue)
  }
}
