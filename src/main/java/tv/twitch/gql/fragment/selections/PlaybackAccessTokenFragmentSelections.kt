/*
 * Describes a playback access token fragment made of two required strings, signature and value,
 * with no nested selections.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString

object PlaybackAccessTokenFragmentSelections {
  /**
   * Both fields are non-null, so a parsed token always has a signature and a value.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "signature",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
      ).build()
  )
}
