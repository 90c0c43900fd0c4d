/*
 * Reads whether the signed-in account may change its email address. The query takes no variables,
 * and the reply is parsed into Data, CurrentUser and AccountHealth.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CanUpdateEmailQuery_ResponseAdapter
import tv.twitch.gql.selections.CanUpdateEmailQuerySelections

/**
 * A plain class rather than a data class since it has no fields, so two instances are equal only
 * if they are the same object.
 */
public class CanUpdateEmailQuery : Query<CanUpdateEmailQuery.Data> {
  override fun id(): String = "85726a06dcf3d94a6021acd208407c7ad909ed5444de45d3dbcca284e7359c5e"

  override fun name(): String = "CanUpdateEmailQuery"

  override fun document(): String =
      "query CanUpdateEmailQuery { currentUser { accountHealth { isEmailUpdateable } } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<Data> = CanUpdateEmailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      ).selections(CanUpdateEmailQuerySelections.root).build()

  public data class Data(
    public val currentUser: CurrentUser?,
  ) : Query.Data

  public data class CurrentUser(
    public val accountHealth: AccountHealth?,
  )

  public data class AccountHealth(
    public val isEmailUpdateable: Boolean,
  )

  public companion object
}
