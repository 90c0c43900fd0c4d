/*
 * Describes the consent query's selections: one nullable consent field whose consentSessionID
 * argument is bound to the operation variable named user. Its contents come from the Consent
 * fragment selections, requested behind a __typename field so the fragment's type condition can be
 * matched. The consent list is declared before root because object properties initialize in
 * textual order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ConsentModelFragmentSelections
import tv.twitch.gql.type.Consent
import tv.twitch.gql.type.GraphQLString

public object ConsentQuerySelections {
  private val consent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Consent",
      possibleTypes = listOf("Consent")
    ).selections(ConsentModelFragmentSelections.root)
    .build()
  )

  /**
   * The argument name and the variable name differ, so the value supplied as the user variable is
   * sent as consentSessionID.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consent",
      type = Consent.type
    ).arguments(listOf(
      CompiledArgument(
        name = "consentSessionID",
        value = CompiledVariable("user")
      )
    ))
    .selections(consent)
    .build()
  )
}
