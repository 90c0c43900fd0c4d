/*
 * Converts AdPropertiesFragment between JSON and its data classes in two layers. The fragment
 * adapter reads the adProperties key and hands that object to AdProperties, which reads nine
 * scalar fields. Both fromJson methods collect values in local vars while selectName walks the
 * keys, then build the data class once the object ends. Both toJson methods write every field in
 * RESPONSE_NAMES order, including nulls. Because every field is nullable, no input key is
 * required.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AdPropertiesFragmentImpl_ResponseAdapter {
  object AdPropertiesFragment : Adapter<tv.twitch.gql.fragment.AdPropertiesFragment> {
    val RESPONSE_NAMES: List<String> = listOf("adProperties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AdPropertiesFragment {
      var adProperties: tv.twitch.gql.fragment.AdPropertiesFragment.AdProperties? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters the nested object before AdProperties.fromJson runs and leaves it
          // afterwards. nullable() maps a JSON null to a null adProperties without entering it.
          0 -> adProperties = AdPropertiesFragmentImpl_ResponseAdapter.AdProperties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.AdPropertiesFragment(
        adProperties = adProperties
      )
    }

    /**
     * The value is written through the same obj().nullable() chain used in fromJson, so reading
     * and writing stay symmetric.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AdPropertiesFragment,
    ) {
      writer.name("adProperties")
      AdPropertiesFragmentImpl_ResponseAdapter.AdProperties.obj().nullable().toJson(writer, customScalarAdapters, value.adProperties)
    }
  }

  object AdProperties : Adapter<tv.twitch.gql.fragment.AdPropertiesFragment.AdProperties> {
    /**
     * Each name's index is the when branch that handles it: "requiredAge" is 5 and
     * "vodArchiveMidrollsFrequency" is 8. Adding a field means appending it here, adding a branch
     * and writing it in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("adServerDefault", "hasTurboDisabled", "hasVodAdsEnabled", "hasPrerollsDisabled", "isMultiplayerAdsForSubsEnabled", "requiredAge", "vodArchiveMidrolls", "vodArchiveMidrollsBreakLength", "vodArchiveMidrollsFrequency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AdPropertiesFragment.AdProperties {
      var adServerDefault: String? = null
      var hasTurboDisabled: Boolean? = null
      var hasVodAdsEnabled: Boolean? = null
      var hasPrerollsDisabled: Boolean? = null
      var isMultiplayerAdsForSubsEnabled: Boolean? = null
      var requiredAge: Int? = null
      var vodArchiveMidrolls: String? = null
      var vodArchiveMidrollsBreakLength: Int? = null
      var vodArchiveMidrollsFrequency: Int? = null

      // For input {"requiredAge": 18, "other": 1}, selectName returns 5, then skips "other" and
      // returns -1. The other eight fields stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adServerDefault = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasTurboDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasVodAdsEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasPrerollsDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isMultiplayerAdsForSubsEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Ints go through NullableIntAdapter, so a JSON null is kept as null rather than
          // failing.
          5 -> requiredAge = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> vodArchiveMidrolls = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> vodArchiveMidrollsBreakLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> vodArchiveMidrollsFrequency = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! checks are needed because every property of AdProperties is nullable. An empty
      // object yields nine nulls.
      return tv.twitch.gql.fragment.AdPropertiesFragment.AdProperties(
        adServerDefault = adServerDefault,
        hasTurboDisabled = hasTurboDisabled,
        hasVodAdsEnabled = hasVodAdsEnabled,
        hasPrerollsDisabled = hasPrerollsDisabled,
        isMultiplayerAdsForSubsEnabled = isMultiplayerAdsForSubsEnabled,
        requiredAge = requiredAge,
        vodArchiveMidrolls = vodArchiveMidrolls,
        vodArchiveMidrollsBreakLength = vodArchiveMidrollsBreakLength,
        vodArchiveMidrollsFrequency = vodArchiveMidrollsFrequency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AdPropertiesFragment.AdProperties,
    ) {
      // Null fields are still written as explicit JSON nulls, so the output always carries all
      // nine keys.
      writer.name("adServerDefault")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adServerDefault)
      writer.name("hasTurboDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTurboDisabled)
      writer.name("hasVodAdsEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodAdsEnabled)
      writer.name("hasPrerollsDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPrerollsDisabled)
      writer.name("isMultiplayerAdsForSubsEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiplayerAdsForSubsEnabled)
      writer.name("requiredAge")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.requiredAge)
      writer.name("vodArchiveMidrolls")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vodArchiveMidrolls)
      writer.name("vodArchiveMidrollsBreakLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.vodArchiveMidrollsBreakLength)
      writer.name("vodArchiveMidrollsFrequency")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.vodArchiveMidrollsFrequency)
    }
  }
}
