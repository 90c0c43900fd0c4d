/*
 * Converts the BroadcastBadgesQuery response between JSON and its model. Data holds an optional
 * user, and User holds an optional list of optional badges. Each badge keeps its __typename plus a
 * UserBadgeFragment parsed by a separate fragment adapter. The badge adapter reads the same JSON
 * object twice, first for __typename and then, after rewinding, for the fragment fields, which is
 * why the list element adapter is built with a buffered obj(true).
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
import tv.twitch.gql.BroadcastBadgesQuery
import tv.twitch.gql.fragment.UserBadgeFragmentImpl_ResponseAdapter

object BroadcastBadgesQuery_ResponseAdapter {
  object Data : Adapter<BroadcastBadgesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastBadgesQuery.Data {
      var user: BroadcastBadgesQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = BroadcastBadgesQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BroadcastBadgesQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastBadgesQuery.Data,
    ) {
      writer.name("user")
      BroadcastBadgesQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<BroadcastBadgesQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("broadcastBadges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastBadgesQuery.User {
      var broadcastBadges: List<BroadcastBadgesQuery.BroadcastBadge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each badge object so BroadcastBadge.fromJson can call rewind.
          // nullable() on both sides of list() lets the list and each entry be null, so [null,
          // {...}] gives a two-element list whose first entry is null.
          0 -> broadcastBadges = BroadcastBadgesQuery_ResponseAdapter.BroadcastBadge.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BroadcastBadgesQuery.User(
        broadcastBadges = broadcastBadges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastBadgesQuery.User,
    ) {
      writer.name("broadcastBadges")
      BroadcastBadgesQuery_ResponseAdapter.BroadcastBadge.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.broadcastBadges)
    }
  }

  object BroadcastBadge : Adapter<BroadcastBadgesQuery.BroadcastBadge> {
    /**
     * Only __typename is picked out here; the remaining fields of the badge object are left for
     * the fragment adapter on the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastBadgesQuery.BroadcastBadge {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name is required; without it, parsing stops with an IllegalStateException
      // carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the current object so the fragment adapter sees all its
      // fields, including those the loop above passed over. This relies on the buffered reader
      // that obj(true) supplies.
      reader.rewind()
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      return BroadcastBadgesQuery.BroadcastBadge(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastBadgesQuery.BroadcastBadge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields go into the same JSON object right after __typename, mirroring how
      // fromJson read both from one object.
      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }
}
