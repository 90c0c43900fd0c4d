/*
 * Describes a query for whether the user given by the userId variable has accepted the predictions
 * terms, as a two-level Apollo compiled selection tree exposed through root.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserPredictionSettings

object UserPredictionSettingsQuerySelections {
  /**
   * hasAcceptedTOS is non-null, but predictionsSettings and user above it are both nullable, so a
   * missing user or settings object yields null rather than false.
   */
  private val predictionsSettings: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "hasAcceptedTOS",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  private val user: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "predictionsSettings",
          type = UserPredictionSettings.type
      )
      .selections(predictionsSettings)
      .build()
  )

  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "user",
          type = User.type
      )
      .arguments(listOf(
          CompiledArgument(
              name = "id",
              value = CompiledVariable("userId")
          )
      ))
      .selections(user)
      .build()
  )
}
