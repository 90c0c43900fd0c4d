/*
 * Fetches only the broadcast title of a user looked up by the channelId variable, following the
 * path user, then broadcastSettings, then title.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.BroadcastSettings
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object StreamTitleQuerySelections {
  /**
   * title is declared non-null, while broadcastSettings and user are nullable, so an absent value
   * can only appear at those outer levels.
   */
  private val broadcastSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcastSettings",
      type = BroadcastSettings.type
    )
    .selections(broadcastSettings)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    ))
    .selections(user)
    .build()
  )
}
