/*
 * Converts the do-not-renew mutation's response data between JSON and its model. It has one
 * nullable field, and the nested object of that field is handed to the DoNotRenewSubscription
 * adapter in both directions.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DoNoRenewSubscriptionMutation

object `DoNoRenewSubscriptionMutation_ResponseAdapter$Data` : Adapter<DoNoRenewSubscriptionMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "doNotRenewSubscription"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DoNoRenewSubscriptionMutation.Data {
    // Stays null when the key is missing or its value is JSON null, so Data is built in either
    // case.
    var _doNotRenewSubscription: DoNoRenewSubscriptionMutation.DoNotRenewSubscription? = null
    while (true) {
      // Index 0 is the only listed name, so any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _doNotRenewSubscription = `DoNoRenewSubscriptionMutation_ResponseAdapter$DoNotRenewSubscription`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DoNoRenewSubscriptionMutation.Data(
      doNotRenewSubscription = _doNotRenewSubscription
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DoNoRenewSubscriptionMutation.Data) {
    // Writes only the field, into an object the caller has already opened.
    writer.name("doNotRenewSubscription")
    `DoNoRenewSubscriptionMutation_ResponseAdapter$DoNotRenewSubscription`.obj().nullable().toJson(writer, customScalarAdapters, value.doNotRenewSubscription)

  }
}
