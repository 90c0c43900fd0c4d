/*
 * Maps the AutohostRecommendationsQuery response through Data and CurrentUser to a list of
 * HostRecommendation entries. Each entry is read in two passes over one buffered object. The first
 * pass finds __typename; after a rewind, AutohostChannelFragment's adapter reads the same object
 * into the fragment stored beside the typename. Both the list and each entry may be null.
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
import tv.twitch.gql.AutohostRecommendationsQuery
import tv.twitch.gql.fragment.AutohostChannelFragmentImpl_ResponseAdapter

object AutohostRecommendationsQuery_ResponseAdapter {
  object Data : Adapter<AutohostRecommendationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostRecommendationsQuery.Data {
      var currentUser: AutohostRecommendationsQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = AutohostRecommendationsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostRecommendationsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostRecommendationsQuery.Data,
    ) {
      writer.name("currentUser")
      AutohostRecommendationsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<AutohostRecommendationsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("hostRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostRecommendationsQuery.CurrentUser {
      var hostRecommendations: List<AutohostRecommendationsQuery.HostRecommendation?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The order of the wrappers matters. obj(true) buffers each entry for rewind, the inner
          // nullable() allows null entries, list() reads the array and the outer nullable() allows
          // the field itself to be null. For example, [null, {...}] yields a two-item list whose
          // first item is null.
          0 -> hostRecommendations = AutohostRecommendationsQuery_ResponseAdapter.HostRecommendation.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostRecommendationsQuery.CurrentUser(
        hostRecommendations = hostRecommendations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostRecommendationsQuery.CurrentUser,
    ) {
      writer.name("hostRecommendations")
      AutohostRecommendationsQuery_ResponseAdapter.HostRecommendation.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.hostRecommendations)
    }
  }

  object HostRecommendation : Adapter<AutohostRecommendationsQuery.HostRecommendation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostRecommendationsQuery.HostRecommendation {
      var __typename: String? = null

      // Only __typename is collected in this pass; other fields are skipped and picked up after
      // the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename raises IllegalStateException with this message, so an entry without
      // it aborts the parse.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered entry so the fragment adapter sees all its fields.
      // This works only because the caller wrapped this adapter with obj(true).
      reader.rewind()
      val _autohostChannelFragment = AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.fromJson(reader, customScalarAdapters)

      return AutohostRecommendationsQuery.HostRecommendation(
        __typename = __typename!!,
        autohostChannelFragment = _autohostChannelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostRecommendationsQuery.HostRecommendation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Called without obj(), so the fragment's fields land in the same JSON object as __typename,
      // reproducing the flat shape that fromJson reads.
      AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.toJson(writer, customScalarAdapters, value.autohostChannelFragment)
    }
  }
}
