/*
 * Apollo compiled selections for the discovery-tab query's two top-level fields: featuredStreams,
 * with a literal limit of 8, and a shelves connection. Each shelf edge leads to a Shelf with
 * tracking info, a title and a content connection. The content edges point to a ShelfContent node
 * that may be a Stream, Video, Clip or Game. Lists are declared leaf first because object
 * initializers run top to bottom and each parent reads its child lists while being built. The
 * stream branches in both trees have two conditional fields, controlled by the includeAdProperties
 * and includeAccessToken variables.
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
import tv.twitch.gql.fragment.selections.ClipModelFragmentSelections
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.fragment.selections.PlaybackAccessTokenFragmentSelections
import tv.twitch.gql.fragment.selections.ShelfTitleFragmentSelections
import tv.twitch.gql.fragment.selections.StreamModelWithFreeformTagsFragmentSelections
import tv.twitch.gql.fragment.selections.VodModelFragmentSelections
import tv.twitch.gql.type.FeaturedStream
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PlaybackAccessToken
import tv.twitch.gql.type.Shelf
import tv.twitch.gql.type.ShelfConnection
import tv.twitch.gql.type.ShelfContent
import tv.twitch.gql.type.ShelfContentConnection
import tv.twitch.gql.type.ShelfContentEdge
import tv.twitch.gql.type.ShelfEdge
import tv.twitch.gql.type.ShelfTitle
import tv.twitch.gql.type.SourceType
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.TrackingInfo
import tv.twitch.gql.type.User

public object DiscoveryTabQuerySelections {
  /**
   * Read at featuredStreams → stream → broadcaster. __typename is requested so the returned
   * object's type can be matched against the fragment's possibleTypes, here only User, before
   * AdPropertiesFragment's fields apply.
   */
  private val broadcaster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    )
    .selections(AdPropertiesFragmentSelections.root)
    .build()
  )

  /**
   * Selections under the featured-stream token field, holding the PlaybackAccessToken fragment's
   * fields behind a __typename check.
   */
  private val featuredStreamAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlaybackAccessToken",
      possibleTypes = listOf(
        "PlaybackAccessToken"
      )
    )
    .selections(PlaybackAccessTokenFragmentSelections.root)
    .build()
  )

  /**
   * Per-stream selections for featured streams. broadcaster carries a condition on
   * includeAdProperties with inverted set to false, so it is requested only when that variable is
   * true. playbackAccessToken likewise depends on includeAccessToken and takes its params argument
   * from the playbackAccessTokenParams variable. It is returned under the key
   * featuredStreamAccessToken; for example, with includeAccessToken false the response has no
   * featuredStreamAccessToken key at all.
   */
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf(
        "Stream"
      )
    )
    .selections(StreamModelWithFreeformTagsFragmentSelections.root)
    .build(),
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    )
    .condition(listOf(
          CompiledCondition(
            "includeAdProperties",
            false
          )
        ))
    .selections(broadcaster)
    .build(),
    CompiledField.Builder(
      name = "playbackAccessToken",
      type = PlaybackAccessToken.type
    )
    .alias("featuredStreamAccessToken")
    .condition(listOf(
          CompiledCondition(
            "includeAccessToken",
            false
          )
        ))
    .arguments(listOf(
      CompiledArgument(
        name = "params",
        value = CompiledVariable("playbackAccessTokenParams")
      )
    ))
    .selections(featuredStreamAccessToken)
    .build()
  )

  /**
   * One entry of the featuredStreams list: a nullable isSponsored flag and the nullable stream it
   * belongs to.
   */
  private val featuredStreams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSponsored",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    )
    .selections(stream)
    .build()
  )

  /**
   * Shelf tracking fields; reasonType and rowName are non-null, while reasonTarget and
   * reasonTargetType may be null.
   */
  private val trackingInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reasonTarget",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "reasonTargetType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "reasonType",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "rowName",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Shelf title, filled entirely from ShelfTitleFragment when the __typename matches ShelfTitle.
   */
  private val title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf(
        "ShelfTitle"
      )
    )
    .selections(ShelfTitleFragmentSelections.root)
    .build()
  )

  /**
   * Same contents as broadcaster, but reached through shelves → edges → node → content → edges →
   * node (Stream) → broadcaster; editing one list does not change the other.
   */
  private val broadcaster1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    )
    .selections(AdPropertiesFragmentSelections.root)
    .build()
  )

  /**
   * Counterpart of featuredStreamAccessToken for shelf streams, read under the
   * contentShelfAccessToken alias.
   */
  private val contentShelfAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlaybackAccessToken",
      possibleTypes = listOf(
        "PlaybackAccessToken"
      )
    )
    .selections(PlaybackAccessTokenFragmentSelections.root)
    .build()
  )

  /**
   * Stream branch of shelf content. It mirrors stream, with the same includeAdProperties and
   * includeAccessToken conditions and the same playbackAccessTokenParams variable. The token field
   * is aliased to contentShelfAccessToken, so its response key differs from the featured-stream
   * one.
   */
  private val onStream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf(
        "Stream"
      )
    )
    .selections(StreamModelWithFreeformTagsFragmentSelections.root)
    .build(),
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    )
    .condition(listOf(
          CompiledCondition(
            "includeAdProperties",
            false
          )
        ))
    .selections(broadcaster1)
    .build(),
    CompiledField.Builder(
      name = "playbackAccessToken",
      type = PlaybackAccessToken.type
    )
    .alias("contentShelfAccessToken")
    .condition(listOf(
          CompiledCondition(
            "includeAccessToken",
            false
          )
        ))
    .arguments(listOf(
      CompiledArgument(
        name = "params",
        value = CompiledVariable("playbackAccessTokenParams")
      )
    ))
    .selections(contentShelfAccessToken)
    .build()
  )

  /**
   * Video branch of shelf content, taking its fields from VodModelFragment.
   */
  private val onVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf(
        "Video"
      )
    )
    .selections(VodModelFragmentSelections.root)
    .build()
  )

  /**
   * Clip branch, taking its fields from ClipModelFragment.
   */
  private val onClip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf(
        "Clip"
      )
    )
    .selections(ClipModelFragmentSelections.root)
    .build()
  )

  /**
   * Game branch, taking its fields from GameModelFragment.
   */
  private val onGame: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf(
        "Game"
      )
    )
    .selections(GameModelFragmentSelections.root)
    .build()
  )

  /**
   * Selections for a ShelfContent node: four inline fragments, each matching one concrete type by
   * __typename. A node whose __typename is Video gets only onVideo's fields. A node of any type
   * other than Stream, Video, Clip or Game gets only __typename.
   */
  private val node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf(
        "Stream"
      )
    )
    .selections(onStream)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf(
        "Video"
      )
    )
    .selections(onVideo)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf(
        "Clip"
      )
    )
    .selections(onClip)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf(
        "Game"
      )
    )
    .selections(onGame)
    .build()
  )

  /**
   * One shelf content edge: promotionsCampaignID, sourceType and trackingID are non-null, and the
   * node may be null.
   */
  private val edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promotionsCampaignID",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "sourceType",
      type = SourceType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "trackingID",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "node",
      type = ShelfContent.type
    )
    .selections(node1)
    .build()
  )

  /**
   * edges is a nullable list whose items are non-null, because notNull() is applied before list().
   */
  private val content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ShelfContentEdge.type.notNull().list()
    )
    .selections(edges1)
    .build()
  )

  /**
   * One shelf; all five fields, including the nested trackingInfo, title and content objects, are
   * typed non-null.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayType",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "trackingInfo",
      type = TrackingInfo.type.notNull()
    )
    .selections(trackingInfo)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = ShelfTitle.type.notNull()
    )
    .selections(title)
    .build(),
    CompiledField.Builder(
      name = "content",
      type = ShelfContentConnection.type.notNull()
    )
    .selections(content)
    .build()
  )

  /**
   * Shelf edge; its node is non-null, unlike the node on content edges.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Shelf.type.notNull()
    )
    .selections(node)
    .build()
  )

  /**
   * Same nullable list of non-null items as content's edges.
   */
  private val shelves: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ShelfEdge.type.notNull().list()
    )
    .selections(edges)
    .build()
  )

  /**
   * Entry point. featuredStreams passes the literal first of 8 and the language variable, and its
   * type is a list whose items may be null. shelves passes the literal platform "android" and maps
   * the variables langWeightedCCU and requestId to the arguments langWeightedCCU and requestID.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "featuredStreams",
      type = FeaturedStream.type.list()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "first",
        value = 8
      ),
      CompiledArgument(
        name = "language",
        value = CompiledVariable("language")
      )
    ))
    .selections(featuredStreams)
    .build(),
    CompiledField.Builder(
      name = "shelves",
      type = ShelfConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "langWeightedCCU",
        value = CompiledVariable("langWeightedCCU")
      ),
      CompiledArgument(
        name = "platform",
        value = "android"
      ),
      CompiledArgument(
        name = "requestID",
        value = CompiledVariable("requestId")
      )
    ))
    .selections(shelves)
    .build()
  )
}
