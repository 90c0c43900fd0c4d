/*
 * Describes a mutation, updateUserSubscriptionSettings, whose `input` argument is filled from the
 * operation variable of the same name. From the nullable payload it reads the nullable
 * subscriptionSettings and, inside them, two non-null Booleans: giftsToFollowedChannelsOnly and
 * isGiftCountHidden. The nested lists are declared first so they are already initialized when root
 * embeds them.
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

public object UserGiftedSubSettingsMutationSelections {
  /**
   * These two non-null flags match the fields read by the gifted-sub settings query.
   */
  private val __subscriptionSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "giftsToFollowedChannelsOnly",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isGiftCountHidden",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The payload exposes only subscriptionSettings here, and that field is nullable.
   */
  private val __updateUserSubscriptionSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscriptionSettings",
      type = UserSubscriptionSettings.type
    ).selections(__subscriptionSettings)
    .build()
  )

  /**
   * Root of the mutation; `input` is passed through as one whole variable value.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserSubscriptionSettings",
      type = UpdateUserSubscriptionSettingsPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(__updateUserSubscriptionSettings)
    .build()
  )
}
