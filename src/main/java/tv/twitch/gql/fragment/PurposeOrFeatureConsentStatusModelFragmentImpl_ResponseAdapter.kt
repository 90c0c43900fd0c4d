/*
 * Converts the consent-status fragment between JSON and its data class. The outer adapter reads
 * three fields by name, passes iabInformation to the IabInformation adapter wrapped in a buffered
 * obj(true), and requires all three fields. IabInformation first scans its object for __typename.
 * It then rewinds that buffered object and lets IabInformationModelFragment's adapter read the
 * same fields again, so the nested value carries both the type name and the full fragment. Writing
 * mirrors this: the fragment's fields go into the same JSON object right after __typename.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.ConsentStatus
import tv.twitch.gql.type.adapter.ConsentStatus_ResponseAdapter

object PurposeOrFeatureConsentStatusModelFragmentImpl_ResponseAdapter {
  object PurposeOrFeatureConsentStatusModelFragment : Adapter<tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment> {
    /**
     * Positions in this list are the indexes the when branches in fromJson test, so reordering it
     * without the branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("iabInformation", "consentStatus", "hasUserSetConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment {
      var iabInformation: tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment.IabInformation? = null
      var consentStatus: ConsentStatus? = null
      var hasUserSetConsent: Boolean? = null

      // Any selectName result other than 0, 1 or 2 ends the loop, and the values collected so far
      // are used to build the result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers this nested object, which the rewind inside IabInformation.fromJson
          // relies on to read it a second time.
          0 -> iabInformation = PurposeOrFeatureConsentStatusModelFragmentImpl_ResponseAdapter.IabInformation.obj(true).fromJson(reader, customScalarAdapters)
          1 -> consentStatus = ConsentStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasUserSetConsent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required: if any was absent from the JSON, its !! throws a
      // NullPointerException instead of building a partial value.
      return tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment(
        iabInformation = iabInformation!!,
        consentStatus = consentStatus!!,
        hasUserSetConsent = hasUserSetConsent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment,
    ) {
      // Only names and values are written here, so the caller must already have opened the
      // enclosing JSON object.
      writer.name("iabInformation")
      PurposeOrFeatureConsentStatusModelFragmentImpl_ResponseAdapter.IabInformation.obj(true).toJson(writer, customScalarAdapters, value.iabInformation)
      writer.name("consentStatus")
      ConsentStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.consentStatus)
      writer.name("hasUserSetConsent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUserSetConsent)
    }
  }

  object IabInformation : Adapter<tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment.IabInformation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment.IabInformation {
      var __typename: String? = null

      // This first pass picks out only __typename; the remaining fields are left for the fragment
      // adapter to read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with an IllegalStateException, before any fragment
      // decoding starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns to the start of the buffered object, so the fragment adapter sees every
      // field, including ones the scan above went past.
      reader.rewind()
      val _iabInformationModelFragment = IabInformationModelFragmentImpl_ResponseAdapter.IabInformationModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment.IabInformation(
        __typename = __typename!!,
        iabInformationModelFragment = _iabInformationModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PurposeOrFeatureConsentStatusModelFragment.IabInformation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields land in the same object right after __typename, flattening both into
      // one JSON object, which is the shape fromJson reads back.
      IabInformationModelFragmentImpl_ResponseAdapter.IabInformationModelFragment.toJson(writer, customScalarAdapters, value.iabInformationModelFragment)
    }
  }
}
