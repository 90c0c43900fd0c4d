/*
 * Writes an UpdateChatSettingsInput as GraphQL input fields, and the reverse direction throws.
 * channelID is the only field written on every call. The twelve other fields mix integers,
 * booleans, a string list and a nested object, and each is emitted only when its Optional is
 * Present. This lets a caller send a partial update: a setting left Absent produces no key, while
 * Present(null) produces an explicit null. Keys are written in alphabetical order, and the caller
 * must supply the enclosing object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateChatSettingsInput

object UpdateChatSettingsInput_InputAdapter : Adapter<UpdateChatSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateChatSettingsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateChatSettingsInput
  ) {
    if (value.accountVerificationOptions is Optional.Present) {
      writer.name("accountVerificationOptions")
      // obj() wraps the nested adapter so its fields are written inside their own JSON object, as
      // "accountVerificationOptions": { ... }. nullable() writes null for Present(null).
      ChatAccountVerificationOptionsInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.accountVerificationOptions)
    }

    if (value.autoModLevel is Optional.Present) {
      writer.name("autoModLevel")
      // NullableIntAdapter writes the level as a JSON number, so Present(2) gives "autoModLevel":
      // 2.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.autoModLevel)
    }

    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)

    if (value.chatDelayInMs is Optional.Present) {
      writer.name("chatDelayInMs")
      // The value goes out unchanged, so Present(3000) is sent as "chatDelayInMs": 3000 with no
      // unit conversion here.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.chatDelayInMs)
    }

    if (value.followersOnlyDurationMinutes is Optional.Present) {
      writer.name("followersOnlyDurationMinutes")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.followersOnlyDurationMinutes)
    }

    if (value.hideLinks is Optional.Present) {
      writer.name("hideLinks")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.hideLinks)
    }

    if (value.isBroadcasterLanguageModeEnabled is Optional.Present) {
      writer.name("isBroadcasterLanguageModeEnabled")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isBroadcasterLanguageModeEnabled)
    }

    if (value.isEmoteOnlyModeEnabled is Optional.Present) {
      writer.name("isEmoteOnlyModeEnabled")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isEmoteOnlyModeEnabled)
    }

    if (value.isOptedOutOfGlobalBannedWordsList is Optional.Present) {
      writer.name("isOptedOutOfGlobalBannedWordsList")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isOptedOutOfGlobalBannedWordsList)
    }

    if (value.isUniqueChatModeEnabled is Optional.Present) {
      writer.name("isUniqueChatModeEnabled")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isUniqueChatModeEnabled)
    }

    if (value.requireVerifiedAccount is Optional.Present) {
      writer.name("requireVerifiedAccount")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.requireVerifiedAccount)
    }

    if (value.rules is Optional.Present) {
      writer.name("rules")
      // Each rule is one string in a JSON array, and Present(emptyList()) writes [] rather than
      // omitting the key.
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.rules)
    }

    if (value.slowModeDurationSeconds is Optional.Present) {
      writer.name("slowModeDurationSeconds")
      // Present(0) still writes "slowModeDurationSeconds": 0, since only Absent leaves the key
      // out.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.slowModeDurationSeconds)
    }
  }
}
