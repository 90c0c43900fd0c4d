/*
 * Maps the AnimatedEmotesSettingCalloutQuery response between JSON and its model along the chain
 * Data, CurrentUser, ChatUISettings. Each adapter reads its own object and delegates the nested
 * object to the next one. currentUser, chatUISettings and the final boolean flag may each be null,
 * but a present currentUser must carry an id. Each toJson writes its fields in the same order as
 * its RESPONSE_NAMES.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AnimatedEmotesSettingCalloutQuery

object AnimatedEmotesSettingCalloutQuery_ResponseAdapter {
  object Data : Adapter<AnimatedEmotesSettingCalloutQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimatedEmotesSettingCalloutQuery.Data {
      var currentUser: AnimatedEmotesSettingCalloutQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = AnimatedEmotesSettingCalloutQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AnimatedEmotesSettingCalloutQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimatedEmotesSettingCalloutQuery.Data,
    ) {
      writer.name("currentUser")
      AnimatedEmotesSettingCalloutQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<AnimatedEmotesSettingCalloutQuery.CurrentUser> {
    /**
     * The position of each name fixes the branch index in fromJson: 0 is id and 1 is
     * chatUISettings. Reordering this list without also changing the when branches would store
     * values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "chatUISettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimatedEmotesSettingCalloutQuery.CurrentUser {
      var id: String? = null
      var chatUISettings: AnimatedEmotesSettingCalloutQuery.ChatUISettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with the non-null StringAdapter, unlike the nullable adapters used for the
          // other fields.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing chatUISettings and a null chatUISettings both end up as null.
          1 -> chatUISettings = AnimatedEmotesSettingCalloutQuery_ResponseAdapter.ChatUISettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response had no id field, id stays null and id!! throws a NullPointerException,
      // failing the whole parse rather than building a user without an id.
      return AnimatedEmotesSettingCalloutQuery.CurrentUser(
        id = id!!,
        chatUISettings = chatUISettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimatedEmotesSettingCalloutQuery.CurrentUser,
    ) {
      // id is written before chatUISettings, matching RESPONSE_NAMES. Reading does not depend on
      // this order, because selectName matches fields by name.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("chatUISettings")
      AnimatedEmotesSettingCalloutQuery_ResponseAdapter.ChatUISettings.obj().nullable().toJson(writer, customScalarAdapters, value.chatUISettings)
    }
  }

  object ChatUISettings : Adapter<AnimatedEmotesSettingCalloutQuery.ChatUISettings> {
    val RESPONSE_NAMES: List<String> = listOf("isEmoteAnimationsSettingCalloutDismissed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimatedEmotesSettingCalloutQuery.ChatUISettings {
      var isEmoteAnimationsSettingCalloutDismissed: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"isEmoteAnimationsSettingCalloutDismissed": null} and {} both produce
          // ChatUISettings with a null flag.
          0 -> isEmoteAnimationsSettingCalloutDismissed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AnimatedEmotesSettingCalloutQuery.ChatUISettings(
        isEmoteAnimationsSettingCalloutDismissed = isEmoteAnimationsSettingCalloutDismissed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnimatedEmotesSettingCalloutQuery.ChatUISettings,
    ) {
      writer.name("isEmoteAnimationsSettingCalloutDismissed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteAnimationsSettingCalloutDismissed)
    }
  }
}
