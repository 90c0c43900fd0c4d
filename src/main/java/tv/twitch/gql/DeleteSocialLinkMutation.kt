/*
 * Describes the DeleteSocialLink GraphQL mutation for Apollo Kotlin. It sends a
 * DeleteSocialMediaInput and gets back the affected channel, whose social media list is selected
 * through SocialMediasFragment. Variables and reply run through the paired adapters, and the
 * document string carries the fragment definition after the operation.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeleteSocialLinkMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeleteSocialLinkMutation_VariablesAdapter
import tv.twitch.gql.fragment.SocialMediasFragment
import tv.twitch.gql.selections.DeleteSocialLinkMutationSelections
import tv.twitch.gql.type.DeleteSocialMediaInput

data class DeleteSocialLinkMutation(
  val input: DeleteSocialMediaInput
) : Mutation<DeleteSocialLinkMutation.Data> {
  override fun id(): String = "0d5d18482c484c4e50a2930545687f8244a215a4b4c7145a593af458ecdee3fd"

  override fun document(): String =
      "mutation DeleteSocialLink(${'$'}input: DeleteSocialMediaInput!) { deleteSocialMedia(input: ${'$'}input) { channel { __typename ...SocialMediasFragment } } }  fragment SocialMediasFragment on Channel { socialMedias { id name title url } }"

  /**
   * Operation name from document(); the class says SocialLink but the server field is
   * deleteSocialMedia.
   */
  override fun name(): String = "DeleteSocialLink"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DeleteSocialLinkMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteSocialLinkMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(DeleteSocialLinkMutationSelections.root).build()

  data class Data(
    val deleteSocialMedia: DeleteSocialMedia?
  ) : Mutation.Data

  data class DeleteSocialMedia(
    val channel: Channel?
  )

  data class Channel(
    val __typename: String,
    val socialMediasFragment: SocialMediasFragment
  )

  companion object
}
