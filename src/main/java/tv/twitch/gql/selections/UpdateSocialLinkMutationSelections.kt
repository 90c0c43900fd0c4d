/*
 * Describes the response shape of updateSocialMedia, which returns the channel's social links
 * through a shared fragment alongside an error field. The channel selection pairs __typename with
 * a Channel fragment, so the fragment's fields apply when the type matches.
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
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateSocialMediaError
import tv.twitch.gql.type.UpdateSocialMediaPayload

public object UpdateSocialLinkMutationSelections {
  /**
   * The channel's fields come from SocialMediasFragmentSelections.root and apply only when
   * __typename is Channel.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf(
        "Channel"
      )
    ).selections(SocialMediasFragmentSelections.root).build()
  )

  /**
   * Unlike channel, error is selected as a leaf with no sub-selection list, and both fields are
   * nullable.
   */
  private val updateSocialMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build(),
    CompiledField.Builder(
      name = "error",
      type = UpdateSocialMediaError.type
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSocialMedia",
      type = UpdateSocialMediaPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(updateSocialMedia)
    .build()
  )
}
