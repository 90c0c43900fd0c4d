/*
 * Describes an Apollo Kotlin query that fetches one user's channel community-points custom rewards
 * by the single id variable. The variables adapter writes that id as JSON, and the response
 * adapter parses the reply into the nested Data classes below. The rootField selections give the
 * compiled shape used when reading or writing cached results. The data classes mirror the
 * document's nesting, and a null at any nullable level means that branch was absent in the
 * response.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityPointsCustomRewardsQuery_ResponseAdapter
import tv.twitch.gql.adapter.CommunityPointsCustomRewardsQuery_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsImageFragment
import tv.twitch.gql.selections.CommunityPointsCustomRewardsQuerySelections

class CommunityPointsCustomRewardsQuery(
  val id: String
) : Query<CommunityPointsCustomRewardsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CommunityPointsCustomRewardsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() turns the generated field-by-field adapter into an Adapter<Data> for the whole response
   * object.
   */
  override fun adapter(): Adapter<Data> = CommunityPointsCustomRewardsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
    tv.twitch.gql.type.Query.type)
  		.selections(CommunityPointsCustomRewardsQuerySelections.root).build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality and hash use only id, the query's one variable, so two instances built with the same
   * id compare equal.
   */
  override fun equals(other: Any?) = (other is CommunityPointsCustomRewardsQuery) && id ==
      other.id

  override fun hashCode() = id.hashCode()

  override fun toString() =
      "CommunityPointsCustomRewardsQuery(id=$id)"

  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val channel: Channel?
  )

  data class Channel(
    val communityPointsSettings: CommunityPointsSettings?
  )

  data class CommunityPointsSettings(
    val customRewards: List<CustomReward>?
  )

  /**
   * The property types follow the document: image, backgroundColor and prompt may be null, while
   * defaultImage and the flags are non-null in this model.
   */
  data class CustomReward(
    val id: String,
    val title: String,
    val image: Image?,
    val backgroundColor: String?,
    val cost: Int,
    val isEnabled: Boolean,
    val isInStock: Boolean,
    val isPaused: Boolean,
    val isSubOnly: Boolean,
    val isUserInputRequired: Boolean,
    val prompt: String?,
    val defaultImage: DefaultImage
  )

  /**
   * Image and DefaultImage share the same fragment, and __typename is kept because the document
   * selects it beside the fragment spread.
   */
  data class Image(
    val __typename: String,
    val communityPointsImageFragment: CommunityPointsImageFragment
  )

  data class DefaultImage(
    val __typename: String,
    val communityPointsImageFragment: CommunityPointsImageFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "1d55428563a6fbb0be0667b3432dab3edb2f99fac7b70680f2bc6bbb4ef93ec8"

    /**
     * trimMargin drops the leading margin up to the pipe, and ${'$'} writes a literal dollar sign
     * so that $id stays a GraphQL variable instead of Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String = """
    |query CommunityPointsCustomRewardsQuery(${'$'}id: ID!) { user(id: ${'$'}id) { channel { communityPointsSettings { customRewards { id title image { __typename ...CommunityPointsImageFragment } backgroundColor cost isEnabled isInStock isPaused isSubOnly isUserInputRequired prompt defaultImage { __typename ...CommunityPointsImageFragment } } } } } }  fragment CommunityPointsImageFragment on CommunityPointsImage { url url2x url4x }
    """.trimMargin()

    const val OPERATION_NAME: String = "CommunityPointsCustomRewardsQuery"
  }
}
