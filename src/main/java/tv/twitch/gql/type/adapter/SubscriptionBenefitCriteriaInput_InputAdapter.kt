/*
 * Writes a SubscriptionBenefitCriteriaInput as two optional fields, filter and platform. Each
 * field is emitted only when its Optional is Present. The values are serialized by
 * SubscriptionBenefitFilter_ResponseAdapter and SubscriptionPlatform_ResponseAdapter, which write
 * rawValue strings. fromJson only throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.SubscriptionBenefitCriteriaInput

object SubscriptionBenefitCriteriaInput_InputAdapter : Adapter<SubscriptionBenefitCriteriaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBenefitCriteriaInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubscriptionBenefitCriteriaInput,
  ) {
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // There is no nullable() in this chain, unlike the other optional inputs. The enum adapter
      // takes a non-null value, so a Present filter is expected to carry an actual constant.
      SubscriptionBenefitFilter_ResponseAdapter.optional().toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.platform is Optional.Present) {
      writer.name("platform")
      SubscriptionPlatform_ResponseAdapter.optional().toJson(writer, customScalarAdapters, value.platform)
    }
  }
}
