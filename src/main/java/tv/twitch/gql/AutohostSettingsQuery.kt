/*
 * Describes for an Apollo client the query that reads the current user's autohost settings. It
 * declares no variables, so serializeVariables writes nothing. adapter() parses the reply into
 * Data, where currentUser and its autohostSettings may each be null, and a present settings object
 * holds its __typename along with the enabled, teamHost, deprioritizeVodcast and strategy fields
 * read through AutohostSettingsFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AutohostSettingsQuery_ResponseAdapter
import tv.twitch.gql.fragment.AutohostSettingsFragment
import tv.twitch.gql.selections.AutohostSettingsQuerySelections

/**
 * A plain class with no properties and no equals override, so two instances compare equal only
 * when they are the same object.
 */
class AutohostSettingsQuery : Query<AutohostSettingsQuery.Data> {
  override fun id(): String = "32dbed2fff8d6d2ae057b2adc83631a96aa4efbd27ffc2e87a47c544dce8e3ec"

  override fun name(): String = "AutohostSettingsQuery"

  override fun document(): String =
      "query AutohostSettingsQuery { currentUser { autohostSettings { __typename ...AutohostSettingsFragment } } }  fragment AutohostSettingsFragment on AutohostSettings { enabled teamHost deprioritizeVodcast strategy }"

  override fun adapter(): Adapter<Data> = AutohostSettingsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
      .selections(AutohostSettingsQuerySelections.root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val autohostSettings: AutohostSettings?,
  )

  data class AutohostSettings(
    val __typename: String,
    val autohostSettingsFragment: AutohostSettingsFragment,
  )

  companion object
}
