/*
 * Describes the selections for a query that fetches two users in one request: the channel owner,
 * whose login comes from `channelName`, and the sender, whose login comes from `senderUserLogin`.
 * Both root entries query the same `user` field, so only the aliases `channelUser` and
 * `senderUser` keep the two results apart in the response. The two private lists give each user's
 * nested fields and are declared before root so they are initialized when root reads them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object DebugSubNoticeQuerySelections {
  /**
   * For the channel only the id is selected, while the sender also gets display name and login.
   */
  private val __channelUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  private val __senderUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  /**
   * GraphQL requires fields that share a response name to have identical arguments, so without
   * distinct aliases these two `user` fields with different logins would conflict.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
        .alias("channelUser")
        .arguments(listOf(
          CompiledArgument(
            name = "login",
            value = CompiledVariable("channelName")
          )
        ))
        .selections(__channelUser)
        .build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
        .alias("senderUser")
        .arguments(listOf(
          CompiledArgument(
            name = "login",
            value = CompiledVariable("senderUserLogin")
          )
        ))
        .selections(__senderUser)
        .build()
  )
}
