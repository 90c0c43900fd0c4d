/*
 * Describes one GraphQL query for the Apollo runtime: given a locale and a language tag ID, it
 * asks for the first two games in that locale plus two games fetched by exact name under aliases.
 * serializeVariables hands the two strings to the variables adapter, adapter() parses the reply
 * into Data, and rootField() gives the runtime a compiled selection tree of the same shape. All
 * three game entries are read through one shared fragment, so Node, FreeFireStreams and
 * PubgMobileStreams share the same two-field layout.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ColdStartSearchSuggestionsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ColdStartSearchSuggestionsQuery_VariablesAdapter
import tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment
import tv.twitch.gql.selections.ColdStartSearchSuggestionsQuerySelections

data class ColdStartSearchSuggestionsQuery(
  val locale: String,
  val languageTagID: String,
) : Query<ColdStartSearchSuggestionsQuery.Data> {
  /**
   * Both variables are non-null String properties, matching the String! types declared in
   * OPERATION_DOCUMENT, and the adapter writes them from this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ColdStartSearchSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ColdStartSearchSuggestionsQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree must describe the same fields as OPERATION_DOCUMENT; changing one without
   * the other makes parsing disagree with what the server sends.
   */
  override fun rootField(): CompiledField = CompiledField
      .Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      )
      .selections(
        selections = ColdStartSearchSuggestionsQuerySelections.root
       )
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "d5afbbdc35c2a315c71e1c5ca041669b723309440345d4bf0f12f6678ac77ed0"

    const val OPERATION_NAME: String = "ColdStartSearchSuggestionsQuery"

    /**
     * Each dollar sign is written as ${'$'} because a bare one would start a Kotlin string
     * template. languageTagID is used only inside the fragment, where streams(first: 1) limits
     * each game to at most one broadcaster with that tag; with games(first: 2) plus the two named
     * games, a reply holds at most four games.
     */
    const val OPERATION_DOCUMENT: String =
        """query ColdStartSearchSuggestionsQuery(${'$'}locale: String!, ${'$'}languageTagID: String!) { games(locale: ${'$'}locale, first: 2) { edges { node { __typename ...ColdStartSearchSuggestionStreamsFragment } } } freeFireStreams: game(name: "Free Fire: Battlegrounds") { __typename ...ColdStartSearchSuggestionStreamsFragment } pubgMobileStreams: game(name: "PUBG MOBILE") { __typename ...ColdStartSearchSuggestionStreamsFragment } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ColdStartSearchSuggestionStreamsFragment on Game { __typename streams(first: 1, tags: [${'$'}languageTagID]) { edges { node { broadcaster { __typename ...ChannelModelWithoutStreamModelFragment } } } } ...GameModelFragment }"""
  }

  /**
   * All three fields are nullable, so a named game the server can't find comes back as null
   * instead of failing the parse; freeFireStreams and pubgMobileStreams take their names from
   * aliases in the document.
   */
  data class Data(
    val games: Games?,
    val freeFireStreams: FreeFireStreams?,
    val pubgMobileStreams: PubgMobileStreams?,
  ) : Query.Data

  data class Games(
    val edges: List<Edge>?,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val coldStartSearchSuggestionStreamsFragment: ColdStartSearchSuggestionStreamsFragment,
  )

  data class FreeFireStreams(
    val __typename: String,
    val coldStartSearchSuggestionStreamsFragment: ColdStartSearchSuggestionStreamsFragment,
  )

  data class PubgMobileStreams(
    val __typename: String,
    val coldStartSearchSuggestionStreamsFragment: ColdStartSearchSuggestionStreamsFragment,
  )
}
