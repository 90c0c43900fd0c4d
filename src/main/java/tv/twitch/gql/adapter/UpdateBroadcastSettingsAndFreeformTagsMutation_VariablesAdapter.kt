/*
 * Serializes the variables of the combined broadcast-settings-and-freeform-tags mutation into the
 * JSON body of a GraphQL request; it only writes, and reading is rejected. Each of the four input
 * objects is written under its variable name, in a fixed order, by the matching input-type
 * adapter. Each adapter is wrapped with obj(), so each variable becomes a nested JSON object. None
 * of the four is wrapped in Optional, so all four keys appear in every request.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateBroadcastSettingsAndFreeformTagsMutation
import tv.twitch.gql.type.adapter.SetContentTagsInput_InputAdapter
import tv.twitch.gql.type.adapter.SetFreeformTagsInput_InputAdapter
import tv.twitch.gql.type.adapter.UpdateBroadcastSettingsInput_InputAdapter
import tv.twitch.gql.type.adapter.UpdateLiveUpNotificationInput_InputAdapter

object UpdateBroadcastSettingsAndFreeformTagsMutation_VariablesAdapter : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation {
    // Variables only travel from client to server, so any attempt to parse them back fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateBroadcastSettingsAndFreeformTagsMutation,
  ) {
    writer.name("broadcastInput")
    UpdateBroadcastSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.broadcastInput)
    writer.name("updateLiveUpNotificationInput")
    UpdateLiveUpNotificationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.updateLiveUpNotificationInput)
    writer.name("tagsInput")
    SetContentTagsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.tagsInput)
    writer.name("freeformTagsInput")
    SetFreeformTagsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.freeformTagsInput)
  }
}
