/*
 * Describes, as a tree of Apollo compiled selections, every field the profile home query reads for
 * one user: name and login, the follower and subscription benefit under self, the channel trailer
 * and home shelves, the hosted stream, endorsed channels, one highlight, recent archives, the
 * most-viewed clip, the first video shelf, the primary team and the live stream. Only root is
 * public, and it reaches the whole tree through user. Each private list is the child selection of
 * one field. An object's properties initialize in order, so each child list must be declared above
 * the list that uses it. Two operation variables feed the tree: user supplies the user id, and
 * recommendationsContext is read by both the streamer shelf and the endorsed channels.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ClipModelFragmentSelections
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.fragment.selections.StreamModelWithFreeformTagsFragmentSelections
import tv.twitch.gql.fragment.selections.UserModelFragmentSelections
import tv.twitch.gql.fragment.selections.VodModelFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelHome
import tv.twitch.gql.type.ChannelHomeCategoryShelf
import tv.twitch.gql.type.ChannelHomeCategoryShelfEdge
import tv.twitch.gql.type.ChannelHomeShelves
import tv.twitch.gql.type.ChannelHomeStreamerShelf
import tv.twitch.gql.type.ChannelHomeStreamerShelfEdge
import tv.twitch.gql.type.Clip
import tv.twitch.gql.type.ClipConnection
import tv.twitch.gql.type.ClipEdge
import tv.twitch.gql.type.EndorsedChannelConnection
import tv.twitch.gql.type.EndorsedChannelEdge
import tv.twitch.gql.type.FollowerEdge
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.StreamerShelfType
import tv.twitch.gql.type.SubscriptionBenefit
import tv.twitch.gql.type.Team
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.Trailer
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection
import tv.twitch.gql.type.Video
import tv.twitch.gql.type.VideoConnection
import tv.twitch.gql.type.VideoEdge
import tv.twitch.gql.type.VideoSelfEdge
import tv.twitch.gql.type.VideoShelf
import tv.twitch.gql.type.VideoShelfConnection
import tv.twitch.gql.type.VideoShelfEdge
import tv.twitch.gql.type.VideoShelfItem
import tv.twitch.gql.type.VideoViewingHistory

/**
 * The lists are built once, when the object is first accessed, and held in read-only vals
 * afterwards.
 */
object ProfileHomeQuerySelections {
  /**
   * Read under self.follower; followedAt has no notNull wrapper, so the schema allows it to be
   * null.
   */
  private val follower: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followedAt",
      type = Time.type
    )
    .build()
  )

  /**
   * Read under self.subscriptionBenefit; id is the only field and is non-null, so a benefit object
   * that is present always carries an id.
   */
  private val subscriptionBenefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * Children of the user's self field: the follower edge and the subscription benefit, each a
   * nullable object whose child list is declared just above.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "follower",
      type = FollowerEdge.type
    )
    .selections(follower)
    .build(),
    CompiledField.Builder(
      name = "subscriptionBenefit",
      type = SubscriptionBenefit.type
    )
    .selections(subscriptionBenefit)
    .build()
  )

  /**
   * Read under the trailer video's self.viewingHistory; only updatedAt is requested.
   */
  private val viewingHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatedAt",
      type = Time.type
    )
    .build()
  )

  /**
   * Named self1 because self already holds the user-level list; this one belongs to the trailer
   * video's self edge.
   */
  private val self1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewingHistory",
      type = VideoViewingHistory.type
    )
    .selections(viewingHistory)
    .build()
  )

  /**
   * __typename is selected next to the Video fragment so the runtime can match it against
   * possibleTypes before applying VodModelFragmentSelections. self sits outside the fragment,
   * beside it.
   */
  private val video: List<CompiledSelection> = listOf(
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
    .build(),
    CompiledField.Builder(
      name = "self",
      type = VideoSelfEdge.type
    )
    .selections(self1)
    .build()
  )

  /**
   * Children of channel.trailer: only the video.
   */
  private val trailer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    )
    .selections(video)
    .build()
  )

  /**
   * Game node of a category shelf edge, using the same __typename-plus-fragment pattern, with
   * GameModelFragmentSelections supplying the game fields.
   */
  private val node: List<CompiledSelection> = listOf(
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
   * Each category shelf edge carries one nullable Game node.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Game.type
    )
    .selections(node)
    .build()
  )

  /**
   * edges is wrapped notNull().list().notNull(), so neither the list nor any element in it may be
   * null; a shelf with no games arrives as an empty list.
   */
  private val categoryShelf: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ChannelHomeCategoryShelfEdge.type.notNull().list().notNull()
    )
    .selections(edges)
    .build()
  )

  /**
   * Viewer count for the live stream of a user on the streamer shelf; viewersCount is a nullable
   * Int.
   */
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewersCount",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * User node of a streamer shelf edge. The fragment supplies the user model fields, and stream,
   * which sits beside the fragment, adds only viewersCount.
   */
  private val node1: List<CompiledSelection> = listOf(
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
    .selections(UserModelFragmentSelections.root)
    .build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    )
    .selections(stream)
    .build()
  )

  /**
   * Each streamer shelf edge carries one nullable User node.
   */
  private val edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = User.type
    )
    .selections(node1)
    .build()
  )

  /**
   * type is a non-null StreamerShelfType value. edges has the same non-null list of non-null edges
   * as the category shelf.
   */
  private val streamerShelf: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = StreamerShelfType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = ChannelHomeStreamerShelfEdge.type.notNull().list().notNull()
    )
    .selections(edges1)
    .build()
  )

  /**
   * streamerShelf takes recommendationsContext from the operation variables. The tree holds only
   * the variable name, and the value is bound when the query runs.
   */
  private val shelves: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryShelf",
      type = ChannelHomeCategoryShelf.type
    )
    .selections(categoryShelf)
    .build(),
    CompiledField.Builder(
      name = "streamerShelf",
      type = ChannelHomeStreamerShelf.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "recommendationsContext",
        value = CompiledVariable("recommendationsContext")
      )
    ))
    .selections(streamerShelf)
    .build()
  )

  /**
   * The channel home holds only the shelves object.
   */
  private val home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shelves",
      type = ChannelHomeShelves.type
    )
    .selections(shelves)
    .build()
  )

  /**
   * Channel-level data: the trailer and the home shelves, both nullable.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trailer",
      type = Trailer.type
    )
    .selections(trailer)
    .build(),
    CompiledField.Builder(
      name = "home",
      type = ChannelHome.type
    )
    .selections(home)
    .build()
  )

  /**
   * Stream read under hosting. It has the same content as stream2 and stream3, each a separate
   * list because each hangs under a different parent field.
   */
  private val stream1: List<CompiledSelection> = listOf(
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
    .build()
  )

  /**
   * hosting is itself a User, but only its stream is selected here.
   */
  private val hosting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    )
    .selections(stream1)
    .build()
  )

  /**
   * Stream of an endorsed channel's owner, filled in by
   * StreamModelWithFreeformTagsFragmentSelections.
   */
  private val stream2: List<CompiledSelection> = listOf(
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
    .build()
  )

  /**
   * Only the stream of the endorsed channel's owner is selected.
   */
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    )
    .selections(stream2)
    .build()
  )

  /**
   * An endorsed channel node reaches its stream through owner.
   */
  private val node2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "owner",
      type = User.type
    )
    .selections(owner)
    .build()
  )

  /**
   * node is notNull, so every endorsed channel edge holds a channel.
   */
  private val edges2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Channel.type.notNull()
    )
    .selections(node2)
    .build()
  )

  /**
   * edges is notNull().list() with no outer notNull, so the list itself may be null, but a list
   * that is present holds no null edges.
   */
  private val endorsedChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = EndorsedChannelEdge.type.notNull().list()
    )
    .selections(edges2)
    .build()
  )

  /**
   * Highlight video node with the VOD model fields; it has the same content as node4 and onVideo.
   */
  private val node3: List<CompiledSelection> = listOf(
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
   * Edge for recentHighlight; its node is a nullable Video.
   */
  private val edges3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Video.type
    )
    .selections(node3)
    .build()
  )

  /**
   * edges is VideoEdge.type.list(), so both the list and each edge may be null.
   */
  private val recentHighlight: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = VideoEdge.type.list()
    )
    .selections(edges3)
    .build()
  )

  /**
   * Past broadcast video node with the VOD model fields.
   */
  private val node4: List<CompiledSelection> = listOf(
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
   * Edge for pastBroadcasts; its node is a nullable Video.
   */
  private val edges4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Video.type
    )
    .selections(node4)
    .build()
  )

  /**
   * The same nullable list of nullable edges as recentHighlight; with first = 3 on the parent
   * field, it holds at most three archives.
   */
  private val pastBroadcasts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = VideoEdge.type.list()
    )
    .selections(edges4)
    .build()
  )

  /**
   * Clip node filled in from ClipModelFragmentSelections.
   */
  private val node5: List<CompiledSelection> = listOf(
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
   * Edge for clips; its node is a nullable Clip.
   */
  private val edges5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Clip.type
    )
    .selections(node5)
    .build()
  )

  /**
   * A nullable list of nullable clip edges; first = 1 on the parent field limits it to one clip.
   */
  private val clips: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ClipEdge.type.list()
    )
    .selections(edges5)
    .build()
  )

  /**
   * Clip branch of a video shelf item. It selects __typename again, then the clip model fragment.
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
   * Video branch of a video shelf item. It selects __typename again, then the VOD model fragment.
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
   * A video shelf item may be a Clip or a Video, and __typename picks the fragment that applies.
   * For example, an item whose __typename is Clip gets onClip's fields and skips onVideo's.
   */
  private val items: List<CompiledSelection> = listOf(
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
    .selections(onClip)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf(
        "Video"
      )
    )
    .selections(onVideo)
    .build()
  )

  /**
   * A video shelf has a non-null title and items, a nullable list of non-null items.
   */
  private val node6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "items",
      type = VideoShelfItem.type.notNull().list()
    )
    .selections(items)
    .build()
  )

  /**
   * Each shelf edge holds one nullable VideoShelf.
   */
  private val edges6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = VideoShelf.type
    )
    .selections(node6)
    .build()
  )

  /**
   * A nullable list of non-null shelf edges; first = 1 on the parent field asks for one shelf.
   */
  private val videoShelves: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = VideoShelfEdge.type.notNull().list()
    )
    .selections(edges6)
    .build()
  )

  /**
   * Only the team's non-null displayName is selected.
   */
  private val primaryTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * The profile user's own stream, read with the freeform-tags stream model.
   */
  private val stream3: List<CompiledSelection> = listOf(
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
    .build()
  )

  /**
   * All fields read on the profile user. The two videos fields get the aliases recentHighlight and
   * pastBroadcasts because they share a field name and differ only in arguments, so each alias
   * becomes its own key in the response. first = 1 with type HIGHLIGHT asks for at most one
   * highlight, and first = 3 with type ARCHIVE for at most three archives. clips passes a criteria
   * object with sort VIEWS_DESC and period ALL_TIME plus first = 1, so it asks for the single
   * most-viewed clip.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    )
    .selections(self)
    .build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build(),
    CompiledField.Builder(
      name = "hosting",
      type = User.type
    )
    .selections(hosting)
    .build(),
    CompiledField.Builder(
      name = "endorsedChannels",
      type = EndorsedChannelConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "recommendationsContext",
        value = CompiledVariable("recommendationsContext")
      )
    ))
    .selections(endorsedChannels)
    .build(),
    CompiledField.Builder(
      name = "videos",
      type = VideoConnection.type
    )
    .alias("recentHighlight")
    .arguments(listOf(
      CompiledArgument(
        name = "first",
        value = 1
      ),
      CompiledArgument(
        name = "type",
        value = "HIGHLIGHT"
      )
    ))
    .selections(recentHighlight)
    .build(),
    CompiledField.Builder(
      name = "videos",
      type = VideoConnection.type
    )
    .alias("pastBroadcasts")
    .arguments(listOf(
      CompiledArgument(
        name = "first",
        value = 3
      ),
      CompiledArgument(
        name = "type",
        value = "ARCHIVE"
      )
    ))
    .selections(pastBroadcasts)
    .build(),
    CompiledField.Builder(
      name = "clips",
      type = ClipConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "criteria",
        value = mapOf<String, Any?>(
            "sort" to "VIEWS_DESC",
            "period" to "ALL_TIME"
        )
      ),
      CompiledArgument(
        name = "first",
        value = 1
      )
    ))
    .selections(clips)
    .build(),
    CompiledField.Builder(
      name = "videoShelves",
      type = VideoShelfConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "first",
        value = 1
      )
    ))
    .selections(videoShelves)
    .build(),
    CompiledField.Builder(
      name = "primaryTeam",
      type = Team.type
    )
    .selections(primaryTeam)
    .build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    )
    .selections(stream3)
    .build()
  )

  /**
   * The user field takes its id from the operation variable named user, not id. The field is
   * nullable, so the response may hold no user.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("user")
      )
    ))
    .selections(user)
    .build()
  )
}
