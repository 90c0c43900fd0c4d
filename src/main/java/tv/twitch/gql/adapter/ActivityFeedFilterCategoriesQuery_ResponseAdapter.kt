/*
 * Reads and writes the response of ActivityFeedFilterCategoriesQuery as nested JSON objects: Data
 * holds an optional channel, Channel holds an optional activityFeed, and ActivityFeed holds an
 * optional list of optional FilterCategory entries. Each fromJson descends by calling the next
 * level's adapter wrapped in obj() and nullable(). Each toJson follows the same path and writes
 * fields in the same order. Only FilterCategory has required fields: id and displayName must both
 * be present.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ActivityFeedFilterCategoriesQuery

object ActivityFeedFilterCategoriesQuery_ResponseAdapter {
  object FilterCategory : Adapter<ActivityFeedFilterCategoriesQuery.FilterCategory> {
    /**
     * The position of each name in this list is the number selectName returns and the number the
     * when branches match on, so reordering the list means reordering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivityFeedFilterCategoriesQuery.FilterCategory {
      var id: String? = null
      var displayName: String? = null

      // Fields are matched by name, so their order in the JSON does not matter: for
      // {"displayName":"A","id":"1"} selectName gives 1, then 0, then a result outside the list
      // that ends the loop. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null id or displayName throws NullPointerException here rather than producing
      // a partial FilterCategory.
      return ActivityFeedFilterCategoriesQuery.FilterCategory(
        id = id!!,
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActivityFeedFilterCategoriesQuery.FilterCategory,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  object ActivityFeed : Adapter<ActivityFeedFilterCategoriesQuery.ActivityFeed> {
    val RESPONSE_NAMES: List<String> = listOf("filterCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivityFeedFilterCategoriesQuery.ActivityFeed {
      var filterCategories: List<ActivityFeedFilterCategoriesQuery.FilterCategory?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads an optional array whose items may each be null: [{"id":"1","displayName":"X"},
          // null] yields a two-entry list whose second entry is null, and a JSON null for the
          // field yields null for the whole list.
          0 -> filterCategories = ActivityFeedFilterCategoriesQuery_ResponseAdapter.FilterCategory.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ActivityFeedFilterCategoriesQuery.ActivityFeed(
        filterCategories = filterCategories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActivityFeedFilterCategoriesQuery.ActivityFeed,
    ) {
      writer.name("filterCategories")
      // Uses the same wrapper chain as fromJson, so the JSON it writes has the shape fromJson
      // reads.
      ActivityFeedFilterCategoriesQuery_ResponseAdapter.FilterCategory.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.filterCategories)
    }
  }

  object Channel : Adapter<ActivityFeedFilterCategoriesQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("activityFeed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivityFeedFilterCategoriesQuery.Channel {
      var activityFeed: ActivityFeedFilterCategoriesQuery.ActivityFeed? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> activityFeed = ActivityFeedFilterCategoriesQuery_ResponseAdapter.ActivityFeed.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ActivityFeedFilterCategoriesQuery.Channel(
        activityFeed = activityFeed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActivityFeedFilterCategoriesQuery.Channel,
    ) {
      writer.name("activityFeed")
      ActivityFeedFilterCategoriesQuery_ResponseAdapter.ActivityFeed.obj().nullable().toJson(writer, customScalarAdapters, value.activityFeed)
    }
  }

  object Data : Adapter<ActivityFeedFilterCategoriesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivityFeedFilterCategoriesQuery.Data {
      var channel: ActivityFeedFilterCategoriesQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null channel leaves channel null instead of failing.
          0 -> channel = ActivityFeedFilterCategoriesQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ActivityFeedFilterCategoriesQuery.Data(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActivityFeedFilterCategoriesQuery.Data,
    ) {
      writer.name("channel")
      ActivityFeedFilterCategoriesQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }
}
