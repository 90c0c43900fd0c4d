/*
 * Declares the selection tree that reads whether the signed-in user's channel archives past
 * broadcasts: currentUser, then channel, then videoStreamSettings, then the boolean
 * shouldArchiveVODs. Child lists sit above their parents because object properties initialize in
 * declaration order, and `root` is the one public entry.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.User
import tv.twitch.gql.type.VideoStreamSettings

public object CurrentUserArchiveVodsSettingQuerySelections {
  private val videoStreamSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shouldArchiveVODs", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * Only the leaf flag is non-null; channel and videoStreamSettings are nullable, so a response
   * can end with a null before the flag is reached.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoStreamSettings", 
      type = VideoStreamSettings.type
    )
    .selections(videoStreamSettings)
    .build(),
  )

  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel", 
      type = Channel.type
    )
    .selections(channel)
    .build(),
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser", 
      type = User.type
    )
    .selections(currentUser)
    .build(),
  )
}
