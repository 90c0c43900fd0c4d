/*
 * Describes, as a tree of Apollo compiled selections, the fields read for the signed-in user in
 * one request: a batch of followed games and a first page of followed live users, each with that
 * user's stream. Each private list holds the child selections of one field and is nested into its
 * parent through selections(), up to the public root. Kotlin initializes the object's properties
 * top to bottom, so every list must be declared above the list that nests it; moving a child below
 * its parent would make the parent read it before it is set.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AdPropertiesFragmentSelections
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.fragment.selections.PlaybackAccessTokenFragmentSelections
import tv.twitch.gql.fragment.selections.StreamModelWithFreeformTagsFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.FollowedGameConnection
import tv.twitch.gql.type.FollowedLiveUserConnection
import tv.twitch.gql.type.FollowedLiveUserEdge
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.PlaybackAccessToken
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

object FollowedContentFirstPageQuerySelections {
  /**
   * __typename is requested beside the Game fragment so a reader can match the returned type
   * against the fragment's type condition before applying its fields.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root)
    .build()
  )

  /**
   * Game.type.notNull().list() lets the nodes list itself be null while forbidding null games
   * inside it.
   */
  private val followedGames: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Game.type.notNull().list()
    ).selections(nodes)
    .build()
  )

  /**
   * hasNextPage is the only paging field read; the per-edge cursor in edges is the only cursor
   * this tree selects.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val broadcaster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(AdPropertiesFragmentSelections.root)
    .build()
  )

  private val playbackAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PlaybackAccessToken",
      possibleTypes = listOf("PlaybackAccessToken")
    ).selections(PlaybackAccessTokenFragmentSelections.root)
    .build()
  )

  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(StreamModelWithFreeformTagsFragmentSelections.root)
    .build(),
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    ).condition(listOf(
      CompiledCondition(
        name = "includeAdProperties", inverted = false
      ))
    )
    .selections(broadcaster)
    .build(),
    CompiledField.Builder(
      name = "playbackAccessToken",
      type = PlaybackAccessToken.type
    ).condition(listOf(
      CompiledCondition(
        name = "includeAccessToken", inverted = false
      ))
    )
    .arguments(listOf(
      CompiledArgument(
        name = "params",
        value = CompiledVariable("playbackAccessTokenParams")
      ))
    )
    .selections(playbackAccessToken)
    .build()
  )

  private val onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream)
    .build()
  )

  /**
   * The stream field is reached only through the User type condition, and __typename is fetched so
   * that condition can be evaluated on each node.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(onUser)
    .build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = User.type
    ).selections(node)
    .build()
  )

  /**
   * edges uses FollowedLiveUserEdge.type.list().notNull(), so the list is always present but
   * single edges may be null, the reverse of the games nodes list.
   */
  private val followedLiveUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfo)
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = FollowedLiveUserEdge.type.list().notNull()
    ).selections(edges)
    .build()
  )

  /**
   * The two connections page independently: followedGames takes only first, from gamesLimit, while
   * followedLiveUsers takes after from streamsCursor and first from streamsLimit. It also takes a
   * literal includeRestricted list holding SUB_ONLY_LIVE, which no variable can change.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followedGames",
      type = FollowedGameConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "first",
        value = CompiledVariable("gamesLimit")
      ))
    )
    .selections(followedGames)
    .build(),
    CompiledField.Builder(
      name = "followedLiveUsers",
      type = FollowedLiveUserConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("streamsCursor")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("streamsLimit")
      ),
      CompiledArgument(
        name = "includeRestricted",
        value = listOf("SUB_ONLY_LIVE")
      ))
    )
    .selections(followedLiveUsers)
    .build()
  )

  /**
   * root is the only public entry point; currentUser takes no arguments, so no variable chooses
   * the user at the top level.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(currentUser)
    .build()
  )
}
