/*
 * Describes the live-up notification fragment as two flat fields, isDefault and
 * liveUpNotification, both nullable and with no sub-selections.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString

object LiveUpNotificationFragmentSelections {
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "isDefault",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "liveUpNotification",
          type = GraphQLString.type
      ).build()
  )
}
