/*
 * Builds the selection tree for a query that loads the user named by the id variable. It reads
 * that user's chat settings: verification options, followers-only and slow-mode durations, and the
 * subscriber and emote mode flags. It also reads the self connection's restriction reasons and
 * first-time-chatter flag. The lists nest as root, then user, then chatSettings and self, and each
 * must be declared before the list that uses it because object properties initialize top to
 * bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChatAccountVerificationOptionsFragmentSelections
import tv.twitch.gql.type.ChatAccountVerificationOptions
import tv.twitch.gql.type.ChatRestrictedReason
import tv.twitch.gql.type.ChatSettings
import tv.twitch.gql.type.ChatVerificationMode
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

object ChatRestrictionsFromIdQuerySelections {
  private val accountVerificationOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emailVerificationMode",
      type = ChatVerificationMode.type.notNull()
    ).build()
  )

  private val accountVerificationOptionsFragment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatAccountVerificationOptions",
      possibleTypes = listOf(
        "ChatAccountVerificationOptions"
      )
    ).selections(
      selections = ChatAccountVerificationOptionsFragmentSelections.root
    ).build()
  )

  /**
   * accountVerificationOptions appears twice with the same name and no arguments, so both entries
   * share one response key and their selections merge. The first adds emailVerificationMode
   * directly; the second adds __typename plus the ChatAccountVerificationOptions fragment.
   * followersOnlyDurationMinutes and slowModeDurationSeconds are nullable ints, while both mode
   * flags are non-null.
   */
  private val chatSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountVerificationOptions",
      type = ChatAccountVerificationOptions.type.notNull()
    ).selections(accountVerificationOptions).build(),
    CompiledField.Builder(
      name = "followersOnlyDurationMinutes",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "isSubscribersOnlyModeEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEmoteOnlyModeEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slowModeDurationSeconds",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "accountVerificationOptions",
      type = ChatAccountVerificationOptions.type.notNull()
    ).selections(accountVerificationOptionsFragment).build()
  )

  /**
   * chatRestrictedReasons is notNull().list(), so the list itself may be null but no reason inside
   * it may be.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chatRestrictedReasons",
      type = ChatRestrictedReason.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "isFirstTimeChatter",
      type = GraphQLBoolean.type
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chatSettings",
      type = ChatSettings.type
    ).selections(chatSettings).build(),
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    ).selections(self).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("id")
        )
      )
    ).selections(user).build()
  )
}
