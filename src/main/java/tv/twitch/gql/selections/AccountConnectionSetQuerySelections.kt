/*
 * Describes, as Apollo compiled selections, what this query reads: the nullable currentUser, its
 * non-null accountConnections object, and inside that object __typename plus the fields from
 * AccountConnectionSetFragmentSelections. Each private list is the child selection set of the
 * field one level up, and root is the entry point. Lists are declared leaf first because object
 * properties initialize in order and each parent captures its child list when built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AccountConnectionSetFragmentSelections
import tv.twitch.gql.type.AccountConnectionSet
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object AccountConnectionSetQuerySelections {
  /**
   * __typename is selected beside the fragment so the runtime can check the returned type against
   * the AccountConnectionSet type condition.
   */
  private val accountConnections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AccountConnectionSet",
      possibleTypes = listOf("AccountConnectionSet")
    ).selections(AccountConnectionSetFragmentSelections.root).build(),
  )

  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountConnections",
      type = AccountConnectionSet.type.notNull()
    ).selections(accountConnections).build(),
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(currentUser).build(),
  )
}
