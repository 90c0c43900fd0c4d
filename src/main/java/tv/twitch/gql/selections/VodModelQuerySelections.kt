/*
 * Compiles the selections for a query that loads one video by the vodId variable and reads it
 * through the shared VodModelFragmentSelections fragment.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.VodModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Video

public object VodModelQuerySelections {
  /**
   * __typename is selected with the fragment so the runtime can check that the returned object is
   * a Video before applying the fragment's fields; possibleTypes lists only Video.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    )
    .selections(VodModelFragmentSelections.root)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("vodId")
      )
    ))
    .selections(video)
    .build()
  )
}
