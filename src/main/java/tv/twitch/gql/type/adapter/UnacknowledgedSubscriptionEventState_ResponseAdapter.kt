/*
 * Converts UnacknowledgedSubscriptionEventState between the enum and its JSON string. fromJson
 * reads one string token and resolves it with safeValueOf, and toJson emits the constant's
 * rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UnacknowledgedSubscriptionEventState

object UnacknowledgedSubscriptionEventState_ResponseAdapter : Adapter<UnacknowledgedSubscriptionEventState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnacknowledgedSubscriptionEventState {
    // The !! throws NullPointerException when nextString yields null.
    val rawValue = reader.nextString()!!
    return UnacknowledgedSubscriptionEventState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnacknowledgedSubscriptionEventState,
  ) {
    writer.value(value.rawValue)
  }
}
