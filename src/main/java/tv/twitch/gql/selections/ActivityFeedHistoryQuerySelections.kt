/*
 * Describes a paged activity feed query: channel(id: $channelId) → activityFeed → events(after:
 * $after, first: $first) → edges, each edge with a cursor and an event node. The node selects
 * timestamp, type and filterCategoryID, the acting user's id, displayName and login, and four
 * optional rich-text fields whose fragment lists are read through
 * ActivityFeedTextContentFragmentSelections. Lists are declared leaf first because object
 * properties initialize in order and each parent captures its child lists when built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ActivityFeedTextContentFragmentSelections
import tv.twitch.gql.type.ActivityFeed
import tv.twitch.gql.type.ActivityFeedConnection
import tv.twitch.gql.type.ActivityFeedEdge
import tv.twitch.gql.type.ActivityFeedEvent
import tv.twitch.gql.type.ActivityFeedEventType
import tv.twitch.gql.type.ActivityFeedText
import tv.twitch.gql.type.ActivityFeedTextFragment
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

public object ActivityFeedHistoryQuerySelections {
  /**
   * The user field is nullable, so an event with no user gives null here; when a user is present,
   * id, displayName and login are all non-null.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * __typename sits beside the fragment so each returned element can be matched against the
   * ActivityFeedTextFragment type condition.
   */
  private val fragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActivityFeedTextFragment",
      possibleTypes = listOf("ActivityFeedTextFragment")
    ).selections(ActivityFeedTextContentFragmentSelections.root).build(),
  )

  /**
   * The type reads as [ActivityFeedTextFragment!]!: title may be null, but when it is present its
   * list and every element are non-null.
   */
  private val title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fragments",
      type = ActivityFeedTextFragment.type.notNull().list().notNull()
    ).selections(fragments).build(),
  )

  /**
   * fragments1 to fragments3 repeat this selection, and each text field points at its own copy, so
   * a change to how text is read must be made in all four lists.
   */
  private val fragments1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActivityFeedTextFragment",
      possibleTypes = listOf("ActivityFeedTextFragment")
    ).selections(ActivityFeedTextContentFragmentSelections.root).build(),
  )

  private val content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fragments",
      type = ActivityFeedTextFragment.type.notNull().list().notNull()
    ).selections(fragments1).build(),
  )

  private val fragments2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActivityFeedTextFragment",
      possibleTypes = listOf("ActivityFeedTextFragment")
    ).selections(ActivityFeedTextContentFragmentSelections.root).build(),
  )

  private val contentBody: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fragments",
      type = ActivityFeedTextFragment.type.notNull().list().notNull()
    ).selections(fragments2).build(),
  )

  private val fragments3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActivityFeedTextFragment",
      possibleTypes = listOf("ActivityFeedTextFragment")
    ).selections(ActivityFeedTextContentFragmentSelections.root).build(),
  )

  private val userContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fragments",
      type = ActivityFeedTextFragment.type.notNull().list().notNull()
    ).selections(fragments3).build(),
  )

  /**
   * Only timestamp, type and filterCategoryID are non-null; user and the four text fields can each
   * come back null independently.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timestamp",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = ActivityFeedEventType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(user).build(),
    CompiledField.Builder(
      name = "title",
      type = ActivityFeedText.type
    ).selections(title).build(),
    CompiledField.Builder(
      name = "content",
      type = ActivityFeedText.type
    ).selections(content).build(),
    CompiledField.Builder(
      name = "contentBody",
      type = ActivityFeedText.type
    ).selections(contentBody).build(),
    CompiledField.Builder(
      name = "userContent",
      type = ActivityFeedText.type
    ).selections(userContent).build(),
    CompiledField.Builder(
      name = "filterCategoryID",
      type = GraphQLID.type.notNull()
    ).build(),
  )

  /**
   * The cursor is kept per edge, so the last edge's cursor can be passed back as the after
   * variable to request the next page.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = ActivityFeedEvent.type.notNull()
    ).selections(node).build(),
  )

  private val events: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ActivityFeedEdge.type.notNull().list().notNull()
    ).selections(edges).build(),
  )

  /**
   * after and first are bound to operation variables of the same names. With first = 20 and after
   * set to the previous page's last cursor, the request asks for up to 20 events past that edge.
   */
  private val activityFeed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "events",
      type = ActivityFeedConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("after")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("first")
      ),
    )).selections(events).build(),
  )

  /**
   * activityFeed is nullable, so a channel without a feed yields null here.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activityFeed",
      type = ActivityFeed.type
    ).selections(activityFeed).build(),
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      ),
    )).selections(channel).build(),
  )
}
