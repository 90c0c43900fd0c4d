/*
 * Describes the selections for a mutation that deletes a social media link and then reads back the
 * channel's social media data through a shared fragment. The payload's `channel` field selects
 * `__typename` plus a fragment whose fields come from `SocialMediasFragmentSelections.root`. Any
 * change to that fragment therefore also changes the result shape of this mutation.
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
import tv.twitch.gql.type.DeleteSocialMediaPayload
import tv.twitch.gql.type.GraphQLString

public object DeleteSocialLinkMutationSelections {
  /**
   * `__typename` is requested next to the fragment so the response names its concrete type; the
   * fragment has type condition and only possible type `Channel`, so its fields apply when that
   * name is `Channel`.
   */
  private val __channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf(
          "Channel")
    )
        .selections(SocialMediasFragmentSelections.root)
        .build()
  )

  /**
   * `channel` is nullable, so the fragment data may be missing even when the payload is present.
   */
  private val __deleteSocialMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
        .selections(__channel)
        .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteSocialMedia",
      type = DeleteSocialMediaPayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )
        ))
        .selections(__deleteSocialMedia)
        .build()
  )
}
