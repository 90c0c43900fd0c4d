/*
 * Serializes an UpdateUserSubscriptionSettingsInput, whose five fields are all Optional nullable
 * booleans, into the currently open JSON object, and parsing throws. Because no field is required,
 * an input with every field Absent writes nothing, and the enclosing object stays empty.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateUserSubscriptionSettingsInput

object UpdateUserSubscriptionSettingsInput_InputAdapter : Adapter<UpdateUserSubscriptionSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserSubscriptionSettingsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserSubscriptionSettingsInput,
  ) {
    // Each flag has three outcomes: Absent omits the key, Present(true or false) writes that
    // boolean, and Present(null) writes JSON null through NullableBooleanAdapter.
    if (value.giftsInFollowedChannelsOnly is Optional.Present) {
      writer.name("giftsInFollowedChannelsOnly")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.giftsInFollowedChannelsOnly)
    }
    if (value.isBadgeModifierHidden is Optional.Present) {
      writer.name("isBadgeModifierHidden")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isBadgeModifierHidden)
    }
    if (value.isFounderBadgesHidden is Optional.Present) {
      writer.name("isFounderBadgesHidden")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isFounderBadgesHidden)
    }
    if (value.isGiftCountHidden is Optional.Present) {
      writer.name("isGiftCountHidden")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isGiftCountHidden)
    }
    // Keys come out in this fixed order regardless of which fields are set; setting only
    // isGiftCountHidden and isSubscriptionStatusHidden writes just those two keys.
    if (value.isSubscriptionStatusHidden is Optional.Present) {
      writer.name("isSubscriptionStatusHidden")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isSubscriptionStatusHidden)
    }
  }
}
