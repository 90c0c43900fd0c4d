/*
 * Selects an object's social media entries, each with an id, an optional name, a title and a URL.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SocialMedia

object SocialMediasFragmentSelections {
  /**
   * name is the only nullable field; id, title and url are required in every entry.
   */
  private val socialMedias: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "name",
          type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "title",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "url",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * SocialMedia.type.notNull().list() is [SocialMedia!]: the list itself may be null, but it holds
   * no null entries.
   */
  val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "socialMedias",
          type = SocialMedia.type.notNull().list()
        ).selections(socialMedias).build()
      )
}
