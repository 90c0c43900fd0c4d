/*
 * Describes, as compiled GraphQL selections, what the createSocialMedia mutation returns. The
 * channel carries the social-media fields of a shared fragment, and there is an error object. Note
 * that the object's name and the field it selects use different words, so search by the field name
 * createSocialMedia when tracing it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.SocialMediasFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.CreateSocialMediaError
import tv.twitch.gql.type.CreateSocialMediaPayload
import tv.twitch.gql.type.GraphQLString

public object CreateSocialLinkMutationSelections {
  /**
   * The Channel fragment contributes every field of SocialMediasFragmentSelections.root.
   * __typename is what lets the fragment's type condition be checked against the returned object.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf("Channel")
    ).selections(SocialMediasFragmentSelections.root).build()
  )

  /**
   * error is selected with no child selections, so no fields beneath it are requested here.
   */
  private val createSocialMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(channel).build(),
    CompiledField.Builder(
      name = "error",
      type = CreateSocialMediaError.type
    ).build()
  )

  /**
   * The input argument maps to the operation variable input at execution time.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSocialMedia",
      type = CreateSocialMediaPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(createSocialMedia).build()
  )
}
