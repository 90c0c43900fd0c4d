/*
 * Describes the selections for a mutation that deletes videos in bulk, taking one `input` variable
 * and reading back the ids of the videos in the payload's `videos` list.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DeleteVideosPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.Video

public object DeleteVideosMutationSelections {
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  /**
   * `Video.type.notNull().list()` makes a nullable list of non-null videos: the list itself may be
   * absent, but every entry present must be a video, and each is read only for its id.
   */
  private val __deleteVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videos",
      type = Video.type.notNull().list()
    )
        .selections(__videos)
        .build()
  )

  /**
   * Both nested lists are initialized before root because of declaration order.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteVideos",
      type = DeleteVideosPayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )
        ))
        .selections(__deleteVideos)
        .build()
  )
}
