/*
 * Describes the emote set fragment's selections: the set's required id, its emotes and its owner.
 * Emotes and owner each select __typename and then spread a fragment whose fields come from
 * EmoteFragmentSelections or EmoteOwnerFragmentSelections, so changes there change what this set
 * fetches.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object EmoteSetFragmentSelections {
  private val __modifiers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename is selected so each returned object can be matched against the Emote fragment,
   * whose possibleTypes lists only Emote.
   */
  private val __emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Emote",
      possibleTypes = listOf("Emote")
    ).selections(EmoteFragmentSelections.root).build(),
    CompiledField.Builder(
      name = "modifiers",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__modifiers).build()
  )

  /**
   * The same pattern is used for the owner: __typename plus a fragment that applies only when the
   * type is User.
   */
  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(EmoteOwnerFragmentSelections.root).build()
  )

  /**
   * emotes is a nullable list of nullable entries, since list() wraps a type without notNull().
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emotes",
      type = tv.twitch.gql.type.Emote.type.list()
    ).selections(__emotes).build(),
    CompiledField.Builder(
      name = "owner",
      type = tv.twitch.gql.type.User.type
    ).selections(__owner).build()
  )
}
