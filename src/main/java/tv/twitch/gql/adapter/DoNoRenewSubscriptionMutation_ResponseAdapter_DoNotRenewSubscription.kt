/*
 * Reads and writes the DoNotRenewSubscription object. Its only field, errorCode, goes through the
 * enum's response adapter, wrapped so that JSON null maps to a null code.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import tv.twitch.gql.DoNoRenewSubscriptionMutation
import tv.twitch.gql.type.DoNotRenewSubscriptionErrorCode
import tv.twitch.gql.type.adapter.DoNotRenewSubscriptionErrorCode_ResponseAdapter

object `DoNoRenewSubscriptionMutation_ResponseAdapter$DoNotRenewSubscription` : Adapter<DoNoRenewSubscriptionMutation.DoNotRenewSubscription> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "errorCode"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DoNoRenewSubscriptionMutation.DoNotRenewSubscription {
    // Left null when errorCode is absent, so a payload without it decodes to a null code instead
    // of failing.
    var _errorCode: DoNotRenewSubscriptionErrorCode? = null
    while (true) {
      // Only errorCode is matched, and any non-zero result ends the loop with the object built so
      // far.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _errorCode = DoNotRenewSubscriptionErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DoNoRenewSubscriptionMutation.DoNotRenewSubscription(
      errorCode = _errorCode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DoNoRenewSubscriptionMutation.DoNotRenewSubscription) {
    writer.name("errorCode")
    // A null errorCode is written as JSON null, so the key always appears in the output.
    DoNotRenewSubscriptionErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)

  }
}
