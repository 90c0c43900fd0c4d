/*
 * Describes a GraphQL query that sends one login string and reads back the boolean field
 * isUsernameAvailable. The login value is written by the variables adapter when Apollo serializes
 * the request, and the reply is parsed into Data by the response adapter.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserExistsQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserExistsQuery_VariablesAdapter
import tv.twitch.gql.selections.UserExistsQuerySelections

/**
 * As a data class, two queries with the same login compare equal.
 */
data class UserExistsQuery(
  val login: String,
) : Query<UserExistsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes login as the $login variable that the document declares as String!.
    UserExistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserExistsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(
    selections = UserExistsQuerySelections.root
  ).build()

  /**
   * Holds the server's isUsernameAvailable value, so true means the name is available, and null
   * means the field came back null.
   */
  data class Data(
    val isUsernameAvailable: Boolean?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "95d911b7538d3b3ca10200a455f8eab5bd2b9f4964b55003c36d169917bf9095"

    /**
     * The backslash keeps Kotlin from treating $login as a string template, so the literal $login
     * reaches the server.
     */
    val OPERATION_DOCUMENT: String =
        "query UserExistsQuery(\$login: String!) { isUsernameAvailable(username: \$login) }"

    const val OPERATION_NAME: String = "UserExistsQuery"
  }
}
