/*
 * Describes the mutation that records a viewed video: updateUserViewedVideo takes its input from
 * the input variable and reads back only the non-null id of the optional video. Lists go leaf
 * first, since object properties initialize in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.UpdateUserViewedVideoPayload
import tv.twitch.gql.type.Video

public object UpdateUserViewedVideoMutationSelections {
  /**
   * Only id is selected, so the response carries no other video data.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val updateUserViewedVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).selections(video).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserViewedVideo",
      type = UpdateUserViewedVideoPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(updateUserViewedVideo).build()
  )
}
