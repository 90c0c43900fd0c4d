/*
 * Selects a single nullable Boolean field, hasConnectedAmazon, as the whole selection list for
 * this fragment.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import tv.twitch.gql.type.GraphQLBoolean

object AccountConnectionSetFragmentSelections {
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "hasConnectedAmazon",
          type = GraphQLBoolean.type
      ).build()
  )
}
