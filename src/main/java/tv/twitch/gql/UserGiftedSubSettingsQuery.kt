/*
 * Runs a variable-free GraphQL query for the currentUser's id and its two gift-settings flags.
 * adapter() turns the JSON reply into Data, CurrentUser and SubscriptionSettings. rootField()
 * supplies the selections under the Query root type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserGiftedSubSettingsQuery_ResponseAdapter
import tv.twitch.gql.selections.UserGiftedSubSettingsQuerySelections

/**
 * This is a plain class, not a data class, because it has no constructor properties, so two
 * instances compare by identity.
 */
class UserGiftedSubSettingsQuery : Query<UserGiftedSubSettingsQuery.Data> {
  override fun id(): String = "610f1563e0dfdf91dd00468e55b096ab4baae7fc2645bbc0c63c264021a85322"

  override fun document(): String = """query UserGiftedSubSettingsQuery { currentUser { id subscriptionSettings { giftsToFollowedChannelsOnly isGiftCountHidden } } }"""

  override fun name(): String = "UserGiftedSubSettingsQuery"

  /**
   * The body is empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = UserGiftedSubSettingsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserGiftedSubSettingsQuerySelections.root)
    .build()

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  /**
   * currentUser and subscriptionSettings are both nullable, so the flags can only be read after
   * checking each level.
   */
  data class CurrentUser(
    val id: String,
    val subscriptionSettings: SubscriptionSettings?,
  )

  data class SubscriptionSettings(
    val giftsToFollowedChannelsOnly: Boolean,
    val isGiftCountHidden: Boolean,
  )

  companion object
}
