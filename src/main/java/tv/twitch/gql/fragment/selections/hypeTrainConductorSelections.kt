/*
 * Selects a hype train conductor: its non-null source, a participation object and the user.
 * Neither child lists its own fields. participation reuses hypeTrainParticipationSelections.root
 * and user reuses hypeTrainConductorUserSelections.root, each behind a __typename check, and
 * hypeTrainExecutionSelections embeds this root under conductors.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object hypeTrainConductorSelections {
  private val __participation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainParticipation",
      possibleTypes = listOf("HypeTrainParticipation")
    ).selections(hypeTrainParticipationSelections.root).build()
  )

  /**
   * The fragment's possibleTypes is only User, so id, displayName and login are read only when the
   * user object's typename is User; otherwise just __typename is read.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(hypeTrainConductorUserSelections.root).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = tv.twitch.gql.type.HypeTrainParticipationSource.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "participation",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__participation).build(),
    CompiledField.Builder(
      name = "user",
      type = tv.twitch.gql.type.User.type
    ).selections(__user).build()
  )
}
