/*
 * Describes a partial verification config fragment. It holds two required integer minimums, in
 * minutes, for account age and follower age, and three required boolean flags for account-age,
 * follower-age and first-time-chatter restrictions. All five are flat scalars with no nesting.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLInt

object PartialVerificationConfigFragmentSelections {
  /**
   * Every field is non-null, so none of the five may come back null in a parsed config.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "minimumAccountAgeInMinutes",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "minimumFollowerAgeInMinutes",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "shouldRestrictBasedOnAccountAge",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "shouldRestrictBasedOnFollowerAge",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "shouldRestrictFirstTimeChatters",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )
}
