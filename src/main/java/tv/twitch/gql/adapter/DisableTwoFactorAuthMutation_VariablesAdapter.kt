/*
 * Writes the variables of DisableTwoFactorAuthMutation as one flat "userId" string entry. Parsing
 * the variables is refused with an exception.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DisableTwoFactorAuthMutation

object DisableTwoFactorAuthMutation_VariablesAdapter : Adapter<DisableTwoFactorAuthMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisableTwoFactorAuthMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisableTwoFactorAuthMutation,
  ) {
    // userId goes through StringAdapter directly, with no obj() wrapper, so it is written as a
    // JSON string rather than as an object.
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
