/*
 * Converts the global badges response between JSON and GlobalBadgesQuery types. Data reads an
 * optional list of Badge objects. Each Badge reads its __typename, rewinds, and passes the same
 * object to the user badge fragment adapter, which reads its own fields. Writing goes the other
 * way: __typename comes first, then the fragment's fields, all inside one object.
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
import tv.twitch.gql.GlobalBadgesQuery
import tv.twitch.gql.fragment.UserBadgeFragmentImpl_ResponseAdapter

object GlobalBadgesQuery_ResponseAdapter {
  object Data : Adapter<GlobalBadgesQuery.Data> {
    /**
     * The position in this list is the branch index in fromJson, so badges is case 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("badges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalBadgesQuery.Data {
      var badges: List<GlobalBadgesQuery.Badge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each badge object in full so that Badge.fromJson can rewind it.
          // nullable() lets a JSON null give a null badges, and an absent field also leaves it
          // null.
          0 -> badges = GlobalBadgesQuery_ResponseAdapter.Badge.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GlobalBadgesQuery.Data(
        badges = badges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalBadgesQuery.Data,
    ) {
      writer.name("badges")
      GlobalBadgesQuery_ResponseAdapter.Badge.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  object Badge : Adapter<GlobalBadgesQuery.Badge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalBadgesQuery.Badge {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException before any rewind when the badge object has no
      // __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Without the rewind, the fragment adapter would start after __typename and miss the fields
      // already passed. The buffering from obj(true) is what allows the rewind.
      reader.rewind()
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      return GlobalBadgesQuery.Badge(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalBadgesQuery.Badge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment, so its fields go into the same object as
      // __typename.
      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }
}
