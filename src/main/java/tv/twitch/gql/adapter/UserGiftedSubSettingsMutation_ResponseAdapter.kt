/*
 * Parses and writes the response of UserGiftedSubSettingsMutation. Data holds
 * updateUserSubscriptionSettings, which holds subscriptionSettings, which holds two required
 * booleans. Each fromJson loops on selectName, fills a local for each listed index it meets, and
 * builds its model after the loop ends. The two outer levels may be null, but once a
 * SubscriptionSettings object is present, both of its flags must be in it. toJson walks the same
 * chain, and obj() opens and closes each nested object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserGiftedSubSettingsMutation

object UserGiftedSubSettingsMutation_ResponseAdapter {
  object Data : Adapter<UserGiftedSubSettingsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateUserSubscriptionSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserGiftedSubSettingsMutation.Data {
      var updateUserSubscriptionSettings: UserGiftedSubSettingsMutation.UpdateUserSubscriptionSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter in begin and end object calls, and nullable() turns a
          // JSON null into a null field instead of a failure.
          0 -> updateUserSubscriptionSettings = UserGiftedSubSettingsMutation_ResponseAdapter.UpdateUserSubscriptionSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserGiftedSubSettingsMutation.Data(
        updateUserSubscriptionSettings = updateUserSubscriptionSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserGiftedSubSettingsMutation.Data,
    ) {
      writer.name("updateUserSubscriptionSettings")
      UserGiftedSubSettingsMutation_ResponseAdapter.UpdateUserSubscriptionSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateUserSubscriptionSettings)
    }
  }

  object UpdateUserSubscriptionSettings : Adapter<UserGiftedSubSettingsMutation.UpdateUserSubscriptionSettings> {
    val RESPONSE_NAMES: List<String> = listOf("subscriptionSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserGiftedSubSettingsMutation.UpdateUserSubscriptionSettings {
      var subscriptionSettings: UserGiftedSubSettingsMutation.SubscriptionSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null subscriptionSettings is kept as null, so callers must handle an update result
          // that carries no settings.
          0 -> subscriptionSettings = UserGiftedSubSettingsMutation_ResponseAdapter.SubscriptionSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserGiftedSubSettingsMutation.UpdateUserSubscriptionSettings(
        subscriptionSettings = subscriptionSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserGiftedSubSettingsMutation.UpdateUserSubscriptionSettings,
    ) {
      writer.name("subscriptionSettings")
      UserGiftedSubSettingsMutation_ResponseAdapter.SubscriptionSettings.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionSettings)
    }
  }

  object SubscriptionSettings : Adapter<UserGiftedSubSettingsMutation.SubscriptionSettings> {
    /**
     * Fields are matched by name, not position. For {"isGiftCountHidden": true,
     * "giftsToFollowedChannelsOnly": false}, selectName returns 1 and then 0, and both locals are
     * set.
     */
    val RESPONSE_NAMES: List<String> = listOf("giftsToFollowedChannelsOnly", "isGiftCountHidden")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserGiftedSubSettingsMutation.SubscriptionSettings {
      var giftsToFollowedChannelsOnly: Boolean? = null
      var isGiftCountHidden: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter has no nullable wrapper, so a JSON null for this field fails inside the
          // adapter rather than being stored.
          0 -> giftsToFollowedChannelsOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isGiftCountHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both flags are required, so the !! throws if either field was absent from the object.
      return UserGiftedSubSettingsMutation.SubscriptionSettings(
        giftsToFollowedChannelsOnly = giftsToFollowedChannelsOnly!!,
        isGiftCountHidden = isGiftCountHidden!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserGiftedSubSettingsMutation.SubscriptionSettings,
    ) {
      // The two flags are written in the same order as RESPONSE_NAMES, both always present since
      // the model holds them as non-null.
      writer.name("giftsToFollowedChannelsOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.giftsToFollowedChannelsOnly)
      writer.name("isGiftCountHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGiftCountHidden)
    }
  }
}
