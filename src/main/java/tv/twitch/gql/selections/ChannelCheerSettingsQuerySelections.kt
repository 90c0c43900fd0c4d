/*
 * Describes the selections for a query that reads the cheer minimums of the user identified by the
 * channelId variable, nesting settings inside cheer inside user. Each list is declared before the
 * list that uses it, since object properties initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CheerInfo
import tv.twitch.gql.type.CheerSettings
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.User

object ChannelCheerSettingsQuerySelections {
  /**
   * Both minimums are non-null integers, so a returned settings object always has cheerMinimumBits
   * and emoteMinimumBits.
   */
  private val settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cheerMinimumBits",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emoteMinimumBits",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val cheer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "settings",
      type = CheerSettings.type.notNull()
    ).selections(settings)
        .build()
  )

  /**
   * cheer is nullable on the user, but its settings field is non-null. The minimums are therefore
   * missing only when cheer or user itself is null.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cheer",
      type = CheerInfo.type
    ).selections(cheer)
        .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    )).selections(user)
        .build()
  )
}
