/*
 * Compiled selections for a query reading a user's adProperties.maxAdBreakLength, with the user
 * chosen by the channelId variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.AdProperties
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.User

public object ChannelSettingsModelQuerySelections {
  private val adProperties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "maxAdBreakLength",
      type = GraphQLInt.type
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "adProperties",
      type = AdProperties.type
    ).selections(
      selections = adProperties,
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      ), CompiledArgument(
        name = "lookupType",
        value = "ALL"
      )
    )).selections(user).build()
  )
}
