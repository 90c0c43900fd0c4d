/*
 * Writes UpdateSquadInvitePolicyInput as two required members. The policy enum is delegated to
 * SquadStreamIncomingInvitePolicy_ResponseAdapter and userID to StringAdapter. Parsing is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateSquadInvitePolicyInput

object UpdateSquadInvitePolicyInput_InputAdapter : Adapter<UpdateSquadInvitePolicyInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSquadInvitePolicyInput {
    // This throws on every call, so the type can only be written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSquadInvitePolicyInput,
  ) {
    // Neither member is optional, so both keys are written every time, policy first.
    writer.name("incomingInvitePolicy")
    SquadStreamIncomingInvitePolicy_ResponseAdapter.toJson(writer, customScalarAdapters, value.incomingInvitePolicy)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
