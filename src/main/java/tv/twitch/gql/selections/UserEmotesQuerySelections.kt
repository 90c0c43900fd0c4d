/*
 * Describes a query for the signed-in user's emote sets. currentUser yields its non-null id and a
 * nullable list of non-null emoteSets, and each set is expanded by the shared EmoteSet fragment.
 * Nested lists are declared before the lists that embed them, since object properties initialize
 * in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.EmoteSetFragmentSelections
import tv.twitch.gql.type.EmoteSet
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object UserEmotesQuerySelections {
  /**
   * __typename is selected with the fragment so each element can be matched to the EmoteSet type
   * condition.
   */
  private val __emoteSets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EmoteSet",
      possibleTypes = listOf("EmoteSet")
    ).selections(EmoteSetFragmentSelections.root)
      .build()
  )

  /**
   * The id selected here sits next to emoteSets on the same user object.
   */
  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emoteSets",
      type = EmoteSet.type.notNull().list()
    ).selections(__emoteSets)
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
