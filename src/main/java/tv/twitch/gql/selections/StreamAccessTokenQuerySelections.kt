/*
 * Gives the selection tree for the stream playback access token query. It holds one field,
 * streamPlaybackAccessToken, called with the channelName and params variables. That field's own
 * fields all come from the shared PlaybackAccessTokenFragmentSelections.root, spread under a
 * PlaybackAccessToken type condition. The private list is declared above root so it is already
 * built when root uses it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.PlaybackAccessTokenFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PlaybackAccessToken

object StreamAccessTokenQuerySelections {
  /**
   * __typename is selected beside the fragment so that the response's concrete type can be matched
   * against the fragment's typeCondition and possibleTypes. Here both name only
   * PlaybackAccessToken.
   */
  private val streamPlaybackAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlaybackAccessToken",
      possibleTypes = listOf("PlaybackAccessToken")
    )
    .selections(PlaybackAccessTokenFragmentSelections.root)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streamPlaybackAccessToken",
      type = PlaybackAccessToken.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "channelName",
        value = CompiledVariable("channelName")
      ),
      CompiledArgument(
        name = "params",
        value = CompiledVariable("params")
      )
    ))
    .selections(streamPlaybackAccessToken)
    .build()
  )
}
