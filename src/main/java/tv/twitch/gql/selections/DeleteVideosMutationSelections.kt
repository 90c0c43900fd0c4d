package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.DeleteVideosPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.Video

public object DeleteVideosMutationSelections {
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    )
        .build()
  )

  /**
   * videos is a nullable list of non-null Video entries: the list itself may be missing, but a
   * list that is present never contains null items.
   */
  private val __deleteVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videos",
      type = CompiledGraphQL._list(CompiledGraphQL._notNull(Video.type))
    )
        .selections(__videos)
        .build()
  )

  /**
   * The input comes whole from "input", and only the ids of the returned videos are read back.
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
