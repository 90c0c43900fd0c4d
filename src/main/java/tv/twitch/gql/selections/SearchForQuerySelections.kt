/*
 * Describes, as Apollo compiled selection trees, what a searchFor field fetches when given the
 * platform, target and userQuery variables. The result has five groups: games, videos, channels,
 * channelsWithTag and relatedLiveChannels. The first four are paged the same way, with cursor,
 * items, pageInfo.hasNextPage and score. Each item pairs __typename with a fragment on its
 * concrete type, so shared fragment selections are reused rather than repeated. The private lists
 * are declared bottom-up, each used by a later one, because object properties initialise in
 * declaration order, and only root is exposed.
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
import tv.twitch.gql.fragment.selections.ChannelModelWithoutStreamModelFragmentSelections
import tv.twitch.gql.fragment.selections.FreeformTagFragmentSelections
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.fragment.selections.StreamModelWithoutChannelModelFragmentSelections
import tv.twitch.gql.fragment.selections.StreamModelWithoutChannelModelWithFreeformTagsFragmentSelections
import tv.twitch.gql.fragment.selections.VodModelFragmentSelections
import tv.twitch.gql.type.Broadcast
import tv.twitch.gql.type.ChannelNotificationSettings
import tv.twitch.gql.type.FollowerEdge
import tv.twitch.gql.type.FreeformTag
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.SearchFor
import tv.twitch.gql.type.SearchForResultGames
import tv.twitch.gql.type.SearchForResultRelatedLiveChannels
import tv.twitch.gql.type.SearchForResultUsers
import tv.twitch.gql.type.SearchForResultVideos
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection
import tv.twitch.gql.type.Video

public object SearchForQuerySelections {
  /**
   * __typename is selected beside the fragment so each response object can be matched against the
   * fragment's "Game" type condition. The fragment's own fields come from
   * GameModelFragmentSelections.root.
   */
  private val gameItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root).build()
  )

  /**
   * hasNextPage is the only page field read here. The video, user and tag groups repeat this same
   * one-field list under their own names.
   */
  private val gamePageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * items is typed [Game!], so the list itself may be null but no element in it may be. cursor is
   * the only nullable field in the group, while pageInfo and score are non-null.
   */
  private val games: List<CompiledSelection> = listOf(
    CompiledField.Builder("cursor", GraphQLString.type).build(),
    CompiledField.Builder("items", Game.type.notNull().list())
      .selections(gameItems).build(),
    CompiledField.Builder("pageInfo", PageInfo.type.notNull())
      .selections(gamePageInfo).build(),
    CompiledField.Builder("score", GraphQLInt.type.notNull()).build()
  )

  private val videoItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(VodModelFragmentSelections.root).build()
  )

  private val videoPageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build()
  )

  private val videos: List<CompiledSelection> = listOf(
    CompiledField.Builder("cursor", GraphQLString.type).build(),
    CompiledField.Builder("items", Video.type.notNull().list())
      .selections(videoItems).build(),
    CompiledField.Builder("pageInfo", PageInfo.type.notNull())
      .selections(videoPageInfo).build(),
    CompiledField.Builder("score", GraphQLInt.type.notNull()).build()
  )

  /**
   * Channel search items take the stream fragment variant that already carries freeform tags, so
   * no condition guards their tags, unlike relatedChannelStream.
   */
  private val streamSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(StreamModelWithoutChannelModelWithFreeformTagsFragmentSelections.root).build()
  )

  private val lastBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder("startedAt", Time.type).build()
  )

  private val notificationSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder("isEnabled", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * follower and notificationSettings are both nullable, so isEnabled is only present when the
   * user has a follower edge with settings.
   */
  private val follower: List<CompiledSelection> = listOf(
    CompiledField.Builder("notificationSettings", ChannelNotificationSettings.type)
      .selections(notificationSettings).build()
  )

  /**
   * canFollow is non-null and always present in self, while follower may be null.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder("follower", FollowerEdge.type).selections(follower).build(),
    CompiledField.Builder("canFollow", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Channel results select more than the other user lists do. Beside the stream and the User
   * fragment, they add lastBroadcast.startedAt and the nested self block. stream is a field of its
   * own next to the User fragment rather than part of it.
   */
  private val userItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("stream", Stream.type).selections(streamSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelWithoutStreamModelFragmentSelections.root).build(),
    CompiledField.Builder("lastBroadcast", Broadcast.type).selections(lastBroadcast).build(),
    CompiledField.Builder("self", UserSelfConnection.type).selections(self).build()
  )

  private val userPageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build()
  )

  private val channels: List<CompiledSelection> = listOf(
    CompiledField.Builder("cursor", GraphQLString.type).build(),
    CompiledField.Builder("items", User.type.notNull().list())
      .selections(userItems).build(),
    CompiledField.Builder("pageInfo", PageInfo.type.notNull())
      .selections(userPageInfo).build(),
    CompiledField.Builder("score", GraphQLInt.type.notNull()).build()
  )

  /**
   * Matches streamSelections field for field but is kept as its own list, so changing one group's
   * stream shape does not alter the other.
   */
  private val channelWithTagStream: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(StreamModelWithoutChannelModelWithFreeformTagsFragmentSelections.root).build()
  )

  private val channelWithTagItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("stream", Stream.type).selections(channelWithTagStream).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelWithoutStreamModelFragmentSelections.root).build()
  )

  private val channelsWithTagPageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build()
  )

  private val channelsWithTag: List<CompiledSelection> = listOf(
    CompiledField.Builder("cursor", GraphQLString.type).build(),
    CompiledField.Builder("items", User.type.notNull().list())
      .selections(channelWithTagItems).build(),
    CompiledField.Builder("pageInfo", PageInfo.type.notNull())
      .selections(channelsWithTagPageInfo).build(),
    CompiledField.Builder("score", GraphQLInt.type.notNull()).build()
  )

  private val freeformTags: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "FreeformTag",
      possibleTypes = listOf("FreeformTag")
    ).selections(FreeformTagFragmentSelections.root).build()
  )

  private val relatedChannelStream: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(StreamModelWithoutChannelModelFragmentSelections.root).build(),
    CompiledField.Builder("freeformTags",
        FreeformTag.type.notNull().list())
      .condition(listOf(
        CompiledCondition("includesFreeformTags", false)
      )).selections(freeformTags).build()
  )

  private val relatedChannelItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("stream", Stream.type).selections(relatedChannelStream).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelWithoutStreamModelFragmentSelections.root).build()
  )

  /**
   * Unlike the other groups, related live channels have no cursor or pageInfo, and score here is
   * nullable.
   */
  private val relatedLiveChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder("items", User.type.notNull().list())
      .selections(relatedChannelItems).build(),
    CompiledField.Builder("score", GraphQLInt.type).build()
  )

  /**
   * All five groups are nullable. channelsWithTag is requested only when
   * includesFreeformTagsInSearch is true. That variable is separate from includesFreeformTags, so
   * each can be set alone. For example, includesFreeformTagsInSearch=false with
   * includesFreeformTags=true drops channelsWithTag but keeps tags on related live channel
   * streams.
   */
  private val searchFor: List<CompiledSelection> = listOf(
    CompiledField.Builder("games", SearchForResultGames.type).selections(games).build(),
    CompiledField.Builder("videos", SearchForResultVideos.type).selections(videos).build(),
    CompiledField.Builder("channels", SearchForResultUsers.type).selections(channels).build(),
    CompiledField.Builder("channelsWithTag", SearchForResultUsers.type)
      .condition(listOf(
        CompiledCondition("includesFreeformTagsInSearch", false)
      )).selections(channelsWithTag).build(),
    CompiledField.Builder("relatedLiveChannels", SearchForResultRelatedLiveChannels.type)
      .selections(relatedLiveChannels).build()
  )

  /**
   * The three arguments hold variable references, not values, and Apollo resolves them from the
   * operation's variables when it needs the field's arguments, such as when building cache keys.
   * root must stay last, because the lists it reaches have to be initialised before it.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("searchFor", SearchFor.type)
      .arguments(listOf(
        CompiledArgument("platform", CompiledVariable("platform")),
        CompiledArgument("target", CompiledVariable("target")),
        CompiledArgument("userQuery", CompiledVariable("userQuery"))
      )).selections(searchFor).build()
  )
}
