/*
 * Maps SubscriptionPlatform between the enum and a JSON string.
 * SubscriptionBenefitCriteriaInput_InputAdapter writes its platform field through this toJson,
 * which writes rawValue. fromJson resolves the read string through safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SubscriptionPlatform

object SubscriptionPlatform_ResponseAdapter : Adapter<SubscriptionPlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlatform {
    // The !! throws NullPointerException if nextString yields null.
    val rawValue = reader.nextString()!!
    return SubscriptionPlatform.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubscriptionPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
