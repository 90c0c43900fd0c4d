/*
 * Maps the subscription-settings mutation response to and from JSON through three nested adapters:
 * Data wraps the optional updateUserSubscriptionSettings result, which wraps optional
 * subscriptionSettings, which holds the required isBadgeModifierHidden flag. Reading goes from the
 * top down, and each level collects only the names in its RESPONSE_NAMES before it builds its
 * model. Writing emits the same names in the same order. Only the innermost flag is mandatory;
 * either outer level may be null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateSubFlairHiddenMutation

object UpdateSubFlairHiddenMutation_ResponseAdapter {
  object Data : Adapter<UpdateSubFlairHiddenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateUserSubscriptionSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubFlairHiddenMutation.Data {
      var updateUserSubscriptionSettings: UpdateSubFlairHiddenMutation.UpdateUserSubscriptionSettings? = null

      // The loop ends on any selectName result other than 0; when the field never appears, Data is
      // still built, with a null result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the surrounding braces and nullable() maps a JSON null to null, so the
          // nested adapter only ever receives an actual object.
          0 -> updateUserSubscriptionSettings = UpdateSubFlairHiddenMutation_ResponseAdapter.UpdateUserSubscriptionSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateSubFlairHiddenMutation.Data(
        updateUserSubscriptionSettings = updateUserSubscriptionSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSubFlairHiddenMutation.Data,
    ) {
      writer.name("updateUserSubscriptionSettings")
      UpdateSubFlairHiddenMutation_ResponseAdapter.UpdateUserSubscriptionSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateUserSubscriptionSettings)
    }
  }

  object UpdateUserSubscriptionSettings : Adapter<UpdateSubFlairHiddenMutation.UpdateUserSubscriptionSettings> {
    val RESPONSE_NAMES: List<String> = listOf("subscriptionSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubFlairHiddenMutation.UpdateUserSubscriptionSettings {
      var subscriptionSettings: UpdateSubFlairHiddenMutation.SubscriptionSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subscriptionSettings = UpdateSubFlairHiddenMutation_ResponseAdapter.SubscriptionSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateSubFlairHiddenMutation.UpdateUserSubscriptionSettings(
        subscriptionSettings = subscriptionSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSubFlairHiddenMutation.UpdateUserSubscriptionSettings,
    ) {
      writer.name("subscriptionSettings")
      UpdateSubFlairHiddenMutation_ResponseAdapter.SubscriptionSettings.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionSettings)
    }
  }

  object SubscriptionSettings : Adapter<UpdateSubFlairHiddenMutation.SubscriptionSettings> {
    val RESPONSE_NAMES: List<String> = listOf("isBadgeModifierHidden")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubFlairHiddenMutation.SubscriptionSettings {
      var isBadgeModifierHidden: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is not wrapped in nullable(), so the value here must be a JSON boolean.
          0 -> isBadgeModifierHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! makes the flag mandatory: if isBadgeModifierHidden is absent from the object, this
      // throws NullPointerException instead of returning a model with no value.
      return UpdateSubFlairHiddenMutation.SubscriptionSettings(
        isBadgeModifierHidden = isBadgeModifierHidden!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSubFlairHiddenMutation.SubscriptionSettings,
    ) {
      writer.name("isBadgeModifierHidden")
      // Written unconditionally, because the model field is a non-null Boolean.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBadgeModifierHidden)
    }
  }
}
