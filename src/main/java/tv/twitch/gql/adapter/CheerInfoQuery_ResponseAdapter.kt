/*
 * Reads and writes the JSON response of CheerInfoQuery one nesting level per adapter: Data holds
 * an optional user, User an optional cheer, Cheer a required list of cheer groups, and each
 * CheerGroup pairs its __typename with a CheermoteGroupFragment parsed from the same JSON object.
 * fromJson descends through these adapters in that order, each wrapping the next with obj(),
 * nullable() or list(). toJson writes the same keys back in the same nesting.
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
import tv.twitch.gql.CheerInfoQuery
import tv.twitch.gql.fragment.CheermoteGroupFragmentImpl_ResponseAdapter

object CheerInfoQuery_ResponseAdapter {
  object Data : Adapter<CheerInfoQuery.Data> {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheerInfoQuery.Data {
      var user: CheerInfoQuery.User? = null

      while (true) {
        // Keys are read until selectName returns an index outside this list, which breaks the
        // loop; a response without the user key leaves user null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = CheerInfoQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CheerInfoQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheerInfoQuery.Data,
    ) {
      writer.name("user")
      CheerInfoQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CheerInfoQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("cheer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheerInfoQuery.User {
      var cheer: CheerInfoQuery.Cheer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cheer = CheerInfoQuery_ResponseAdapter.Cheer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CheerInfoQuery.User(
        cheer = cheer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheerInfoQuery.User,
    ) {
      writer.name("cheer")
      CheerInfoQuery_ResponseAdapter.Cheer.obj().nullable().toJson(writer, customScalarAdapters, value.cheer)
    }
  }

  object Cheer : Adapter<CheerInfoQuery.Cheer> {
    val RESPONSE_NAMES: List<String> = listOf("cheerGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheerInfoQuery.Cheer {
      var cheerGroups: List<CheerInfoQuery.CheerGroup>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each group object so that CheerGroup.fromJson can rewind and read
          // the same object a second time for the fragment.
          0 -> cheerGroups = CheerInfoQuery_ResponseAdapter.CheerGroup.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // cheerGroups is required: if the key never appeared, the !! throws NullPointerException
      // instead of building a Cheer.
      return CheerInfoQuery.Cheer(
        cheerGroups = cheerGroups!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheerInfoQuery.Cheer,
    ) {
      writer.name("cheerGroups")
      CheerInfoQuery_ResponseAdapter.CheerGroup.obj(true).list().toJson(writer, customScalarAdapters, value.cheerGroups)
    }
  }

  object CheerGroup : Adapter<CheerInfoQuery.CheerGroup> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheerInfoQuery.CheerGroup {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A group without __typename fails here with IllegalStateException before the fragment is
      // parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns the reader to the start of this object so the fragment adapter sees all
      // of its fields, including the ones already passed over; this relies on the buffered
      // obj(true) wrapper used in Cheer.
      reader.rewind()
      val _cheermoteGroupFragment = CheermoteGroupFragmentImpl_ResponseAdapter.CheermoteGroupFragment.fromJson(reader, customScalarAdapters)

      return CheerInfoQuery.CheerGroup(
        __typename = __typename!!,
        cheermoteGroupFragment = _cheermoteGroupFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheerInfoQuery.CheerGroup,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, under no nested key,
      // just as fromJson reads them from the same object.
      CheermoteGroupFragmentImpl_ResponseAdapter.CheermoteGroupFragment.toJson(writer, customScalarAdapters, value.cheermoteGroupFragment)
    }
  }
}
