/*
 * Runs a GraphQL mutation that sends one UpdateUserSubscriptionSettingsInput and reads back two
 * gift flags from the updated subscription settings. serializeVariables passes the query object to
 * the generated variables adapter. adapter() parses the reply into the nested Data classes, and
 * rootField() gives Apollo the selection tree under the Mutation root type. The response classes
 * mirror the selection set in document(), so a change to one needs the same change to the other.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserGiftedSubSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.UserGiftedSubSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.UserGiftedSubSettingsMutationSelections
import tv.twitch.gql.type.UpdateUserSubscriptionSettingsInput

data class UserGiftedSubSettingsMutation(
  val input: UpdateUserSubscriptionSettingsInput,
) : Mutation<UserGiftedSubSettingsMutation.Data> {
  override fun id(): String = "78ba8197220ba319c4bc871f389e058f7019b62a2a5a827202030204ac8df491"

  /**
   * Inside the Kotlin raw string, ${'$'} yields a literal dollar sign, so the text sent is $input
   * and not a string template.
   */
  override fun document(): String = """mutation UserGiftedSubSettingsMutation(${'$'}input: UpdateUserSubscriptionSettingsInput!) { updateUserSubscriptionSettings(input: ${'$'}input) { subscriptionSettings { giftsToFollowedChannelsOnly isGiftCountHidden } } }"""

  override fun name(): String = "UserGiftedSubSettingsMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passing this lets the adapter read the input property and write it as the input variable.
    UserGiftedSubSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserGiftedSubSettingsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UserGiftedSubSettingsMutationSelections.root)
    .build()

  /**
   * Each wrapping level is nullable, so callers must check Data and then
   * UpdateUserSubscriptionSettings before they reach the flags.
   */
  data class Data(
    val updateUserSubscriptionSettings: UpdateUserSubscriptionSettings?,
  ) : Mutation.Data

  data class UpdateUserSubscriptionSettings(
    val subscriptionSettings: SubscriptionSettings?,
  )

  /**
   * The two flags are plain non-null Booleans, unlike the objects that contain them.
   */
  data class SubscriptionSettings(
    val giftsToFollowedChannelsOnly: Boolean,
    val isGiftCountHidden: Boolean,
  )

  companion object
}
