/*
 * Converts the offer eligibility fragment between JSON and data classes. The outer adapter reads
 * the platform enum through OfferPlatform_ResponseAdapter and passes the "eligibility" object to
 * the Eligibility adapter. Eligibility requires isEligible but accepts a missing or null
 * reasonCode. toJson writes platform and then eligibility, and within eligibility writes
 * isEligible before reasonCode.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.OfferIneligibilityReasonCode
import tv.twitch.gql.type.OfferPlatform
import tv.twitch.gql.type.adapter.OfferIneligibilityReasonCode_ResponseAdapter
import tv.twitch.gql.type.adapter.OfferPlatform_ResponseAdapter

object OfferEligibilityFragmentImpl_ResponseAdapter {
  object OfferEligibilityFragment : Adapter<tv.twitch.gql.fragment.OfferEligibilityFragment> {
    /**
     * Index 0 is platform and index 1 is eligibility, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("platform", "eligibility")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OfferEligibilityFragment {
      var platform: OfferPlatform? = null
      var eligibility: tv.twitch.gql.fragment.OfferEligibilityFragment.Eligibility? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> platform = OfferPlatform_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Eligibility is read in a single pass, so plain obj() is enough and no buffering is
          // needed.
          1 -> eligibility = OfferEligibilityFragmentImpl_ResponseAdapter.Eligibility.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both platform and eligibility must appear; otherwise the !! throws a NullPointerException.
      return tv.twitch.gql.fragment.OfferEligibilityFragment(
        platform = platform!!,
        eligibility = eligibility!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OfferEligibilityFragment,
    ) {
      writer.name("platform")
      OfferPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
      writer.name("eligibility")
      OfferEligibilityFragmentImpl_ResponseAdapter.Eligibility.obj().toJson(writer, customScalarAdapters, value.eligibility)
    }
  }

  /**
   * Eligibility holds the boolean result and an optional reason code.
   */
  object Eligibility : Adapter<tv.twitch.gql.fragment.OfferEligibilityFragment.Eligibility> {
    val RESPONSE_NAMES: List<String> = listOf("isEligible", "reasonCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OfferEligibilityFragment.Eligibility {
      var isEligible: Boolean? = null
      var reasonCode: OfferIneligibilityReasonCode? = null

      // Unknown keys are skipped, and the loop stops when selectName returns -1 at the end of the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isEligible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null reasonCode parse as null instead of being passed to the
          // enum adapter.
          1 -> reasonCode = OfferIneligibilityReasonCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isEligible is required, and reasonCode defaults to null when absent. For example,
      // {"isEligible": true, "reasonCode": null} gives Eligibility(true, null).
      return tv.twitch.gql.fragment.OfferEligibilityFragment.Eligibility(
        isEligible = isEligible!!,
        reasonCode = reasonCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OfferEligibilityFragment.Eligibility,
    ) {
      writer.name("isEligible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEligible)
      writer.name("reasonCode")
      // A null reasonCode is written as an explicit JSON null through the same nullable wrapper
      // used for reading.
      OfferIneligibilityReasonCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reasonCode)
    }
  }
}
