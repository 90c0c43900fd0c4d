/*
 * Reads and writes AutohostSettingsFragment JSON. The three booleans go through BooleanAdapter and
 * the strategy enum goes through AutohostSettingsStrategy_ResponseAdapter. fromJson accepts the
 * names in any order and requires all four. toJson emits them in list order inside an object the
 * caller has opened.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AutohostSettingsStrategy
import tv.twitch.gql.type.adapter.AutohostSettingsStrategy_ResponseAdapter

object AutohostSettingsFragmentImpl_ResponseAdapter {
  object AutohostSettingsFragment : Adapter<tv.twitch.gql.fragment.AutohostSettingsFragment> {
    /**
     * Indices here are the numbers matched in the when. For example, "strategy" is index 3, so
     * selectName returns 3 and the enum adapter reads its value.
     */
    val RESPONSE_NAMES: List<String> = listOf("enabled", "teamHost", "deprioritizeVodcast", "strategy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AutohostSettingsFragment {
      var enabled: Boolean? = null
      var teamHost: Boolean? = null
      var deprioritizeVodcast: Boolean? = null
      var strategy: AutohostSettingsStrategy? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> teamHost = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> deprioritizeVodcast = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> strategy = AutohostSettingsStrategy_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is required: if one of the four names never appeared, its variable is still
      // null and !! throws NullPointerException.
      return tv.twitch.gql.fragment.AutohostSettingsFragment(
        enabled = enabled!!,
        teamHost = teamHost!!,
        deprioritizeVodcast = deprioritizeVodcast!!,
        strategy = strategy!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AutohostSettingsFragment,
    ) {
      // Names are written in the same order as RESPONSE_NAMES, though fromJson does not depend on
      // that order.
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("teamHost")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.teamHost)
      writer.name("deprioritizeVodcast")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deprioritizeVodcast)
      writer.name("strategy")
      AutohostSettingsStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.strategy)
    }
  }
}
