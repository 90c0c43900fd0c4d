/*
 * Converts UserAdPropertiesFragment to and from JSON with one adapter per object level. The top
 * adapter reads prerollFreeTimeSeconds and hands adProperties to AdProperties, which in turn hands
 * disablePrerollsAbility to DisablePrerollsAbility. Each fromJson reads the fields of an object
 * its caller has already opened; the obj() wrapper opens and closes nested objects, and nullable()
 * lets a JSON null stand for a whole object. Each toJson writes name and value pairs in a fixed
 * order, nulls included. No field is required, so an object missing any of them still parses.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdPropertiesFragmentImpl_ResponseAdapter {
  object UserAdPropertiesFragment : Adapter<tv.twitch.gql.fragment.UserAdPropertiesFragment> {
    /**
     * Field names that selectName matches against. A name's position in this list is the index the
     * when branches in fromJson test, so reordering the list without renumbering the branches
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("prerollFreeTimeSeconds", "adProperties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAdPropertiesFragment {
      var prerollFreeTimeSeconds: Int? = null
      var adProperties: tv.twitch.gql.fragment.UserAdPropertiesFragment.AdProperties? = null

      // Each pass stores the field selectName matched, and any other result ends the loop. If a
      // field appears twice, the value read last is kept; a field that never appears stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> prerollFreeTimeSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around AdProperties.fromJson. nullable()
          // returns null for a JSON null without calling that adapter.
          1 -> adProperties = UserAdPropertiesFragmentImpl_ResponseAdapter.AdProperties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.UserAdPropertiesFragment(
        prerollFreeTimeSeconds = prerollFreeTimeSeconds,
        adProperties = adProperties
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAdPropertiesFragment,
    ) {
      // Both fields are written on every call, so a null prerollFreeTimeSeconds or adProperties
      // comes out as an explicit JSON null rather than being left out.
      writer.name("prerollFreeTimeSeconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.prerollFreeTimeSeconds)
      writer.name("adProperties")
      UserAdPropertiesFragmentImpl_ResponseAdapter.AdProperties.obj().nullable().toJson(writer, customScalarAdapters, value.adProperties)
    }
  }

  object AdProperties : Adapter<tv.twitch.gql.fragment.UserAdPropertiesFragment.AdProperties> {
    val RESPONSE_NAMES: List<String> = listOf("disablePrerollsAbility")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAdPropertiesFragment.AdProperties {
      var disablePrerollsAbility: tv.twitch.gql.fragment.UserAdPropertiesFragment.DisablePrerollsAbility? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> disablePrerollsAbility = UserAdPropertiesFragmentImpl_ResponseAdapter.DisablePrerollsAbility.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.UserAdPropertiesFragment.AdProperties(
        disablePrerollsAbility = disablePrerollsAbility
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAdPropertiesFragment.AdProperties,
    ) {
      writer.name("disablePrerollsAbility")
      UserAdPropertiesFragmentImpl_ResponseAdapter.DisablePrerollsAbility.obj().nullable().toJson(writer, customScalarAdapters, value.disablePrerollsAbility)
    }
  }

  object DisablePrerollsAbility : Adapter<tv.twitch.gql.fragment.UserAdPropertiesFragment.DisablePrerollsAbility> {
    val RESPONSE_NAMES: List<String> = listOf("hasDisablePrerollsAbilityAccess", "hasDisablePrerollsAbilityEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAdPropertiesFragment.DisablePrerollsAbility {
      var hasDisablePrerollsAbilityAccess: Boolean? = null
      var hasDisablePrerollsAbilityEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasDisablePrerollsAbilityAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasDisablePrerollsAbilityEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object with neither flag, or with both set to JSON null, yields DisablePrerollsAbility
      // with both values null, so the two cases cannot be told apart after parsing.
      return tv.twitch.gql.fragment.UserAdPropertiesFragment.DisablePrerollsAbility(
        hasDisablePrerollsAbilityAccess = hasDisablePrerollsAbilityAccess,
        hasDisablePrerollsAbilityEnabled = hasDisablePrerollsAbilityEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAdPropertiesFragment.DisablePrerollsAbility,
    ) {
      writer.name("hasDisablePrerollsAbilityAccess")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasDisablePrerollsAbilityAccess)
      writer.name("hasDisablePrerollsAbilityEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasDisablePrerollsAbilityEnabled)
    }
  }
}
