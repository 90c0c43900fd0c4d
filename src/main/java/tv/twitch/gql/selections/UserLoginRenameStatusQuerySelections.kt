/*
 * Describes, as nested Apollo compiled selections, a query for the current user's
 * loginRenameStatus: whether the user is eligible and when eligibility begins. Each private list
 * is the selection set of the field it is named after, and root is the only public entry.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserLoginRenameStatus

object UserLoginRenameStatusQuerySelections {
  /**
   * isEligible is declared non-null while eligibleAt is nullable, so a status can arrive without
   * an eligibility time.
   */
  private val loginRenameStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "isEligible",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "eligibleAt",
          type = Time.type
      ).build()
  )

  private val currentUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "loginRenameStatus",
          type = UserLoginRenameStatus.type
      )
      .selections(loginRenameStatus)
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
