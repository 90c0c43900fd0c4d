/*
 * Describes a query for the signed-in user's gifted-subscription settings. currentUser yields its
 * non-null id and the nullable subscriptionSettings, which hold the two non-null Boolean flags.
 * The inner lists are declared above root so they exist when it is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSubscriptionSettings

public object UserGiftedSubSettingsQuerySelections {
  /**
   * These are the same two fields that the settings mutation reads back.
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
   * id is selected next to the settings on the same currentUser object.
   */
  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriptionSettings",
      type = UserSubscriptionSettings.type
    ).selections(__subscriptionSettings)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(__currentUser)
    .build()
  )
}
