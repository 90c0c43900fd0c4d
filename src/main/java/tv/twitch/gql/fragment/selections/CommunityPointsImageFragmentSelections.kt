/*
 * Declares the Apollo compiled selection for this fragment: three non-null string fields, url,
 * url2x and url4x, with no arguments or nested objects, so each must be present as a string.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString

object CommunityPointsImageFragmentSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url2x",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url4x",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
