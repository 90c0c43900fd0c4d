/*
 * Converts the UserInventoryQuery response between JSON and its model classes through nested
 * adapters: Data holds CurrentUser, which holds Inventory. Inventory's lists hold GameEventDrop
 * and DropCampaignsInProgress items, and the latter hold TimeBasedDrop items. Each fromJson walks
 * the keys of one JSON object by their index in RESPONSE_NAMES, and toJson writes the keys back in
 * that fixed order. The list item adapters are wrapped with obj(true), which buffers each object.
 * That buffer lets the item adapter read __typename, rewind, and then hand the same object to one
 * or more fragment adapters, each of which reads it again from the start.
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
import tv.twitch.gql.UserInventoryQuery
import tv.twitch.gql.fragment.DropCampaignModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.InventoryUserDropRewardImpl_ResponseAdapter
import tv.twitch.gql.fragment.TimeBasedDropModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter

object UserInventoryQuery_ResponseAdapter {
  object Data : Adapter<UserInventoryQuery.Data> {
    /**
     * The index of each name is the number that selectName returns, so reordering this list means
     * renumbering the when branches that match on it.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInventoryQuery.Data {
      var currentUser: UserInventoryQuery.CurrentUser? = null

      // selectName skips keys that are not in RESPONSE_NAMES and returns -1 at the end of the
      // object, which lands in else and leaves the loop. The enclosing obj() adapter opens and
      // closes the object around this loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = UserInventoryQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or JSON-null currentUser yields Data with currentUser null rather than an error.
      return UserInventoryQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserInventoryQuery.Data,
    ) {
      writer.name("currentUser")
      // The key is always written; obj().nullable() writes null for a null currentUser and
      // otherwise wraps CurrentUser.toJson in an object.
      UserInventoryQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserInventoryQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "inventory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInventoryQuery.CurrentUser {
      // id starts as null so that a response without an "id" key can be detected; the id!! below
      // then throws NullPointerException.
      var id: String? = null
      var inventory: UserInventoryQuery.Inventory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> inventory = UserInventoryQuery_ResponseAdapter.Inventory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required and inventory is not, so {"inventory": null} alone fails on id!!, while
      // {"id": "1"} gives inventory null.
      return UserInventoryQuery.CurrentUser(
        id = id!!,
        inventory = inventory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserInventoryQuery.CurrentUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("inventory")
      UserInventoryQuery_ResponseAdapter.Inventory.obj().nullable().toJson(writer, customScalarAdapters, value.inventory)
    }
  }

  object Inventory : Adapter<UserInventoryQuery.Inventory> {
    val RESPONSE_NAMES: List<String> = listOf("gameEventDrops", "dropCampaignsInProgress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInventoryQuery.Inventory {
      var gameEventDrops: List<UserInventoryQuery.GameEventDrop>? = null
      var dropCampaignsInProgress: List<UserInventoryQuery.DropCampaignsInProgress>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that GameEventDrop.fromJson can rewind inside it. A
          // null list stays null, but the item adapter has no nullable(), so every element must be
          // an object.
          0 -> gameEventDrops = UserInventoryQuery_ResponseAdapter.GameEventDrop.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> dropCampaignsInProgress = UserInventoryQuery_ResponseAdapter.DropCampaignsInProgress.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserInventoryQuery.Inventory(
        gameEventDrops = gameEventDrops,
        dropCampaignsInProgress = dropCampaignsInProgress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserInventoryQuery.Inventory,
    ) {
      writer.name("gameEventDrops")
      UserInventoryQuery_ResponseAdapter.GameEventDrop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.gameEventDrops)
      writer.name("dropCampaignsInProgress")
      UserInventoryQuery_ResponseAdapter.DropCampaignsInProgress.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.dropCampaignsInProgress)
    }
  }

  object GameEventDrop : Adapter<UserInventoryQuery.GameEventDrop> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass only collects __typename; every other key is skipped here and read later by
     * the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInventoryQuery.GameEventDrop {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If __typename was absent, this throws IllegalStateException before any fragment parsing
      // starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind returns to the start of the buffered object, so the fragment adapter sees every
      // key, including those skipped by the first pass. The obj(true) buffering on the list items
      // is what lets the reader go back here.
      reader.rewind()
      val _inventoryUserDropReward = InventoryUserDropRewardImpl_ResponseAdapter.InventoryUserDropReward.fromJson(reader, customScalarAdapters)

      return UserInventoryQuery.GameEventDrop(
        __typename = __typename!!,
        inventoryUserDropReward = _inventoryUserDropReward
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserInventoryQuery.GameEventDrop,
    ) {
      // __typename is written first, then the fragment adapter appends its fields into the same
      // open object. The fragment's output is therefore flattened into this item rather than
      // nested under a key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      InventoryUserDropRewardImpl_ResponseAdapter.InventoryUserDropReward.toJson(writer, customScalarAdapters, value.inventoryUserDropReward)
    }
  }

  object DropCampaignsInProgress : Adapter<UserInventoryQuery.DropCampaignsInProgress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "timeBasedDrops")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInventoryQuery.DropCampaignsInProgress {
      var __typename: String? = null
      var timeBasedDrops: List<UserInventoryQuery.TimeBasedDrop>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The timeBasedDrops items are buffered as well, because each TimeBasedDrop rewinds its
          // own object twice.
          1 -> timeBasedDrops = UserInventoryQuery_ResponseAdapter.TimeBasedDrop.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // After the loop the reader is at the end of the object; rewinding replays the whole object,
      // so DropCampaignModelFragment parses it independently of the timeBasedDrops list already
      // read.
      reader.rewind()
      val _dropCampaignModelFragment = DropCampaignModelFragmentImpl_ResponseAdapter.DropCampaignModelFragment.fromJson(reader, customScalarAdapters)

      return UserInventoryQuery.DropCampaignsInProgress(
        __typename = __typename!!,
        timeBasedDrops = timeBasedDrops,
        dropCampaignModelFragment = _dropCampaignModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserInventoryQuery.DropCampaignsInProgress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("timeBasedDrops")
      UserInventoryQuery_ResponseAdapter.TimeBasedDrop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.timeBasedDrops)

      // The fragment's fields follow __typename and timeBasedDrops inside the same object.
      DropCampaignModelFragmentImpl_ResponseAdapter.DropCampaignModelFragment.toJson(writer, customScalarAdapters, value.dropCampaignModelFragment)
    }
  }

  object TimeBasedDrop : Adapter<UserInventoryQuery.TimeBasedDrop> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInventoryQuery.TimeBasedDrop {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Two fragments read the same object, and each needs its own rewind. After the loop the
      // reader is at the end; a rewind lets the model fragment read to the end, and a second
      // rewind lets the self-edge fragment start again from the first key.
      reader.rewind()
      val _timeBasedDropModelFragment = TimeBasedDropModelFragmentImpl_ResponseAdapter.TimeBasedDropModelFragment.fromJson(reader, customScalarAdapters)

      // Without this second rewind, the self-edge fragment would start at the end of the object
      // that the previous adapter left behind.
      reader.rewind()
      val _timeBasedDropSelfEdgeFragment = TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter.TimeBasedDropSelfEdgeFragment.fromJson(reader, customScalarAdapters)

      return UserInventoryQuery.TimeBasedDrop(
        __typename = __typename!!,
        timeBasedDropModelFragment = _timeBasedDropModelFragment,
        timeBasedDropSelfEdgeFragment = _timeBasedDropSelfEdgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserInventoryQuery.TimeBasedDrop,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Both fragments write into the same object after __typename, in this order.
      TimeBasedDropModelFragmentImpl_ResponseAdapter.TimeBasedDropModelFragment.toJson(writer, customScalarAdapters, value.timeBasedDropModelFragment)

      TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter.TimeBasedDropSelfEdgeFragment.toJson(writer, customScalarAdapters, value.timeBasedDropSelfEdgeFragment)
    }
  }
}
