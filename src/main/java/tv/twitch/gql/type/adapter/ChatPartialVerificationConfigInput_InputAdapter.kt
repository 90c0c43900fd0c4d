/*
 * Writes a ChatPartialVerificationConfigInput's fields as JSON name/value pairs.
 * ChatAccountVerificationOptionsInput_InputAdapter uses it for both its email and its phone
 * partial-verification settings. Every field is optional and nullable, so a field is written only
 * when its Optional is Present, and reading is unsupported.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.ChatPartialVerificationConfigInput

object ChatPartialVerificationConfigInput_InputAdapter : Adapter<ChatPartialVerificationConfigInput> {
  /**
   * Always throws, because this type is only sent, never decoded.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatPartialVerificationConfigInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits no braces of its own; the obj() wrapper used by callers opens and closes the object
   * around these pairs.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatPartialVerificationConfigInput
  ) {
    // The two minute counts are written as plain JSON integers with no unit conversion.
    // Present(60) writes "minimumAccountAgeInMinutes": 60, Present(null) writes null, and Absent
    // omits the key.
    if (value.minimumAccountAgeInMinutes is Optional.Present) {
      writer.name("minimumAccountAgeInMinutes")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.minimumAccountAgeInMinutes)
    }
    if (value.minimumFollowerAgeInMinutes is Optional.Present) {
      writer.name("minimumFollowerAgeInMinutes")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.minimumFollowerAgeInMinutes)
    }
    // The three restriction flags follow the same three-way rule, so leaving a flag Absent and
    // sending it as null produce different request bodies.
    if (value.shouldRestrictBasedOnAccountAge is Optional.Present) {
      writer.name("shouldRestrictBasedOnAccountAge")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.shouldRestrictBasedOnAccountAge)
    }
    if (value.shouldRestrictBasedOnFollowerAge is Optional.Present) {
      writer.name("shouldRestrictBasedOnFollowerAge")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.shouldRestrictBasedOnFollowerAge)
    }
    if (value.shouldRestrictFirstTimeChatters is Optional.Present) {
      writer.name("shouldRestrictFirstTimeChatters")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.shouldRestrictFirstTimeChatters)
    }
  }
}
