/*
 * Selects a user's stream by user id, taken from the channelId variable. The Stream's fields come
 * entirely from StreamModelWithFreeformTagsFragmentSelections.root. Each private list is defined
 * before the list that nests it, so root finds user, and user finds stream, already initialized.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.StreamModelWithFreeformTagsFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

object StreamModelQuerySelections {
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    )
    .selections(StreamModelWithFreeformTagsFragmentSelections.root)
    .build()
  )

  /**
   * Stream.type is used without notNull, so the response may carry null for stream; the same holds
   * for user at the root.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    )
    .selections(stream)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    ))
    .selections(user)
    .build()
  )
}
