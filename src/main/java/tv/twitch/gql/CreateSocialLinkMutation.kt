/*
 * Defines a GraphQL mutation that adds a social link to a channel from one
 * `CreateSocialMediaInput`. It follows the same path: variables out through `serializeVariables`,
 * then the reply in through `adapter()` into `Data`. The reply holds an optional channel, whose
 * social media list sits in `SocialMediasFragment`, and an optional error value.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CreateSocialLinkMutation_ResponseAdapter
import tv.twitch.gql.adapter.CreateSocialLinkMutation_VariablesAdapter
import tv.twitch.gql.fragment.SocialMediasFragment
import tv.twitch.gql.selections.CreateSocialLinkMutationSelections
import tv.twitch.gql.type.CreateSocialMediaError
import tv.twitch.gql.type.CreateSocialMediaInput

data class CreateSocialLinkMutation(
  val input: CreateSocialMediaInput,
) : Mutation<CreateSocialLinkMutation.Data> {
  /**
   * `obj()` wraps the `Data` adapter so it reads and writes `Data` as a JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateSocialLinkMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(selections = CreateSocialLinkMutationSelections.root).build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes `input` as the `$input` variable named in `OPERATION_DOCUMENT`.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CreateSocialLinkMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  data class Data(
    val createSocialMedia: CreateSocialMedia?,
  ) : Mutation.Data

  /**
   * `error` is a single `CreateSocialMediaError` value selected with no subfields. Either field
   * may be null on its own.
   */
  data class CreateSocialMedia(
    val channel: Channel?,
    val error: CreateSocialMediaError?,
  )

  /**
   * The fragment's `socialMedias` list is read into `socialMediasFragment`, with `__typename` kept
   * alongside it.
   */
  data class Channel(
    val __typename: String,
    val socialMediasFragment: SocialMediasFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "6a4ccd6123c5224b0eba79e21fe67d888a5cba037c401b5fc472d108c5bd0984"

    /**
     * `SocialMediasFragment` is appended after the mutation so the one spread it uses is defined
     * in the same document.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateSocialLink(${'$'}input: CreateSocialMediaInput!) { createSocialMedia(input: ${'$'}input) { channel { __typename ...SocialMediasFragment } error } }  fragment SocialMediasFragment on Channel { socialMedias { id name title url } }"

    /**
     * Matches the operation name inside `OPERATION_DOCUMENT`.
     */
    const val OPERATION_NAME: String = "CreateSocialLink"
  }
}
