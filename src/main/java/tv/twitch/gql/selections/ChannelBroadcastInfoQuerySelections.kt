/*
 * Builds the selection tree for a query that loads a user record by the channelId variable. Along
 * with it come the last broadcast, the current broadcast settings, tags and, optionally, freeform
 * tags. The user list is the hub: it combines two User fragments with nested fields whose own
 * lists are declared above it, and root exposes that list under the top-level user field.
 * gameSelections and gameSettingsSelections have identical content but are separate lists, so
 * editing one leaves the other unchanged. Every list must be initialized before a later list
 * references it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChannelModelFragmentSelections
import tv.twitch.gql.fragment.selections.FreeformTagFragmentSelections
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.fragment.selections.LiveUpNotificationFragmentSelections
import tv.twitch.gql.fragment.selections.TagModelFragmentSelections
import tv.twitch.gql.fragment.selections.UserAdPropertiesFragmentSelections
import tv.twitch.gql.type.Broadcast
import tv.twitch.gql.type.BroadcastSettings
import tv.twitch.gql.type.FreeformTag
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Language
import tv.twitch.gql.type.LiveUpNotificationInfo
import tv.twitch.gql.type.Tag
import tv.twitch.gql.type.User

object ChannelBroadcastInfoQuerySelections {
  /**
   * Used only under lastBroadcast.game. It requests __typename with the Game fragment so that the
   * game is parsed through GameModelFragmentSelections.
   */
  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root)
        .build()
  )

  /**
   * Every field here is nullable, unlike the fields in broadcastSettings, so the last broadcast
   * may lack an id, a title or a game.
   */
  private val lastBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(gameSelections)
        .build()
  )

  /**
   * Same content as gameSelections, but attached to broadcastSettings.game instead of
   * lastBroadcast.game.
   */
  private val gameSettingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root)
        .build()
  )

  /**
   * When the nullable liveUpNotificationInfo field is present, it is read through
   * LiveUpNotificationFragmentSelections after its __typename.
   */
  private val liveUpNotificationInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveUpNotificationInfo",
      possibleTypes = listOf("LiveUpNotificationInfo")
    ).selections(LiveUpNotificationFragmentSelections.root)
        .build()
  )

  /**
   * id, title and language are non-null whenever broadcastSettings itself is returned. game and
   * liveUpNotificationInfo may still be null.
   */
  private val broadcastSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "language",
      type = Language.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(gameSettingsSelections)
        .build(),
    CompiledField.Builder(
      name = "liveUpNotificationInfo",
      type = LiveUpNotificationInfo.type
    ).selections(liveUpNotificationInfo)
        .build()
  )

  /**
   * Each element of the nullable tags list is non-null and is parsed through
   * TagModelFragmentSelections after its __typename.
   */
  private val tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root)
        .build()
  )

  /**
   * Used only when the freeformTags field is included. That happens only when the operation
   * variable shouldFetchFreeformTags is true, because the condition is not inverted. When the
   * variable is false, the field is skipped and these selections go unused.
   */
  private val freeformTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FreeformTag",
      possibleTypes = listOf("FreeformTag")
    ).selections(FreeformTagFragmentSelections.root)
        .build()
  )

  /**
   * Two fragments share the User type condition and both apply to the same object. The parsed user
   * therefore carries the fields of both ChannelModelFragmentSelections and
   * UserAdPropertiesFragmentSelections.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelFragmentSelections.root)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(UserAdPropertiesFragmentSelections.root)
        .build(),
    CompiledField.Builder(
      name = "lastBroadcast",
      type = Broadcast.type
    ).selections(lastBroadcast)
        .build(),
    CompiledField.Builder(
      name = "broadcastSettings",
      type = BroadcastSettings.type
    ).selections(broadcastSettings)
        .build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.notNull().list()
    ).selections(tags)
        .build(),
    CompiledField.Builder(
      name = "freeformTags",
      type = FreeformTag.type.notNull().list()
    ).condition(listOf(
      CompiledCondition(
        name = "shouldFetchFreeformTags",
        inverted = false
      )
    )).selections(freeformTags)
        .build()
  )

  /**
   * Although the variable is named channelId, the top-level field is user, looked up by id. The
   * channel data is loaded through that user record, which may be null if no match exists.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    )).selections(user)
        .build()
  )
}
