/*
 * Describes the selection tree that looks up a user by the id variable and reads the local emote
 * sets of that user's channel. For each set it reads the id, the emotes through a shared emote
 * fragment, and the owner through a shared owner fragment. Child lists are declared before the
 * lists that nest them because the object's properties initialize in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.EmoteFragmentSelections
import tv.twitch.gql.fragment.selections.EmoteOwnerFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.Emote
import tv.twitch.gql.type.EmoteSet
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object FollowerEmotesForChannelQuerySelections {
  /**
   * __typename accompanies each fragment so the Emote and User type conditions can be checked on
   * the returned objects.
   */
  private val emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Emote",
      possibleTypes = listOf("Emote")
    ).selections(EmoteFragmentSelections.root)
    .build()
  )

  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(EmoteOwnerFragmentSelections.root)
    .build()
  )

  /**
   * Every field of a set is nullable, including id; Emote.type.list() lets the emotes list be null
   * and also hold null entries.
   */
  private val localEmoteSets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "emotes",
      type = Emote.type.list()
    ).selections(emotes)
    .build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(owner)
    .build()
  )

  /**
   * localEmoteSets is stricter: the list may be null, but no set inside it may be.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "localEmoteSets",
      type = EmoteSet.type.notNull().list()
    ).selections(localEmoteSets)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(channel)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      ))
    )
    .selections(user)
    .build()
  )
}
