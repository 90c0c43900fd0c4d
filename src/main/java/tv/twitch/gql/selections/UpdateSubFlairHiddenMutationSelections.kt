/*
 * Describes the response shape of updateUserSubscriptionSettings, reading back whether the badge
 * modifier is hidden. The three lists nest from the leaf Boolean up to the mutation field exposed
 * as root.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.UpdateUserSubscriptionSettingsPayload
import tv.twitch.gql.type.UserSubscriptionSettings

public object UpdateSubFlairHiddenMutationSelections {
  /**
   * isBadgeModifierHidden is non-null, though the subscriptionSettings object that holds it may
   * itself be null.
   */
  private val subscriptionSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isBadgeModifierHidden",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val updateUserSubscriptionSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscriptionSettings",
      type = UserSubscriptionSettings.type
    )
    .selections(subscriptionSettings)
    .build()
  )

  /**
   * The mutation field takes one argument, input, fed from the operation variable of the same
   * name.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserSubscriptionSettings",
      type = UpdateUserSubscriptionSettingsPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(updateUserSubscriptionSettings)
    .build()
  )
}
