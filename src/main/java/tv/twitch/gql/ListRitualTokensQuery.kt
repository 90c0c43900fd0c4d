/*
 * Describes a GraphQL query that lists ritual tokens under user → self for an optional channel ID.
 * Apollo writes channelId through serializeVariables, sends the document with the
 * RitualTokenFragment definition appended, and decodes the reply with adapter() into Data. Each
 * token in the list keeps its __typename next to the fragment data parsed from the same JSON
 * object.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ListRitualTokensQuery_ResponseAdapter
import tv.twitch.gql.adapter.ListRitualTokensQuery_VariablesAdapter
import tv.twitch.gql.fragment.RitualTokenFragment
import tv.twitch.gql.selections.ListRitualTokensQuerySelections

/**
 * The channelId defaults to Optional.Absent, which Apollo leaves out of the variables instead of
 * sending null. The document declares it as a nullable ID.
 */
data class ListRitualTokensQuery(
  val channelId: Optional<String> = Optional.Absent,
) : Query<ListRitualTokensQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    ListRitualTokensQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<ListRitualTokensQuery.Data>  =
    ListRitualTokensQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
  ).selections(ListRitualTokensQuerySelections.root).build()

  override fun document(): String =
      "query ListRitualTokensQuery(${'$'}channelId: ID) { user(id: ${'$'}channelId) { self { ritualTokens { __typename ...RitualTokenFragment } } } }  fragment RitualTokenFragment on RitualToken { id type status expiresAt user { id } channel { id } }"

  override fun id(): String = "54bcbfdfa9b4d1d1ff5f490a6192dc3f7807839326be56e86985a55811540866"

  override fun name(): String = "ListRitualTokensQuery"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val self: Self?,
  )

  data class Self(
    val ritualTokens: List<RitualToken>?,
  )

  /**
   * The ritualTokenFragment field holds id, type, status, expiresAt and the user and channel ids,
   * read from the same object as __typename.
   */
  data class RitualToken(
    val __typename: String,
    val ritualTokenFragment: RitualTokenFragment,
  )

  companion object
}
