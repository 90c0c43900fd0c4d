/*
 * Builds the selection tree that fetches the signed-in user's stream key result through channel
 * and video stream settings. The result field is polymorphic, so its selection holds `__typename`
 * and two inline fragments, one per concrete type, and the type name decides which fragment's
 * fields apply. As in the other selection objects, leaf lists are declared before the lists that
 * nest them, since object properties initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.StreamKeyResult
import tv.twitch.gql.type.User
import tv.twitch.gql.type.VideoStreamSettings

public object CurrentUserBroadcastEligibilityQuerySelections {
  private val onStreamKey: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value", 
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  /**
   * These fields apply only when the result's type is StreamKeyError; `links` is a non-null list
   * with non-null entries, so it may be empty but may not hold a null entry.
   */
  private val onStreamKeyError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "links", 
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  /**
   * `__typename` is selected so the concrete type is known. A result of type StreamKey matches
   * only the first fragment and one of type StreamKeyError only the second, because each
   * fragment's possibleTypes lists just its own type name.
   */
  private val streamKey: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StreamKey",
      possibleTypes = listOf("StreamKey")
    )
    .selections(onStreamKey)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StreamKeyError",
      possibleTypes = listOf("StreamKeyError")
    )
    .selections(onStreamKeyError)
    .build(),
  )

  /**
   * streamKey is non-null, while the settings object holding it is nullable.
   */
  private val videoStreamSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streamKey", 
      type = StreamKeyResult.type.notNull()
    )
    .selections(streamKey)
    .build(),
  )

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
