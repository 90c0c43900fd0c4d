/*
 * Describes, as Apollo compiled selections, the response shape of a query that looks up a user by
 * the channelId variable and reads its login and, under self, its resubNotification with id,
 * months, token, gift flag and the gifter's login. The private lists are built leaf first and
 * nested into their parents, ending at root, which is the only public one. Kotlin initializes
 * object properties in declaration order, so each list must be declared after the ones it uses, or
 * a nested reference would still be null when read.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ResubNotification
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

public object ChannelResubNotificationQuerySelections {
  private val gifter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val resubNotification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "months",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isGiftSubscription",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "gifter",
      type = User.type
    ).selections(
      selections = gifter,
    ).build()
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resubNotification",
      type = ResubNotification.type
    ).selections(
      selections = resubNotification,
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    ).selections(
      selections = self,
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
      )
    )).selections(user).build()
  )
}
