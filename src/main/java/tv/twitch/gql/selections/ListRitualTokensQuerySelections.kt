/*
 * Builds the selection tree for a query that lists ritual tokens through user(id: $channelId) →
 * self → ritualTokens. Each token's fields come from the shared
 * RitualTokenFragmentSelections.root, spread through an inline fragment on RitualToken. Changing
 * the fields in that fragment therefore changes what this query reads too. As elsewhere, the lists
 * are declared innermost first so that each one exists before its parent uses it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.RitualTokenFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RitualToken
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

public object ListRitualTokensQuerySelections {
  /**
   * __typename is read alongside the fragment so that each returned object's concrete type can be
   * checked against the RitualToken condition; possibleTypes names the only type the fragment
   * applies to.
   */
  private val ritualTokens: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RitualToken",
        possibleTypes = listOf("RitualToken")
      ).selections(
        selections = RitualTokenFragmentSelections.root
      ).build()
  )

  /**
   * The type is a nullable list of non-null tokens, so the list itself may be absent but none of
   * its elements may be null.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ritualTokens",
      type = RitualToken.type.notNull().list()
    ).selections(
      selections = ritualTokens
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    ).selections(
      selections = self
    ).build()
  )

  /**
   * The channelId variable is passed as the id of the user whose tokens are listed.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "id",
            value = CompiledVariable("channelId")
          )
      )
    ).selections(
      selections = user
    ).build()
  )
}
