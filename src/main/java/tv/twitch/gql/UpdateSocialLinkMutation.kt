/*
 * Defines the UpdateSocialLink GraphQL mutation for Apollo Kotlin, which sends an
 * UpdateSocialMediaInput and decodes the result. document(), name() and id() return the companion
 * constants, and serializeVariables defers to the generated variables adapter. adapter() and
 * rootField() describe parsing from the "data" root on the Mutation type. The result nests a
 * nullable channel, whose social media list arrives through SocialMediasFragment, and a nullable
 * error.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateSocialLinkMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateSocialLinkMutation_VariablesAdapter
import tv.twitch.gql.fragment.SocialMediasFragment
import tv.twitch.gql.selections.UpdateSocialLinkMutationSelections
import tv.twitch.gql.type.UpdateSocialMediaError
import tv.twitch.gql.type.UpdateSocialMediaInput

data class UpdateSocialLinkMutation(
  val input: UpdateSocialMediaInput,
) : Mutation<UpdateSocialLinkMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads input from this instance, so the JSON written for variables is
    // set there rather than here.
    UpdateSocialLinkMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateSocialLinkMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UpdateSocialLinkMutationSelections.root).build()

  /**
   * updateSocialMedia is null when the response has no value for that field.
   */
  data class Data(
    val updateSocialMedia: UpdateSocialMedia?,
  ) : Mutation.Data

  /**
   * error is selected as a bare field with no sub-selection, so it maps straight to
   * UpdateSocialMediaError rather than to a nested object; either member may be null.
   */
  data class UpdateSocialMedia(
    val channel: Channel?,
    val error: UpdateSocialMediaError?,
  )

  /**
   * __typename and the SocialMediasFragment fields are decoded from the same channel object.
   */
  data class Channel(
    val __typename: String,
    val socialMediasFragment: SocialMediasFragment,
  )

  companion object {
    const val OPERATION_ID: String = "f079f38bb6efc56f882d9616ead416e9cf340d9f3d3129ec2995b25bd51843e0"

    const val OPERATION_NAME: String = "UpdateSocialLink"

    /**
     * Only one fragment is appended because SocialMediasFragment spreads no others. The \$ escapes
     * keep $input literal instead of a Kotlin template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateSocialLink(\$input: UpdateSocialMediaInput!) { updateSocialMedia(input: \$input) { channel { __typename ...SocialMediasFragment } error } }  fragment SocialMediasFragment on Channel { socialMedias { id name title url } }"
  }
}
