/*
 * Describes the fields read for one piece of activity-feed text: a required token and a required
 * hasEmphasis flag. The token is polymorphic, so its selection asks for __typename and then one
 * inline fragment per concrete type. Each fragment pulls that type's own fields from the private
 * lists declared above it. Only the fragment whose type condition matches the returned __typename
 * contributes data, and the others are skipped.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.ActivityFeedToken
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString

object ActivityFeedTextContentFragmentSelections {
  /**
   * Plain text tokens carry a non-null string in text.
   */
  private val onActivityFeedTextToken: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "text",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Integer tokens carry their value in number, a non-null Int.
   */
  private val onActivityFeedIntegerToken: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "number",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * Percent tokens carry their value in percent, a non-null Float.
   */
  private val onActivityFeedPercentToken: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "percent",
          type = GraphQLFloat.type.notNull()
      ).build()
  )

  /**
   * Aliasing id to userId here and to emoteId on Emote keeps the two ids under different response
   * keys, because one is non-null and the other is nullable. Parsed data exposes the value under
   * userId, not id.
   */
  private val onUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).alias("userId").build(),
      CompiledField.Builder(
          name = "login",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Emote ids are nullable, unlike User ids, so an emote token may arrive with emoteId set to
   * null.
   */
  private val onEmote: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).alias("emoteId").build()
  )

  /**
   * UserDoesNotExist and UserError both select a non-null key string with the same name and type,
   * so they can share that response key without an alias.
   */
  private val onUserDoesNotExist: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val onUserError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * If __typename names a type that none of these seven fragments covers, only __typename is read
   * for the token.
   */
  private val token: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ActivityFeedTextToken",
          possibleTypes = listOf("ActivityFeedTextToken")
      ).selections(
          selections = onActivityFeedTextToken
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ActivityFeedIntegerToken",
          possibleTypes = listOf("ActivityFeedIntegerToken")
      ).selections(
          selections = onActivityFeedIntegerToken
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ActivityFeedPercentToken",
          possibleTypes = listOf("ActivityFeedPercentToken")
      ).selections(
          selections = onActivityFeedPercentToken
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
      ).selections(
          selections = onUser
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Emote",
          possibleTypes = listOf("Emote")
      ).selections(
          selections = onEmote
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UserDoesNotExist",
          possibleTypes = listOf("UserDoesNotExist")
      ).selections(
          selections = onUserDoesNotExist
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UserError",
          possibleTypes = listOf("UserError")
      ).selections(
          selections = onUserError
      ).build()
  )

  /**
   * token and hasEmphasis are both declared non-null, and the token's subselection is the
   * typename-driven list above.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "token",
          type = ActivityFeedToken.type.notNull()
      ).selections(
          selections = token
      ).build(),
      CompiledField.Builder(
          name = "hasEmphasis",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )
}
