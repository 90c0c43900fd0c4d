/*
 * Describes a query for the current user's residence, a country code and an optional postal code,
 * as Apollo compiled selections nested under root.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserResidence

object UserResidenceQuerySelections {
  /**
   * countryCode is non-null but postalCode is nullable, so a residence can carry a country with no
   * postal code.
   */
  private val residence: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "countryCode",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "postalCode",
          type = GraphQLString.type
      ).build()
  )

  private val currentUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "residence",
          type = UserResidence.type
      )
      .selections(residence)
      .build()
  )

  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "currentUser",
          type = User.type
      )
      .selections(currentUser)
      .build()
  )
}
