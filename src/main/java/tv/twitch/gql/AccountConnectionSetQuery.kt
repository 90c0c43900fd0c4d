/*
 * Fetches whether the current user's account connection set has Amazon connected, using a GraphQL
 * query with no variables that Apollo runs. Apollo takes the operation text, id and name from the
 * companion constants. It parses the response JSON into Data with the generated response adapter.
 * rootField describes the same tree of fields, starting at the schema's root Query type. The
 * nested data classes each mirror one level of the document's selection set, from currentUser down
 * to the fragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.AccountConnectionSetQuery_ResponseAdapter
import tv.twitch.gql.fragment.AccountConnectionSetFragment
import tv.twitch.gql.selections.AccountConnectionSetQuerySelections

class AccountConnectionSetQuery : Query<AccountConnectionSetQuery.Data> {
  override fun adapter(): Adapter<Data> = AccountConnectionSetQuery_ResponseAdapter.Data.obj(false)

  /**
   * The document declares no variables, so nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField {
        return CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    ).selections(AccountConnectionSetQuerySelections.root
    ).build()
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * currentUser is nullable, so a response can carry null there, and nothing below it is then
   * read.
   */
  data class Data(
    val currentUser: CurrentUser?
  ) : Query.Data

  data class CurrentUser(
    val accountConnections: AccountConnections
  )

  /**
   * accountConnectionSetFragment holds the fragment's fields, read from the same JSON object as
   * __typename, which the document selects next to the fragment spread.
   */
  data class AccountConnections(
    val __typename: String,
    val accountConnectionSetFragment: AccountConnectionSetFragment
  )
  companion object {
    const val OPERATION_ID: String =
        "5af5a1d0d15dec813c0363fab5eb711c90ce285356dc9a2f1d69996cc1496373"

    const val OPERATION_DOCUMENT: String =
        "query AccountConnectionSetQuery { currentUser { accountConnections { __typename ...AccountConnectionSetFragment } } }  fragment AccountConnectionSetFragment on AccountConnectionSet { hasConnectedAmazon }"

    const val OPERATION_NAME: String = "AccountConnectionSetQuery"
  }
}
