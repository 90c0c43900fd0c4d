/*
 * Describes a GraphQL query with no variables that fetches the current user's id and that user's
 * emote sets. The Apollo runtime sends the query using id(), document() and name(), then parses
 * the JSON reply into Data through adapter(). Each element of emoteSets is read into an EmoteSet
 * whose fields come from EmoteSetFragment. rootField() pairs the root Query type with the
 * generated selections, which Apollo's normalized cache uses.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserEmotesQuery_ResponseAdapter
import tv.twitch.gql.fragment.EmoteSetFragment
import tv.twitch.gql.selections.UserEmotesQuerySelections

class UserEmotesQuery : Query<UserEmotesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = UserEmotesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(
    selections = UserEmotesQuerySelections.root
  ).build()

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val id: String,
    val emoteSets: List<EmoteSet>?,
  )

  /**
   * The document selects __typename next to the fragment spread, so each set carries its type name
   * beside the parsed fragment fields.
   */
  data class EmoteSet(
    val __typename: String,
    val emoteSetFragment: EmoteSetFragment,
  )

  companion object {
    const val OPERATION_ID: String = "f69d2d833853ec651e760592c7df01ba7bcc2d968f8cfa13cbf01f98f29e414b"

    /**
     * The text holds all three fragments because EmoteSetFragment spreads EmoteFragment and
     * EmoteOwnerFragment, and a GraphQL server rejects a document that spreads a fragment it does
     * not define.
     */
    val OPERATION_DOCUMENT: String =
        "query UserEmotes { currentUser { id emoteSets { __typename ...EmoteSetFragment } } }  fragment EmoteFragment on Emote { id setID token assetType type }  fragment EmoteOwnerFragment on User { id login displayName profileImageURL(width: 28) }  fragment EmoteSetFragment on EmoteSet { id emotes { __typename ...EmoteFragment modifiers { code } } owner { __typename ...EmoteOwnerFragment } }"

    const val OPERATION_NAME: String = "UserEmotes"
  }
}
