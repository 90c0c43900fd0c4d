/*
 * Describes a GraphQL query, with no variables, that reads the current user's incoming raids
 * policy. The Apollo runtime sends the document text and turns the reply into the nested Data
 * classes through adapter(), with rootField() giving the same selections in compiled form.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RaidSettingsQuery_ResponseAdapter
import tv.twitch.gql.selections.RaidSettingsQuerySelections
import tv.twitch.gql.type.IncomingRaidsPolicy

class RaidSettingsQuery : Query<RaidSettingsQuery.Data> {
  override fun adapter(): Adapter<Data> = RaidSettingsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Query.type).selections(RaidSettingsQuerySelections.root).build()

  override fun document(): String = "query RaidSettingsQuery { currentUser { raidSettings { incomingRaidsPolicy } } }"

  override fun id(): String = "6733cc84ff3317356724b097f2d522a90f759ee30e89dc0dc1417ac727efc310"

  override fun name(): String = "RaidSettingsQuery"

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
  }

  /**
   * currentUser and raidSettings are nullable, so a missing user or settings object yields null
   * rather than a policy; the policy is non-null once raidSettings exists.
   */
  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val raidSettings: RaidSettings?,
  )

  data class RaidSettings(
    val incomingRaidsPolicy: IncomingRaidsPolicy,
  )

  companion object
}
