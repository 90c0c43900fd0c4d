/*
 * Describes a GraphQL query that loads one game category by id together with the fields of
 * GameModelFragment. An Apollo client reads the operation id, document and name from the companion
 * constants and writes categoryId through the variables adapter. The reply is parsed into Data,
 * whose nullable game holds the typename plus the parsed fragment. The document text carries every
 * fragment it spreads, GameModelFragment and the TagModelFragment it uses in turn, so the server
 * receives each definition it needs.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.CategoryQueryByIdQuery_ResponseAdapter
import tv.twitch.gql.adapter.CategoryQueryByIdQuery_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.CategoryQueryByIdQuerySelections

data class CategoryQueryByIdQuery(
  val categoryId: Optional<String?> = Optional.Absent,
) : Query<CategoryQueryByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CategoryQueryByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CategoryQueryByIdQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
      .selections(CategoryQueryByIdQuerySelections.root)
      .build()

  /**
   * game is nullable, so callers must handle a reply that holds no category for the given id.
   */
  data class Data(
    val game: Game?,
  ) : Query.Data

  /**
   * __typename is kept beside the fragment so the concrete type of the object is known, while
   * gameModelFragment holds the fragment's fields read from the same game object.
   */
  data class Game(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "5df6588d2fc27c445dfaecbae5bc32043b293107bfd60f3d366d5b9bd54860cc"

    /**
     * Sizes and limits are fixed in the text: box art at 285 by 380, cover at 1600 by 240, and at
     * most five content tags per game.
     */
    val OPERATION_DOCUMENT: String =
        "query CategoryQueryById(${'$'}id: ID) { game(id: ${'$'}id) { __typename ...GameModelFragment } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"

    const val OPERATION_NAME: String = "CategoryQueryById"
  }
}
