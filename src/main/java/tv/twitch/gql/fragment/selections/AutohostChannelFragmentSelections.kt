/*
 * Selects a channel's id, login and display name, all non-null, plus a nullable profile image URL.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString

object AutohostChannelFragmentSelections {
  /**
   * profileImageURL takes a width argument fixed at 50, so every query using this fragment asks
   * for the image URL at that single width. Changing the size means editing this constant.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "login",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "profileImageURL",
          type = GraphQLString.type
      ).arguments(
          arguments = listOf(
              CompiledArgument(
                  name = "width",
                  value = 50
              )
          )
      ).build()
  )
}
