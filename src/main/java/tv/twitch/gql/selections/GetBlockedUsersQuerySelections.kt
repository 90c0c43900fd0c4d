/*
 * Builds the compiled selection tree for a query that reads the current user's blocked users and
 * keeps only each one's id: root selects currentUser, which selects blockedUsers, which selects
 * id.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.User

public object GetBlockedUsersQuerySelections {
  private val blockedUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * User.type.list().notNull() models [User]!, so the list itself is required but its entries may
   * be null.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "blockedUsers",
      type = User.type.list().notNull()
    )
    .selections(blockedUsers)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    )
    .selections(currentUser)
    .build()
  )
}
