/*
 * Parses and writes the response of UserGiftedSubSettingsQuery, from Data through CurrentUser to
 * SubscriptionSettings. Each fromJson loops on selectName over its RESPONSE_NAMES, stores the
 * value for each matching index and builds its model when the loop breaks. currentUser and
 * subscriptionSettings may be null, but id and both setting flags are required once their object
 * is present. toJson writes every field back in list order, and obj() opens and closes each nested
 * object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserGiftedSubSettingsQuery

object UserGiftedSubSettingsQuery_ResponseAdapter {
  object Data : Adapter<UserGiftedSubSettingsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserGiftedSubSettingsQuery.Data {
      var currentUser: UserGiftedSubSettingsQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null "currentUser" gives a Data whose currentUser is null, and the nested adapter is
          // not entered.
          0 -> currentUser = UserGiftedSubSettingsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserGiftedSubSettingsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserGiftedSubSettingsQuery.Data,
    ) {
      writer.name("currentUser")
      UserGiftedSubSettingsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserGiftedSubSettingsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "subscriptionSettings")

    /**
     * Index 0 fills id and index 1 fills subscriptionSettings; fields may come in either order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserGiftedSubSettingsQuery.CurrentUser {
      var id: String? = null
      var subscriptionSettings: UserGiftedSubSettingsQuery.SubscriptionSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts a JSON null for the settings object, and obj() reads the object's
          // braces around SubscriptionSettings.fromJson.
          1 -> subscriptionSettings = UserGiftedSubSettingsQuery_ResponseAdapter.SubscriptionSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on id throws when the current user object had no "id" field, while missing settings
      // simply stay null.
      return UserGiftedSubSettingsQuery.CurrentUser(
        id = id!!,
        subscriptionSettings = subscriptionSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserGiftedSubSettingsQuery.CurrentUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("subscriptionSettings")
      UserGiftedSubSettingsQuery_ResponseAdapter.SubscriptionSettings.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionSettings)
    }
  }

  object SubscriptionSettings : Adapter<UserGiftedSubSettingsQuery.SubscriptionSettings> {
    val RESPONSE_NAMES: List<String> = listOf("giftsToFollowedChannelsOnly", "isGiftCountHidden")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserGiftedSubSettingsQuery.SubscriptionSettings {
      var giftsToFollowedChannelsOnly: Boolean? = null
      var isGiftCountHidden: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter has no nullable wrapper, so this flag must be a real boolean in the
          // JSON.
          0 -> giftsToFollowedChannelsOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isGiftCountHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both flags must have been seen; if either field was absent, its !! throws.
      return UserGiftedSubSettingsQuery.SubscriptionSettings(
        giftsToFollowedChannelsOnly = giftsToFollowedChannelsOnly!!,
        isGiftCountHidden = isGiftCountHidden!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserGiftedSubSettingsQuery.SubscriptionSettings,
    ) {
      writer.name("giftsToFollowedChannelsOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.giftsToFollowedChannelsOnly)
      writer.name("isGiftCountHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGiftCountHidden)
    }
  }
}
