/*
 * Compiles the selections for a query that fetches a playback access token for the video given by
 * the vodId variable, passing the params variable through as an argument, and reads back the
 * token's signature and value.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PlaybackAccessToken

public object VodAccessTokenQuerySelections {
  private val videoPlaybackAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "signature",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * The token object is nullable, but once it is present both signature and value must be non-null
   * strings.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoPlaybackAccessToken",
      type = PlaybackAccessToken.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("vodId")
      ),
      CompiledArgument(
        name = "params",
        value = CompiledVariable("params")
      )
    ))
    .selections(videoPlaybackAccessToken)
    .build()
  )
}
