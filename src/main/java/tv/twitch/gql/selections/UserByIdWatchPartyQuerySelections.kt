/*
 * Describes the query that loads one user by id along with that user's watch party and live
 * stream. The path runs from root to user, then to watchParty (session and error) and to stream,
 * with the session holding decoration, then item, then details. Nested fragments resolve by
 * __typename: stream pulls in the StreamModel fragment selections, and details reads episode data
 * only for EpisodeDetails. Every list is declared before the list that uses it, since object
 * properties initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.StreamModelFragmentSelections
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User
import tv.twitch.gql.type.WatchParty
import tv.twitch.gql.type.WatchPartyDecoration
import tv.twitch.gql.type.WatchPartyError
import tv.twitch.gql.type.WatchPartyErrorCode
import tv.twitch.gql.type.WatchPartyItem
import tv.twitch.gql.type.WatchPartyItemDetails
import tv.twitch.gql.type.WatchPartyItemType
import tv.twitch.gql.type.WatchPartyResult
import tv.twitch.gql.type.WatchPartyState

public object UserByIdWatchPartyQuerySelections {
  /**
   * series, season and episode are all nullable, so an episode may lack any of them; they are read
   * only when details is an EpisodeDetails.
   */
  private val onEpisodeDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "series",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "season",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "episode",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * For any details type other than EpisodeDetails, only __typename comes back, so a caller checks
   * it before expecting episode fields.
   */
  private val details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EpisodeDetails",
      possibleTypes = listOf(
        "EpisodeDetails"
      )
    ).selections(onEpisodeDetails).build()
  )

  /**
   * Every item field except primeVideoLink and details is non-null, so a present item always
   * carries id, type, title, thumbnailURL and isMature.
   */
  private val item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = WatchPartyItemType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isMature",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "primeVideoLink",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "details",
      type = WatchPartyItemDetails.type
    ).selections(details).build()
  )

  /**
   * decoration is nullable on the session, but when present its item must be non-null.
   */
  private val decoration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "item",
      type = WatchPartyItem.type.notNull()
    ).selections(item).build()
  )

  /**
   * id, state, title and viewersCount are required on a session; only decoration may be missing.
   */
  private val session: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "decoration",
      type = WatchPartyDecoration.type
    ).selections(decoration).build(),
    CompiledField.Builder(
      name = "state",
      type = WatchPartyState.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewersCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = WatchPartyErrorCode.type.notNull()
    ).build()
  )

  /**
   * Both session and error are nullable, so the selection itself does not force exactly one of
   * them to be present; a caller handles each null case.
   */
  private val watchParty: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "session",
      type = WatchParty.type
    ).selections(session).build(),
    CompiledField.Builder(
      name = "error",
      type = WatchPartyError.type
    ).selections(error).build()
  )

  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf(
        "Stream"
      )
    ).selections(StreamModelFragmentSelections.root).build()
  )

  /**
   * watchParty's decorated argument is a fixed literal true, not a variable, so every run of this
   * query sends it.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "watchParty",
      type = WatchPartyResult.type
    ).arguments(listOf(
      CompiledArgument(
        name = "decorated",
        value = true
      )
    )).selections(watchParty).build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream).build()
  )

  /**
   * The only variable is id, passed as the user field's id argument; user is nullable, so the
   * result may hold no user.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      )
    )).selections(user).build()
  )
}
