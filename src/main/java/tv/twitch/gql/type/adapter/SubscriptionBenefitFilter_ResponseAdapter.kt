/*
 * Converts SubscriptionBenefitFilter to and from its JSON string.
 * SubscriptionBenefitCriteriaInput_InputAdapter writes its filter field through this toJson, which
 * emits rawValue. fromJson resolves one string with safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SubscriptionBenefitFilter

object SubscriptionBenefitFilter_ResponseAdapter : Adapter<SubscriptionBenefitFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBenefitFilter {
    // A null string from the reader makes !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return SubscriptionBenefitFilter.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubscriptionBenefitFilter,
  ) {
    writer.value(value.rawValue)
  }
}
