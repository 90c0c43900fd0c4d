/*
 * Declares the selection tree for a query that reads a single nullable offline image URL for the
 * user whose id is the channelId variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object OfflineBannerQuerySelections {
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offlineImageURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The variable is named channelId but fills the id argument of user, so the channel is looked up
   * as a user.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "id",
            value = CompiledVariable("channelId")
          )
      )
    ).selections(
      selections = user
    ).build()
  )
}
