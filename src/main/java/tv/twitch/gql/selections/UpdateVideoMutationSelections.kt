/*
 * Describes the video-update mutation: updateVideo receives its whole input from the input
 * variable and selects just the id of the nullable video it returns.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.UpdateVideoPayload
import tv.twitch.gql.type.Video

public object UpdateVideoMutationSelections {
  /**
   * The id is non-null within video, but video itself may be null, so a caller gets either no
   * video or one with an id.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val updateVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).selections(video).build()
  )

  /**
   * root is declared last because it reads updateVideo, which reads video; object properties
   * initialize in order.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateVideo",
      type = UpdateVideoPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(updateVideo).build()
  )
}
