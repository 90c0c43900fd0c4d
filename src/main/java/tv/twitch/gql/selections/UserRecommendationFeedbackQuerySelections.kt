/*
 * Describes, as nested Apollo compiled selections reached through root, a paged query over the
 * current user's recommendation feedback. The after, limit and type arguments come from the
 * cursor, limit and itemType variables. Each page returns edge cursors and hasNextPage for
 * fetching the next page. Each feedback node carries its id, type, category and update time, and
 * its content is resolved by __typename to a channel, video or game. Private lists are declared
 * before the lists that nest them, since object properties initialize in order.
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
import tv.twitch.gql.fragment.selections.VodModelFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.RecommendationFeedback
import tv.twitch.gql.type.RecommendationFeedbackCategory
import tv.twitch.gql.type.RecommendationFeedbackConnection
import tv.twitch.gql.type.RecommendationFeedbackContent
import tv.twitch.gql.type.RecommendationFeedbackEdge
import tv.twitch.gql.type.RecommendationFeedbackType
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object UserRecommendationFeedbackQuerySelections {
  /**
   * This is the owner of a channel item: the channel model fragment is applied only when the
   * owner's __typename is User.
   */
  private val owner: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
      )
      .selections(ChannelModelFragmentSelections.root)
      .build()
  )

  private val onChannel: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "owner",
          type = User.type
      )
      .selections(owner)
      .build()
  )

  /**
   * onVideo and onGame repeat the Video or Game type condition already matched in content and then
   * apply the named model fragment, so their fields come from those fragment selections rather
   * than from this object.
   */
  private val onVideo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Video",
          possibleTypes = listOf("Video")
      )
      .selections(VodModelFragmentSelections.root)
      .build()
  )

  private val onGame: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
      )
      .selections(GameModelFragmentSelections.root)
      .build()
  )

  /**
   * content is resolved by __typename. A Channel yields only its owner, a Video the video model
   * fragment, and a Game the game model fragment; any other type gets only __typename.
   */
  private val content: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Channel",
          possibleTypes = listOf("Channel")
      )
      .selections(onChannel)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Video",
          possibleTypes = listOf("Video")
      )
      .selections(onVideo)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
      )
      .selections(onGame)
      .build()
  )

  /**
   * Every scalar here is non-null while content is nullable, so a feedback item can exist without
   * the item it refers to.
   */
  private val node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = RecommendationFeedbackType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "lastUpdated",
          type = Time.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "category",
          type = RecommendationFeedbackCategory.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "content",
          type = RecommendationFeedbackContent.type
      )
      .selections(content)
      .build()
  )

  /**
   * To page forward, pass the cursor of the last edge on a page back as the cursor variable, which
   * feeds the after argument.
   */
  private val edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "cursor",
          type = Cursor.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "node",
          type = RecommendationFeedback.type
      )
      .selections(node)
      .build()
  )

  private val pageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "hasNextPage",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * edges reads as [RecommendationFeedbackEdge!], a nullable list of non-null edges, while
   * pageInfo is declared non-null. When hasNextPage is false, the current page is the last one.
   */
  private val recommendationFeedback: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = RecommendationFeedbackEdge.type.notNull().list()
      )
      .selections(edges)
      .build(),
      CompiledField.Builder(
          name = "pageInfo",
          type = PageInfo.type.notNull()
      )
      .selections(pageInfo)
      .build()
  )

  /**
   * All three arguments are variables, so one compiled tree serves every page position, page size
   * and feedback type.
   */
  private val currentUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "recommendationFeedback",
          type = RecommendationFeedbackConnection.type
      )
      .arguments(listOf(
          CompiledArgument(
              name = "after",
              value = CompiledVariable("cursor")
          ),
          CompiledArgument(
              name = "limit",
              value = CompiledVariable("limit")
          ),
          CompiledArgument(
              name = "type",
              value = CompiledVariable("itemType")
          )
      ))
      .selections(recommendationFeedback)
      .build()
  )

  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "currentUser",
          type = User.type
      )
      .selections(currentUser)
      .build()
  )
}
