/*
 * Serializes a ChatAccountVerificationOptionsInput into the JSON of a GraphQL request. It writes
 * one name/value pair for each field whose Optional is Present, in a fixed order. The two nested
 * partial-verification configs are handed to ChatPartialVerificationConfigInput_InputAdapter,
 * wrapped by obj() so that they get their own braces. The two mode fields go through
 * ChatVerificationMode_ResponseAdapter. The object holds no state and only writes; reading throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.ChatAccountVerificationOptionsInput

object ChatAccountVerificationOptionsInput_InputAdapter : Adapter<ChatAccountVerificationOptionsInput> {
  /**
   * Input objects only travel from client to server, so any attempt to parse one from a response
   * fails at once as a programming error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatAccountVerificationOptionsInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only field pairs and never opens or closes a JSON object, so the caller must already be
   * inside one.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatAccountVerificationOptionsInput
  ) {
    // Each field here is optional and nullable, which gives three outcomes: Absent leaves the key
    // out, Present(null) writes "emailVerificationMode": null, and Present(mode) writes the mode
    // as the enum adapter encodes it. The Present check has to come before name(), or an absent
    // field would still emit its key.
    if (value.emailVerificationMode is Optional.Present) {
      writer.name("emailVerificationMode")
      ChatVerificationMode_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.emailVerificationMode)
    }
    if (value.isModeratorExempt is Optional.Present) {
      writer.name("isModeratorExempt")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isModeratorExempt)
    }
    if (value.isSubscriberExempt is Optional.Present) {
      writer.name("isSubscriberExempt")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isSubscriberExempt)
    }
    if (value.isVIPExempt is Optional.Present) {
      writer.name("isVIPExempt")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isVIPExempt)
    }
    if (value.partialEmailVerificationConfig is Optional.Present) {
      writer.name("partialEmailVerificationConfig")
      // obj() wraps the nested adapter's bare pairs in braces, and nullable() lets Present(null)
      // come out as JSON null instead of an object.
      ChatPartialVerificationConfigInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.partialEmailVerificationConfig)
    }
    if (value.partialPhoneVerificationConfig is Optional.Present) {
      writer.name("partialPhoneVerificationConfig")
      ChatPartialVerificationConfigInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.partialPhoneVerificationConfig)
    }
    if (value.phoneVerificationMode is Optional.Present) {
      writer.name("phoneVerificationMode")
      ChatVerificationMode_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.phoneVerificationMode)
    }
  }
}
