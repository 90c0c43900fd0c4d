/*
 * Selects a ritual token's id, type, status and expiry time, plus two User references, user and
 * channel, each narrowed to its id alone. Apart from id, every top-level field is nullable.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.RitualTokenStatus
import tv.twitch.gql.type.RitualTokenType
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object RitualTokenFragmentSelections {
  /**
   * Holds only the id of the token's user; it matches channel's list in content but is kept as its
   * own list for the user field.
   */
  private val user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build()
      )

  /**
   * Holds only the id of the channel, attached to the channel field, which is also typed User.
   */
  private val channel: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build()
      )

  /**
   * user and channel share the User type but are separate fields, each given its own selection
   * list.
   */
  val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "type",
          type = RitualTokenType.type
        ).build(), 
        CompiledField.Builder(
            name = "status",
          type = RitualTokenStatus.type
        ).build(), 
        CompiledField.Builder(
            name = "expiresAt",
          type = Time.type
        ).build(), 
        CompiledField.Builder(
            name = "user",
          type = User.type
        ).selections(user).build(), 
        CompiledField.Builder(
            name = "channel",
          type = User.type
        ).selections(channel).build()
      )
}
