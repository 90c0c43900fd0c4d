/*
 * Parses the UserDropAvailableCampaignsQuery response. Data holds an optional currentUser, whose
 * dropCampaigns list holds campaign objects filled in through DropCampaignModelFragment. Each
 * campaign is read twice: once for __typename, then again after rewind by the fragment adapter.
 * obj(true) on the list elements buffers each object so the rewind can return to its start. toJson
 * writes the same fields back, with the fragment's fields flattened into each campaign object.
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
import tv.twitch.gql.UserDropAvailableCampaignsQuery
import tv.twitch.gql.fragment.DropCampaignModelFragmentImpl_ResponseAdapter

object UserDropAvailableCampaignsQuery_ResponseAdapter {
  object Data : Adapter<UserDropAvailableCampaignsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropAvailableCampaignsQuery.Data {
      var currentUser: UserDropAvailableCampaignsQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null currentUser gives Data(currentUser = null).
          0 -> currentUser = UserDropAvailableCampaignsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserDropAvailableCampaignsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropAvailableCampaignsQuery.Data,
    ) {
      writer.name("currentUser")
      UserDropAvailableCampaignsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserDropAvailableCampaignsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "dropCampaigns")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropAvailableCampaignsQuery.CurrentUser {
      var id: String? = null
      var dropCampaigns: List<UserDropAvailableCampaignsQuery.DropCampaign>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The whole list may be JSON null, but each element is a non-null buffered object. For
          // example, [{...}, {...}] gives a two-item list, and null gives dropCampaigns = null.
          1 -> dropCampaigns = UserDropAvailableCampaignsQuery_ResponseAdapter.DropCampaign.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, and a missing id throws NullPointerException. A missing dropCampaigns key
      // just leaves null.
      return UserDropAvailableCampaignsQuery.CurrentUser(
        id = id!!,
        dropCampaigns = dropCampaigns
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropAvailableCampaignsQuery.CurrentUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dropCampaigns")
      // The same adapter chain writes the list back, emitting JSON null for a null list and one
      // braced object per campaign.
      UserDropAvailableCampaignsQuery_ResponseAdapter.DropCampaign.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.dropCampaigns)
    }
  }

  object DropCampaign : Adapter<UserDropAvailableCampaignsQuery.DropCampaign> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropAvailableCampaignsQuery.DropCampaign {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename must be found before the fragment pass. Otherwise this throws
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds to the start of the buffered campaign, so the fragment adapter reads every field
      // of the same object and not only those after __typename.
      reader.rewind()
      val _dropCampaignModelFragment = DropCampaignModelFragmentImpl_ResponseAdapter.DropCampaignModelFragment.fromJson(reader, customScalarAdapters)

      return UserDropAvailableCampaignsQuery.DropCampaign(
        __typename = __typename!!,
        dropCampaignModelFragment = _dropCampaignModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropAvailableCampaignsQuery.DropCampaign,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object after __typename, with no nested
      // key.
      DropCampaignModelFragmentImpl_ResponseAdapter.DropCampaignModelFragment.toJson(writer, customScalarAdapters, value.dropCampaignModelFragment)
    }
  }
}
