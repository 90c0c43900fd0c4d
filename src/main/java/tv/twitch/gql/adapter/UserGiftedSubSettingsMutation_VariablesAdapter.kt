/*
 * Serializes the variables of UserGiftedSubSettingsMutation to JSON as one "input" entry, whose
 * value is a nested object written by the UpdateUserSubscriptionSettingsInput input adapter.
 * fromJson always throws, because these variables are only written.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserGiftedSubSettingsMutation
import tv.twitch.gql.type.adapter.UpdateUserSubscriptionSettingsInput_InputAdapter

object UserGiftedSubSettingsMutation_VariablesAdapter : Adapter<UserGiftedSubSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserGiftedSubSettingsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserGiftedSubSettingsMutation,
  ) {
    writer.name("input")
    // obj() opens and closes a JSON object around the input adapter's fields, so "input" gets an
    // object value.
    UpdateUserSubscriptionSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
