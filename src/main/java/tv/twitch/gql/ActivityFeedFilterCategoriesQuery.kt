/*
 * Describes one Apollo GraphQL query that fetches the activity-feed filter categories for a
 * channel ID, and holds the parsed result as nested classes. The reply is read as Data, then
 * Channel, then ActivityFeed, then a list of FilterCategory. Every level above FilterCategory may
 * be null. Apollo writes the channelId variable through serializeVariables() and parses the reply
 * through adapter(). Query and result objects compare by value.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ActivityFeedFilterCategoriesQuery_ResponseAdapter
import tv.twitch.gql.adapter.ActivityFeedFilterCategoriesQuery_VariablesAdapter
import tv.twitch.gql.selections.ActivityFeedFilterCategoriesQuerySelections

/**
 * channelId is the only input and the sole field in equals(), hashCode() and toString().
 */
class ActivityFeedFilterCategoriesQuery(
  val channelId: String,
): Query<ActivityFeedFilterCategoriesQuery.Data> {
  /**
   * This query spreads no fragments, so its selection maps one to one onto the nested classes:
   * channel, activityFeed, filterCategories, then id and displayName.
   */
  override fun document(): String =
      "query ActivityFeedFilterCategoriesQuery(\$channelId: ID!) { channel(id: \$channelId) { activityFeed { filterCategories { id displayName } } } }"

  override fun id(): String =
      "0b84f6cb56569d433f6b15a186d7052a8ec4eb5fa146a96391b19e24fea57d35"

  override fun name(): String =
      "ActivityFeedFilterCategoriesQuery"

  /**
   * The generated adapter gets the whole query and writes channelId from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ActivityFeedFilterCategoriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<ActivityFeedFilterCategoriesQuery.Data> =
      ActivityFeedFilterCategoriesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(ActivityFeedFilterCategoriesQuerySelections.root)
    .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    if (channelId != (other as ActivityFeedFilterCategoriesQuery).channelId) return false
    return true
  }

  override fun hashCode(): Int = channelId.hashCode()

  override fun toString(): String = "ActivityFeedFilterCategoriesQuery(channelId=$channelId)"

  /**
   * id and displayName are both non-null, unlike every enclosing level.
   */
  class FilterCategory(
    val id: String,
    val displayName: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      if (id != (other as FilterCategory).id) return false
      if (displayName != other.displayName) return false
      return true
    }

    /**
     * For example, with an id hash of 5 and a displayName hash of 7 the result is 5*31+7 = 162.
     */
    override fun hashCode(): Int {
      var __result = id.hashCode()
      __result = 31 * __result + displayName.hashCode()
      return __result
    }

    override fun toString(): String = "FilterCategory(id=$id, displayName=$displayName)"
  }

  /**
   * Both the list and its entries are nullable, so callers must check the list and then each
   * element. Equality compares the lists element by element, in order.
   */
  class ActivityFeed(
    val filterCategories: List<FilterCategory?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      if (filterCategories != (other as ActivityFeed).filterCategories) return false
      return true
    }

    override fun hashCode(): Int = filterCategories.hashCode()

    override fun toString(): String = "ActivityFeed(filterCategories=$filterCategories)"
  }

  /**
   * activityFeed is nullable, so a channel can exist without feed data. A null activityFeed hashes
   * to 0.
   */
  class Channel(
    val activityFeed: ActivityFeed?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      if (activityFeed != (other as Channel).activityFeed) return false
      return true
    }

    override fun hashCode(): Int = activityFeed.hashCode()

    override fun toString(): String = "Channel(activityFeed=$activityFeed)"
  }

  /**
   * channel is nullable, and a null channel hashes to 0 through Kotlin's Any?.hashCode().
   */
  class Data(
    val channel: Channel?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      if (channel != (other as Data).channel) return false
      return true
    }

    override fun hashCode(): Int = channel.hashCode()

    override fun toString(): String = "Data(channel=$channel)"
  }

  /**
   * The empty companion allows extensions on ActivityFeedFilterCategoriesQuery.Companion.
   */
  companion object
}
