/*
 * Builds the compiled selection tree for a query that looks up a user by the userID variable,
 * follows it to their channel and applies the social media fragment there. The chain runs root →
 * user → channel. Each level is declared above the one that references it, because the object
 * initializes its properties from top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.SocialMediasFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object GetSocialLinksQuerySelections {
  /**
   * possibleTypes holds only Channel, so the fragment's fields apply only when the returned
   * __typename is Channel.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf(
        "Channel"
      )
    )
    .selections(SocialMediasFragmentSelections.root)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(CompiledArgument(
      name = "id",
      value = CompiledVariable("userID")
    )))
    .selections(user)
    .build()
  )
}
