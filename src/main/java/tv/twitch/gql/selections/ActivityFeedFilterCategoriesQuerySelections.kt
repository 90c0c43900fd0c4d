/*
 * Describes a query that walks channel(id: $channelId) → activityFeed → filterCategories and reads
 * each category's id and displayName. Each list is the child selection of the field above it and
 * is declared before its parent.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ActivityFeed
import tv.twitch.gql.type.ActivityFeedFilterCategory
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString

public object ActivityFeedFilterCategoriesQuerySelections {
  /**
   * Both id and displayName are non-null, so any category that is returned carries both values.
   */
  private val filterCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * The type reads as [ActivityFeedFilterCategory!]: the list may be null, but it holds no null
   * entries. For example, a feed with two categories gives two entries, and a missing list gives
   * null rather than an empty list.
   */
  private val activityFeed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filterCategories",
      type = ActivityFeedFilterCategory.type.notNull().list()
    ).selections(filterCategories).build(),
  )

  /**
   * activityFeed is nullable, so a channel without a feed ends the path here with null.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activityFeed",
      type = ActivityFeed.type
    ).selections(activityFeed).build(),
  )

  /**
   * channelId fills the id argument of channel; a null channel leaves nothing beneath it.
   */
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
