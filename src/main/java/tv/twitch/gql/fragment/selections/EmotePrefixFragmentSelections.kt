/*
 * Lists the three fields of the emote prefix fragment: a nullable isEditable flag, a required
 * name, and a required state typed by EmoticonPrefixState.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object EmotePrefixFragmentSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEditable",
      type = tv.twitch.gql.type.GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = tv.twitch.gql.type.EmoticonPrefixState.type.notNull()
    ).build()
  )
}
