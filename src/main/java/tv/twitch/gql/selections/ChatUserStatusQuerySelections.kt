/*
 * Builds the selection tree for a query that loads the user named by the userID variable, with the
 * UserModel fragment and a moderator flag for one channel. It also loads that user's ban status in
 * a channel. root holds both top-level fields, so the user and chatRoomBanStatus lists are
 * declared first.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UserModelFragmentSelections
import tv.twitch.gql.type.ChatRoomBanStatus
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object ChatUserStatusQuerySelections {
  /**
   * isModerator takes its channelID argument from channelIDString, a different variable from the
   * channelID that chatRoomBanStatus uses, so the caller must supply both.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isModerator",
      type = GraphQLBoolean.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "channelID",
          value = CompiledVariable("channelIDString")
        )
      )
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(
      selections = UserModelFragmentSelections.root
    ).build()
  )

  private val chatRoomBanStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isPermanent",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expiresAt",
      type = Time.type
    ).build()
  )

  /**
   * userID feeds both the user lookup and chatRoomBanStatus, so both fields refer to the same user
   * id. chatRoomBanStatus itself is nullable; inside it, expiresAt may be null but isPermanent may
   * not.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("userID")
        )
      )
    ).selections(user).build(),
    CompiledField.Builder(
      name = "chatRoomBanStatus",
      type = ChatRoomBanStatus.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "channelID",
          value = CompiledVariable("channelID")
        ),
        CompiledArgument(
          name = "userID",
          value = CompiledVariable("userID")
        )
      )
    ).selections(chatRoomBanStatus).build()
  )
}
