/*
 * Describes the selections of a current-user fragment, which reuses the user fragment's fields and
 * adds account health on top.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UserAccountHealth

object CurrentUserModelFragmentSelections {
  /**
   * Only the email-verification flag is read from account health.
   */
  private val accountHealth: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isVerifiedEmail",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * __typename comes first so that the inline fragment on User can be matched, and that fragment's
   * fields come from UserModelFragmentSelections.root. accountHealth sits outside the fragment and
   * is nullable.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(
      selections = UserModelFragmentSelections.root
    ).build(),
    CompiledField.Builder(
      name = "accountHealth",
      type = UserAccountHealth.type
    ).selections(
      selections = accountHealth
    ).build()
  )
}
