/*
 * Describes, as a tree of Apollo compiled selections, what the searchSuggestions query asks for: a
 * connection of suggestion edges plus tracking IDs, where each suggestion's content is either a
 * channel (user, channel fragment, live stream id) or a category (box art and game fragment). The
 * private lists are leaves and inner levels, each nested into its parent through selections(), and
 * root is the only entry point. Because object properties initialise top to bottom, every list
 * must be declared below the lists it nests, or its parent would capture a null reference.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChannelModelFragmentSelections
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SearchSuggestion
import tv.twitch.gql.type.SearchSuggestionConnection
import tv.twitch.gql.type.SearchSuggestionContent
import tv.twitch.gql.type.SearchSuggestionEdge
import tv.twitch.gql.type.SearchSuggestionHighlight
import tv.twitch.gql.type.SearchSuggestionTracking
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

/**
 * Holds no state beyond immutable selection lists built once when the object is first accessed.
 */
public object SearchSuggestionsQuerySelections {
  /**
   * Only the non-null id of the user's stream is selected, and the stream field itself is
   * nullable.
   */
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Selecting __typename next to the User fragment lets the reader confirm the concrete type
   * before applying the channel model fields.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("User", listOf("User"))
      .selections(ChannelModelFragmentSelections.root)
      .build(),
    CompiledField.Builder("stream", Stream.type)
      .selections(stream)
      .build()
  )

  /**
   * Applied only when the suggestion content's __typename is SearchSuggestionChannel.
   */
  private val onSearchSuggestionChannel: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("user", User.type)
      .selections(user)
      .build()
  )

  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Game", listOf("Game"))
      .selections(GameModelFragmentSelections.root)
      .build()
  )

  /**
   * The boxArtURL arguments are fixed literals rather than variables, so every execution requests
   * the same size, and changing them changes the field's argument set.
   */
  private val onSearchSuggestionCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("boxArtURL", GraphQLString.type.notNull())
      .arguments(listOf(
        CompiledArgument("height", 380),
        CompiledArgument("width", 285)
      )).build(),
    CompiledField.Builder("game", Game.type)
      .selections(game)
      .build()
  )

  /**
   * Content is a union-like type, so __typename is selected and each inline fragment lists the
   * single type it applies to. Content of any other type yields only __typename.
   */
  private val content: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("SearchSuggestionChannel", listOf("SearchSuggestionChannel"))
      .selections(onSearchSuggestionChannel)
      .build(),
    CompiledFragment.Builder("SearchSuggestionCategory", listOf("SearchSuggestionCategory"))
      .selections(onSearchSuggestionCategory)
      .build()
  )

  /**
   * Start and end are both non-null integers describing which part of the suggestion text matched.
   */
  private val matchingCharacters: List<CompiledSelection> = listOf(
    CompiledField.Builder("start", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("end", GraphQLInt.type.notNull()).build()
  )

  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder("content", SearchSuggestionContent.type)
      .selections(content)
      .build(),
    CompiledField.Builder("matchingCharacters", SearchSuggestionHighlight.type)
      .selections(matchingCharacters)
      .build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("text", GraphQLString.type.notNull()).build()
  )

  /**
   * The node is non-null inside each edge, so a null node cannot be represented here.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", SearchSuggestion.type.notNull())
      .selections(node)
      .build()
  )

  private val tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("modelTrackingID", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("responseID", GraphQLID.type.notNull()).build()
  )

  /**
   * Edges is a nullable list whose elements are non-null, because list() wraps the already
   * non-null edge type.
   */
  private val searchSuggestions: List<CompiledSelection> = listOf(
    CompiledField.Builder("edges",
        SearchSuggestionEdge.type.notNull().list())
      .selections(edges)
      .build(),
    CompiledField.Builder("tracking", SearchSuggestionTracking.type)
      .selections(tracking)
      .build()
  )

  /**
   * The requestID argument is bound to the variable named requestId, so the variable name and
   * argument name differ in casing and must stay as written.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("searchSuggestions", SearchSuggestionConnection.type)
      .arguments(listOf(
        CompiledArgument("queryFragment", CompiledVariable("queryFragment")),
        CompiledArgument("requestID", CompiledVariable("requestId"))
      ))
      .selections(searchSuggestions)
      .build()
  )
}
