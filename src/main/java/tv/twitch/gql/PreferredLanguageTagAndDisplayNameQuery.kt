/*
 * Defines a GraphQL query that looks up one user by ID and reads their display name and preferred
 * language tag. serializeVariables writes the userID variable through the variables adapter.
 * adapter() parses the JSON reply into the nested Data, User and Settings classes. rootField()
 * ties the field selections to the schema's root Query type. Apollo reads the query text,
 * identifier and name from the last three overrides.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.PreferredLanguageTagAndDisplayNameQuery_ResponseAdapter
import tv.twitch.gql.adapter.PreferredLanguageTagAndDisplayNameQuery_VariablesAdapter
import tv.twitch.gql.selections.PreferredLanguageTagAndDisplayNameQuerySelections
import tv.twitch.gql.type.LanguageTag

data class PreferredLanguageTagAndDisplayNameQuery(
  val userID: String,
) : Query<PreferredLanguageTagAndDisplayNameQuery.Data> {
  /**
   * user, settings and preferredLanguageTag are each nullable, so reaching the tag takes three
   * null checks; displayName is non-null once a user is present.
   */
  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val displayName: String,
    val settings: Settings?
  )

  data class Settings(
    val preferredLanguageTag: LanguageTag?
  )

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PreferredLanguageTagAndDisplayNameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The generated response adapter turns the reply's data object into Data, and obj() wraps it as
   * an object adapter.
   */
  override fun adapter(): Adapter<Data> = PreferredLanguageTagAndDisplayNameQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(PreferredLanguageTagAndDisplayNameQuerySelections.root)
    .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "25a07df014c7481a065180fccf48f8516ebcd57ceff9c40c3be05512cbafc458"

    const val OPERATION_NAME: String = "PreferredLanguageTagAndDisplayNameQuery"

    /**
     * ${'$'} puts a literal dollar sign in the text, so Kotlin does not try to interpolate userID;
     * ID! makes the variable required, which the non-null userID property matches.
     */
    const val OPERATION_DOCUMENT: String =
        "query PreferredLanguageTagAndDisplayNameQuery(${'$'}userID: ID!) { user(id: ${'$'}userID) { displayName settings { preferredLanguageTag } } }"
  }
}
